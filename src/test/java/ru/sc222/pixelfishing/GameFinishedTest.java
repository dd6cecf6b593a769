/*
 * Buys the last upgrades through the shop and checks that the finished dialog shows only once all
 * three items reach their max levels.
 */
package ru.sc222.pixelfishing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ru.sc222.pixelfishing.CustomObjects.BuyItem;
import ru.sc222.pixelfishing.CustomObjects.Character;
import ru.sc222.pixelfishing.CustomObjects.Game;
import ru.sc222.pixelfishing.Database.DBHelper;

// the last character, rod and boat at their max levels (10, 15, 16) finish the game
public class GameFinishedTest extends GameTestBase {
    @Test
    public void lastItemsAtMaxLevelsShowGameFinishedDialog() {
        Context app = RuntimeEnvironment.getApplication();
        DBHelper.updateCharacter(app, new BuyItem(8, true, true, 9));
        DBHelper.updateRod(app, new BuyItem(8, true, true, 14));
        DBHelper.updateBoat(app, new BuyItem(8, true, true, 16));
        // Boat 8 is already at 16, while the character and the rod each need one more level; the
        // coins are set high, so this clickPrice does not refill them.
        DBHelper.updateGameAndCharacter(app, new Game(1, 2_500_000_000L, 0, new Character(8, 8, 8, 9, 14, 16)));
        start(true);
        click(R.id.buttonShop);
        clickPrice(8);
        // After the character purchase the rod is still below its max, so no dialog shows.
        assertNull(ShadowDialog.getLatestDialog());

        // Switches the shop to rods; buying rod 8 completes all three.
        click(R.id.imageViewCurrRod);
        clickPrice(8);
        Dialog finished = ShadowDialog.getLatestDialog();
        assertTrue(finished.isShowing());
        // imageViewOk is looked up to confirm the dialog uses the finished layout.
        assertNotNull(finished.findViewById(R.id.imageViewOk));
    }

    private void clickPrice(int item) {
        game.findViewById(R.id.tableItems).findViewById(item).findViewById(R.id.textViewItemPrice).performClick();
        idle();
    }
}
