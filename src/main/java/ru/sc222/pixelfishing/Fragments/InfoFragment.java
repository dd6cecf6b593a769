/*
 * Shows a menu of rows for signing in or out of Google Play Games, opening leaderboards or
 * achievements, and going to settings. onCreateView shows either the sign-in row or the three
 * signed-in rows, based on the last signed-in account. onClick plays a select sound, runs the
 * matching PlayGamesUtils or Utils action, and switches row visibility where the sign-in state
 * changes.
 */
package ru.sc222.pixelfishing.Fragments;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

import ru.sc222.pixelfishing.MusicUtils;
import ru.sc222.pixelfishing.PlayGamesUtils;
import ru.sc222.pixelfishing.R;
import ru.sc222.pixelfishing.Utils;
import ru.sc222.pixelfishing.UtilsValues;

public class InfoFragment extends Fragment implements View.OnClickListener {

    private Context c;

    /**
     * These rows are stored as fields so that onClick can switch their visibility after sign-in or
     * sign-out.
     */
    TableRow tableRowSignIn;
    TableRow tableRowSignOut;
    TableRow tableRowLeaderBoards;
    TableRow tableRowAchievements;
    TableRow tableRowSettings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        c = getActivity();
        View rootView = inflater.inflate(R.layout.fragment_info, container, false);

        tableRowSignIn = (TableRow) rootView.findViewById(R.id.tableRowSignIn);
        tableRowSignOut = (TableRow) rootView.findViewById(R.id.tableRowSignOut);
        tableRowLeaderBoards = (TableRow) rootView.findViewById(R.id.tableRowLeaderBoards);
        tableRowAchievements = (TableRow) rootView.findViewById(R.id.tableRowAchievements);
        tableRowSettings = (TableRow) rootView.findViewById(R.id.tableRowSettings);

        tableRowSignIn.setOnClickListener(this);
        tableRowSignOut.setOnClickListener(this);
        tableRowLeaderBoards.setOnClickListener(this);
        tableRowAchievements.setOnClickListener(this);
        tableRowSettings.setOnClickListener(this);

        // A null last account hides sign-out, leaderboards and achievements; otherwise only the
        // sign-in row is hidden, so exactly one of the two groups is visible.
        if (GoogleSignIn.getLastSignedInAccount(c) == null) {
            tableRowSignOut.setVisibility(View.GONE);
            tableRowLeaderBoards.setVisibility(View.GONE);
            tableRowAchievements.setVisibility(View.GONE);
        } else {
            tableRowSignIn.setVisibility(View.GONE);
        }

        Utils.initCloseButton(rootView, c);

        return rootView;
    }

    @Override
    public void onClick(View v) {

        // The cases compare view IDs against the five rows registered in onCreateView; any other
        // ID does nothing.
        switch (v.getId()) {

            case R.id.tableRowSignIn: {
                MusicUtils.playSound(MusicUtils.SOUND_SELECT, MusicUtils.DEFAULT_VOL);
                PlayGamesUtils.startSignInIntent(c);

                // Checked right after the sign-in intent starts; the rows switch here only if a
                // signed-in account is already reported, and otherwise keep their state until
                // onCreateView runs again.
                if (PlayGamesUtils.isSignedIn(c)) {
                    tableRowSignIn.setVisibility(View.GONE);
                    tableRowSignOut.setVisibility(View.VISIBLE);
                    tableRowLeaderBoards.setVisibility(View.VISIBLE);
                    tableRowAchievements.setVisibility(View.VISIBLE);
                }
                break;
            }

            case R.id.tableRowSignOut: {
                MusicUtils.playSound(MusicUtils.SOUND_SELECT, MusicUtils.DEFAULT_VOL);
                // The rows switch back to the signed-out layout right away, without checking the
                // result of signOut.
                PlayGamesUtils.signOut(c);
                tableRowSignIn.setVisibility(View.VISIBLE);
                tableRowSignOut.setVisibility(View.GONE);
                tableRowLeaderBoards.setVisibility(View.GONE);
                tableRowAchievements.setVisibility(View.GONE);
                break;
            }

            case R.id.tableRowLeaderBoards: {
                MusicUtils.playSound(MusicUtils.SOUND_SELECT, MusicUtils.DEFAULT_VOL);
                PlayGamesUtils.showLeaderboard(c);
                break;
            }

            case R.id.tableRowAchievements: {
                MusicUtils.playSound(MusicUtils.SOUND_SELECT, MusicUtils.DEFAULT_VOL);
                PlayGamesUtils.showAchievements(c);
                break;
            }

            case R.id.tableRowSettings: {
                MusicUtils.playSound(MusicUtils.SOUND_SELECT, MusicUtils.DEFAULT_VOL);
                // Leaves this menu by handing MENU_SETTINGS to Utils.setCurrentMenu.
                Utils.setCurrentMenu(c, UtilsValues.MENU_SETTINGS);
                break;
            }
            default: {
                break;
            }
        }
    }
}
