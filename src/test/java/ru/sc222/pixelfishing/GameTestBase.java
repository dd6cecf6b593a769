/*
 * Subclass tests call start, drive the activity through click and tap, and read results through
 * text and toast. Each helper that acts on the UI runs the main looper afterwards, so posted work
 * has finished before the next assertion.
 */
package ru.sc222.pixelfishing;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import com.google.android.gms.auth.api.Auth;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

// Starts GameActivity as Android does, with the host's media info set; the game's static state is
// reset where a previous test in the same sandbox could have left it
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    ActivityController<GameActivity> controller;
    GameActivity game;

    @Before
    public void resetHost() throws Exception {
        // Gives every media data source a 1000 ms duration with no preparation delay, so music
        // players can prepare in the sandbox.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Utils.isToastShown is a private static flag; it is reset by reflection so a previous
        // test's toast does not carry over.
        Field toastShown = Utils.class.getDeclaredField("isToastShown");
        toastShown.setAccessible(true);
        toastShown.setBoolean(null, false);
        GameActivity.isTimerAdsBonusRunning = false;
        MusicUtils.stopMusic();
    }

    // starts the game with the tutorial already done, unless a test asks for the first run
    GameActivity start(boolean tutorialDone) {
        // The flag is saved before the activity is built, so its first launch already reads it.
        if (tutorialDone) {
            UtilsValues.saveIsTutorialCompleted(RuntimeEnvironment.getApplication(), true);
        }
        // setup() takes the activity through create, start, resume and visible; idling then runs
        // what those steps posted.
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        game = controller.get();
        idle();
        return game;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    String text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    void click(int id) {
        game.findViewById(id).performClick();
        idle();
    }

    void tap() {
        game.findViewById(R.id.linearLayoutClicker).dispatchTouchEvent(
                MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Each tap also moves the clock on 200 ms, so consecutive taps are 200 ms apart.
        idleFor(200);
    }

    static String toast() {
        // Reads the text view inside the latest toast's view; this throws if no toast was shown.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    static ShadowSoundPool sounds() throws Exception {
        // MusicUtils keeps its SoundPool in the private static field sp.
        Field sounds = MusicUtils.class.getDeclaredField("sp");
        sounds.setAccessible(true);
        return shadowOf((SoundPool) sounds.get(null));
    }

    // the host's sign-in screen answers with an account
    static void signIn() {
        Auth.GoogleSignInApi.getSignInResultFromIntent(
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "player@example.com"));
    }
}
