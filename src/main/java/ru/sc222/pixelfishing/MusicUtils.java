/*
 * Plays short sound effects through a shared SoundPool and background music through one
 * MediaPlayer, all held in static state. initialize must run first: it reads the saved music
 * setting, builds the pool, loads the six effects and picks a song for the current location, then
 * starts playback. Music keeps going because each finished track picks another random song for the
 * game's current location and restarts playback. loadNewLocMusic, stopMusic, pauseMusic and
 * resumeMusic drive the same player from outside, and the isMusicOn flag gates both effects and
 * new music.
 */
package ru.sc222.pixelfishing;

import android.app.Activity;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.util.Log;

public class MusicUtils {

    public static final float DEFAULT_VOL = 1f;
    public static final float LOUDER_VOL = 1f;
    static final float CLICK_VOL = .45f;
    static final float CLICK_ERROR_VOL = .8f;
    static final float PAYMENT_VOL = .85f;

    /**
     * Indices into soundIds, filled by initSounds; the id passed to playSound must be one of these
     * six values.
     */
    static final byte SOUND_CLICK = 0;
    public static final byte SOUND_ERROR = 1;
    public static final byte SOUND_SELECT = 2;
    static final byte SOUND_PAYMENT_SUCCESSFUL = 3;
    static final byte SOUND_BONUS_START = 4;
    static final byte SOUND_BONUS_END = 5;

    private static final byte SONGS_PER_LOC = 2;
    private static final byte SOUNDPOOL_STREAMS_COUNT = 10;
    private static final byte SOUND_IDS_COUNT = 6;

    /**
     * Two songs per location, in location order, so location L uses indices 2L and 2L+1; six
     * entries cover locations 0 to 2.
     */
    private static final int[] songIds = {R.raw.river_1, R.raw.river_2,
            R.raw.lake_1, R.raw.lake_2, R.raw.ocean_1, R.raw.ocean_2};

    private static SoundPool sp;
    private static int[] soundIds = new int[SOUND_IDS_COUNT];

    private static MediaPlayer mediaPlayer;
    /**
     * Resource id used the next time a player is created; it is reassigned before each restart.
     */
    private static int currentSong = R.raw.river_1;

    /**
     * Read only by playSound and startMusicThread, so turning it off does not stop a track that is
     * already playing.
     */
    private static boolean isMusicOn = true;

    public static void setIsMusicOn(boolean isOn) {
        isMusicOn = isOn;
    }

    @SuppressWarnings("deprecation")
    static void initialize(Activity activity) {
        isMusicOn = UtilsValues.isMusicOn(activity);

        // API 21 and later use the builder with game usage attributes; older versions use the
        // deprecated constructor, which is why the warning is suppressed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes attrs = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();

            sp = new SoundPool.Builder()
                    .setMaxStreams(SOUNDPOOL_STREAMS_COUNT)
                    .setAudioAttributes(attrs)
                    .build();
        } else {
            sp = new SoundPool(SOUNDPOOL_STREAMS_COUNT, AudioManager.STREAM_MUSIC, 0);
        }

        // Makes the hardware volume keys change the music stream while this activity is in front.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // sp is assigned only in initialize, so the pool must exist before the sounds are loaded
        // into it and before playSound is called.
        initSounds(activity);
        currentSong = getLocationSong(GameActivity.getCurrentGame().getLocation());
        startMusicThread(activity);
    }

    private static void initSounds(Context c) {
        soundIds[SOUND_CLICK] = sp.load(c, R.raw.click, 1);
        soundIds[SOUND_ERROR] = sp.load(c, R.raw.error, 1);
        soundIds[SOUND_SELECT] = sp.load(c, R.raw.select, 1);
        soundIds[SOUND_PAYMENT_SUCCESSFUL] = sp.load(c, R.raw.payment_successful, 1);
        soundIds[SOUND_BONUS_START] = sp.load(c, R.raw.bonus_start, 1);
        soundIds[SOUND_BONUS_END] = sp.load(c, R.raw.bonus_end, 1);
    }

    /**
     * Plays the effect once (loop 0) at normal rate with equal left and right volume; does nothing
     * when the setting is off.
     */
    public static void playSound(byte id, float volume) {
        if (isMusicOn)
            sp.play(soundIds[id], volume, volume, 1, 0, 1f);
    }

    static void releaseSoundPool() {
        sp.release();
    }

    /**
     * Example: location 1 with rand 1 gives index 1*2+1 = 3, the second lake song.
     */
    private static int getLocationSong(int currentLoc) {
        int rand = randomWithRange(0, 1);

        Log.e("CURRENT SONG", "" + (currentLoc * SONGS_PER_LOC + rand));

        return songIds[currentLoc * SONGS_PER_LOC + rand];
    }

    /**
     * Both ends are inclusive: for (0, 1) the range is 2, Math.random()*2 lies in [0, 2), and the
     * cast yields 0 or 1.
     */
    private static int randomWithRange(int min, int max) {
        int range = max - min + 1;
        return (int) (Math.random() * range + min);
    }

    public static void startMusicThread(final Activity activity) {

        if (!isMusicOn) {
            return;
        }

        boolean isPlaying = false;

        // A null player throws NullPointerException and a released one may throw
        // IllegalStateException; either way isPlaying stays false, so a new player is created.
        try {
            isPlaying = mediaPlayer.isPlaying();
        } catch (NullPointerException | IllegalStateException e) {
            e.printStackTrace();
        }

        if (!isPlaying) {
            // The player is created on a new thread, and mediaPlayer is assigned from that thread,
            // so a caller may still see the previous value just after this returns.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mediaPlayer = MediaPlayer.create(activity, currentSong);
                    mediaPlayer.start();
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            currentSong = getLocationSong(GameActivity.getCurrentGame().getLocation());
                            mediaPlayer.release();
                            startMusicThread(activity);
                        }
                    });
                }
            }).start();
        }
    }

    static void resumeMusic() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    static void loadNewLocMusic(Activity activity, int currentLoc) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // Nulling the reference makes startMusicThread treat the player as absent and build a new
        // one with the newly chosen song.
        mediaPlayer = null;
        currentSong = getLocationSong(currentLoc);
        startMusicThread(activity);
    }

    public static void stopMusic() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // While the field is null, resumeMusic and pauseMusic do nothing until music is started
        // again.
        mediaPlayer = null;
    }

    static void pauseMusic() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

}
