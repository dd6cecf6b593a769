/*
 * Exercises the settings screen, reached from the info menu, across two launches. The first run
 * turns music off, closes the screen and destroys the activity. The second run calls signIn and
 * starts again, so both the kept setting and the signed-in restore row can be seen. The reset test
 * seeds a 50-coin game, confirms the reset dialog, and rereads both the screen and database row 1.
 */
package ru.sc222.pixelfishing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ru.sc222.pixelfishing.CustomObjects.Character;
import ru.sc222.pixelfishing.CustomObjects.Game;
import ru.sc222.pixelfishing.Database.DBHelper;

// settings turn the music off (sounds muted, kept after a restart), offer restoring achievements when
// signed in, close to the game, go back to info, and reset the game after a confirm dialog
public class SettingsTest extends GameTestBase {
    @Test
    public void musicOffMutesAndIsKeptRestoreRowOnlySignedInCloseAndBack() throws Exception {
        start(true);
        openSettings();
        // The restore row is hidden while not signed in.
        assertEquals(View.GONE, game.findViewById(R.id.tableRowRestoreAchievements).getVisibility());
        click(R.id.tableRowMusic);
        assertEquals(game.getString(R.string.music_off), text(R.id.textViewMusic));
        // Closing removes the settings rows from the view tree, so the music row can no longer be
        // found.
        click(R.id.imageViewClose);
        assertNull(game.findViewById(R.id.tableRowMusic));
        tap();
        assertFalse(sounds().wasResourcePlayed(R.raw.click));
        // Tearing down the activity lets the next start run as a new launch, which reads the saved
        // music setting at 226.
        controller.pause().stop().destroy();

        signIn();
        start(true);
        openSettings();
        assertEquals(game.getString(R.string.music_off), text(R.id.textViewMusic));
        assertEquals(View.VISIBLE, game.findViewById(R.id.tableRowRestoreAchievements).getVisibility());
        click(R.id.tableRowBack);
        // Back returns to the info menu, where the settings row is found again.
        assertNotNull(game.findViewById(R.id.tableRowSettings));
    }

    @Test
    public void resetAfterConfirmStartsTheGameOver() {
        Context app = RuntimeEnvironment.getApplication();
        DBHelper.updateGameAndCharacter(app, new Game(1, 50, 0, new Character(0, 0, 0, 0, 0, 0)));
        start(true);
        openSettings();
        click(R.id.tableRowReset);
        // Clicking reset alone leaves the 50 coins; only the confirm dialog changes them.
        assertEquals("50/100 coins", text(R.id.textViewCoinsAmount));

        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.imageViewYes).performClick();
        idle();
        // The activity is fetched again from the controller before the screen is read.
        game = controller.get();
        assertEquals("0/100 coins", text(R.id.textViewCoinsAmount));
        // The zero is also in saved game row 1, not only on screen.
        assertEquals(0, DBHelper.getGame(app, 1).getCoins());
    }

    private void openSettings() {
        click(R.id.buttonInfo);
        click(R.id.tableRowSettings);
    }
}
