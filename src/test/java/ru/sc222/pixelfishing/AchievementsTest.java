/*
 * Drives a started game through shop purchases, then checks what lands in the play_games
 * preferences and which dialogs show. Both tests seed the database before start. They buy through
 * clickPrice, which first fills the current game's coins up to the boat's capacity so the item can
 * be paid for.
 */
package ru.sc222.pixelfishing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ru.sc222.pixelfishing.CustomObjects.BuyItem;
import ru.sc222.pixelfishing.CustomObjects.Character;
import ru.sc222.pixelfishing.CustomObjects.Game;
import ru.sc222.pixelfishing.Database.DBHelper;

// while signed in, the last item of a location unlocks its achievement, level 5 of all three the set
// achievement, once each with a dialog; the coin score goes to the leaderboard on menu changes and on pause
public class AchievementsTest extends GameTestBase {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Keys are the account, then leaderboard or achievement, then the resource string; scores are
     * stored as longs and unlocks as booleans.
     */
    private final SharedPreferences playGames = app.getSharedPreferences("play_games", Context.MODE_PRIVATE);

    @Test
    public void lastCharacterOfLocationUnlocksAchievementAndScoreIsSubmitted() {
        signIn();
        DBHelper.updateCharacter(app, new BuyItem(1, true, true, 10));
        DBHelper.updateCharacter(app, new BuyItem(2, true, false, 0));
        DBHelper.updateBoat(app, new BuyItem(2, true, true, 1));
        // Character 1 is at level 10 with boat 2 and 3460 coins, and character 2 is unlocked but
        // not bought, so it is the item left to buy.
        DBHelper.updateGameAndCharacter(app, new Game(1, 3460, 0, new Character(1, 0, 2, 10, 0, 1)));
        start(true);
        String leaderboard = "player@example.com/leaderboard/" + app.getString(R.string.leaderboard_most_coins);
        // Pausing submits the current 3460; one tap then adds a coin, and opening the shop submits
        // the new 3461.
        controller.pause();
        assertEquals(3460, playGames.getLong(leaderboard, 0));
        controller.resume();
        tap();
        click(R.id.buttonShop);
        assertEquals(3461, playGames.getLong(leaderboard, 0));

        clickPrice(2);
        assertEquals(app.getString(R.string.unlock_angry_savage), achievementText(ShadowDialog.getLatestDialog()));
        assertTrue(playGames.getBoolean(
                "player@example.com/achievement/" + app.getString(R.string.achievement_angry_savage), false));
    }

    @Test
    public void levelFiveOfLastCharRodAndBoatUnlocksSetOnceOnlyWhenSignedIn() {
        DBHelper.updateCharacter(app, new BuyItem(2, true, true, 5));
        DBHelper.updateRod(app, new BuyItem(2, true, true, 5));
        DBHelper.updateBoat(app, new BuyItem(2, true, true, 4));
        // Character 2 and rod 2 are already at level 5 and boat 2 is at level 4, with the player
        // not yet signed in.
        DBHelper.updateGameAndCharacter(app, new Game(1, 0, 0, new Character(2, 2, 2, 5, 5, 4)));
        start(true);
        click(R.id.buttonShop);
        click(R.id.imageViewCurrBoat);
        clickPrice(2);
        // While signed out, the purchase shows no achievement dialog.
        assertNull(ShadowDialog.getLatestDialog());

        signIn();
        clickPrice(2);
        Dialog set = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.unlock_angry_savage_set), achievementText(set));
        // A further purchase shows no new dialog, so the set achievement is announced only once.
        clickPrice(2);
        assertSame(set, ShadowDialog.getLatestDialog());
    }

    private void clickPrice(int item) {
        Game full = GameActivity.getCurrentGame();
        // The coins are raised to boatCapacity and written back through setCurrentGame before the
        // price is clicked.
        full.setCoins(full.boatCapacity());
        GameActivity.setCurrentGame(full);
        game.findViewById(R.id.tableItems).findViewById(item).findViewById(R.id.textViewItemPrice).performClick();
        idle();
    }

    private static String achievementText(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.textViewAchievements)).getText().toString();
    }
}
