/*
 * Subclasses hide the status and navigation bars in sticky immersive mode each time their window
 * gains focus.
 */
package ru.sc222.pixelfishing.CustomViews;

import android.app.Activity;
import android.view.View;

// base activity of the game: keeps it full-screen and immersive whenever it has focus
public class CustomActivity extends Activity {

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flags are set again on every focus gain, so the bars are hidden again when focus
        // returns, for example after a dialog closes.
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
