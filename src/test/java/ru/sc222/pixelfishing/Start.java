package ru.sc222.pixelfishing;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

// Starts the game in Robolectric as Android does and prints its main screen (not run by `mvn test`)
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        // Gives every song a 1000 ms length and no prepare delay; without media info the shadow
        // player cannot play a source.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // setup() runs create, start and resume, as Android does on launch.
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        System.out.println(((TextView) game.findViewById(R.id.textViewCoinsAmount)).getText());
        System.out.println(((TextView) game.findViewById(R.id.textViewCoinsPerSec)).getText());
    }
}
