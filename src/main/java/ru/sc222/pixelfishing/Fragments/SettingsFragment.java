/*
 * Shows the settings menu and handles its rows: back, a music toggle, an achievements restore row
 * shown only to signed-in players, and a game reset prompt. The fragment itself is the click
 * listener for every row and routes by view ID in onClick. The music flag is read from saved
 * preferences when the view is built and drives the row's text and icon. On each toggle the flag
 * is pushed both to MusicUtils and to storage.
 */
package ru.sc222.pixelfishing.Fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import ru.sc222.pixelfishing.MusicUtils;
import ru.sc222.pixelfishing.PlayGamesUtils;
import ru.sc222.pixelfishing.R;
import ru.sc222.pixelfishing.Utils;
import ru.sc222.pixelfishing.UtilsValues;

public class SettingsFragment extends Fragment implements View.OnClickListener {
    private Context context;
    private ImageView imageViewMusic;
    private TextView textViewMusic;

    /**
     * Mirrors the saved music preference; onCreateView replaces the true default before the row is
     * drawn.
     */
    private boolean isMusicOn = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        context = getActivity();
        //Main ROOTVIEW
        View rootView = inflater.inflate(R.layout.fragment_settings, container,
                false);

        //Views Initialization
        TableRow tableRowBack = (TableRow) rootView.findViewById(R.id.tableRowBack);
        TableRow tableRowMusic = (TableRow) rootView.findViewById(R.id.tableRowMusic);
        TableRow tableRowRestoreAchievements = (TableRow) rootView.findViewById(R.id.tableRowRestoreAchievements);
        TableRow tableRowReset = (TableRow) rootView.findViewById(R.id.tableRowReset);
        imageViewMusic = (ImageView) rootView.findViewById(R.id.imageViewMusic);
        textViewMusic = (TextView) rootView.findViewById(R.id.textViewMusic);

        // Read before setUpMusicSettings so the row matches the stored setting each time the view
        // is rebuilt.
        isMusicOn = UtilsValues.isMusicOn(context);

        setUpMusicSettings();

        //Adding listeners
        tableRowBack.setOnClickListener(this);
        tableRowMusic.setOnClickListener(this);

        // Sign-in is checked only when the view is built. When signed out the row is hidden and
        // gets no listener, so its onClick case cannot fire.
        if (PlayGamesUtils.isSignedIn(context)) {
            tableRowRestoreAchievements.setVisibility(View.VISIBLE);
            tableRowRestoreAchievements.setOnClickListener(this);
        } else {
            tableRowRestoreAchievements.setVisibility(View.GONE);
        }

        tableRowReset.setOnClickListener(this);

        //Add Back Button Listener
        ImageView imageViewClose = (ImageView) rootView.findViewById(R.id.imageViewClose);
        // Closing hides the menu and returns to the game, while the back row returns to the info
        // menu; both restart the music thread.
        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Sound
                MusicUtils.playSound(MusicUtils.SOUND_SELECT, MusicUtils.DEFAULT_VOL);

                //Go to the game
                Utils.setCurrentMenu(context, UtilsValues.MENU_HIDDEN);

                //Start music thread
                MusicUtils.startMusicThread(getActivity());
            }
        });

        return rootView;
    }

    private void setUpMusicSettings() {
        // Only the off state is applied, so the layout's own text and icon must already show music
        // on.
        if (!isMusicOn) {
            setMusicOff();
        }
    }

    private void setMusicOn() {
        textViewMusic.setText(R.string.music_on);
        imageViewMusic.setImageResource(R.drawable.ic_music_on);
    }

    private void setMusicOff() {
        textViewMusic.setText(R.string.music_off);
        imageViewMusic.setImageResource(R.drawable.ic_music_off);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tableRowBack:
                //Sound
                MusicUtils.playSound(MusicUtils.SOUND_SELECT, MusicUtils.DEFAULT_VOL);

                //Go Back
                Utils.setCurrentMenu(context, UtilsValues.MENU_INFO);

                //Start music thread
                MusicUtils.startMusicThread(getActivity());
                break;
            case R.id.tableRowMusic:
                MusicUtils.playSound(MusicUtils.SOUND_SELECT, MusicUtils.DEFAULT_VOL);

                //Toggle music
                if (isMusicOn) {
                    isMusicOn = false;
                    setMusicOff();
                    MusicUtils.setIsMusicOn(isMusicOn);
                    UtilsValues.saveIsMusicOn(context, isMusicOn);
                    //Stop music
                    MusicUtils.stopMusic();
                } else {
                    isMusicOn = true;
                    setMusicOn();
                    MusicUtils.setIsMusicOn(isMusicOn);
                    UtilsValues.saveIsMusicOn(context, isMusicOn);
                }
                break;
            case R.id.tableRowRestoreAchievements: //Only here if user signed in
                PlayGamesUtils.restoreAchievements((Activity) context);
                break;
            case R.id.tableRowReset:
                //Sound
                MusicUtils.playSound(MusicUtils.SOUND_SELECT, MusicUtils.DEFAULT_VOL);
                //Reset game
                Utils.showResetGameDialog(context);
                break;
        }
    }
}
