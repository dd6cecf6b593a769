/*
 * Seeds rod and boat rows and a 1000-coin game, opens the shop, and works through its boat and rod
 * lists. A boat is refused with the coins kept, and a hidden rod is refused. A rod upgrade and a
 * rod purchase then spend coins, until a second purchase is refused. A click on a row selects it,
 * a click on its price pays, and the saved character's rod is read back after each choice.
 */
package ru.sc222.pixelfishing;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import ru.sc222.pixelfishing.CustomObjects.BuyItem;
import ru.sc222.pixelfishing.CustomObjects.Character;
import ru.sc222.pixelfishing.CustomObjects.Game;
import ru.sc222.pixelfishing.Database.DBHelper;

public class ShopTest extends GameTestBase {
    @Test
    public void buyUpgradeAndSelectItemsOrRefuseWithTheRightToast() {
        Context app = RuntimeEnvironment.getApplication();
        DBHelper.updateRod(app, new BuyItem(0, true, true, 9));
        DBHelper.updateBoat(app, new BuyItem(0, true, true, 16));
        DBHelper.updateBoat(app, new BuyItem(1, true, true, 0));
        DBHelper.updateGameAndCharacter(app, new Game(1, 1000, 0, new Character(0, 0, 0, 0, 9, 16)));
        start(true);
        click(R.id.buttonShop);

        click(R.id.imageViewCurrBoat);
        // Level 16 is a boat's top level, as UtilsValuesTest's maxed shows, so row 0 hides its
        // price.
        assertEquals("Level 16 max", rowText(0, R.id.textViewItemLvl));
        assertEquals(View.GONE, row(0).findViewById(R.id.textViewItemPrice).getVisibility());
        rowClick(1);
        assertEquals(game.getString(R.string.boat_cant_carry_coins), toast());
        // The refused boat leaves the coins and the 1233 capacity unchanged.
        assertEquals("1000/1233 coins", text(R.id.textViewCoinsAmount));
        idleFor(2000);

        click(R.id.imageViewCurrRod);
        assertEquals(game.getString(R.string.title_hidden), rowText(1, R.id.textViewItemTitle));
        rowClick(1);
        assertEquals(game.getString(R.string.rod_locked_upgrade_to_level_10), toast());
        idleFor(2000);

        // Paying 1000 − 713 = 287 coins lifts rod 0 from level 9 to 10, which reveals rod 1's
        // title and its 385-coin price.
        priceClick(0);
        assertEquals("Level 10", rowText(0, R.id.textViewItemLvl));
        assertEquals("713/1233 coins", text(R.id.textViewCoinsAmount));
        assertEquals(game.getString(R.string.rod_2_long_stick_title), rowText(1, R.id.textViewItemTitle));
        assertEquals("385 coins", rowText(1, R.id.textViewItemPrice));

        // 713 − 385 = 328 coins are left after buying rod 1, which then becomes the character's
        // rod.
        priceClick(1);
        assertEquals("328/1233 coins", text(R.id.textViewCoinsAmount));
        assertEquals(1, DBHelper.getGame(game, 1).getCharacter().getRod());
        // A second click on rod 1's price is refused, and the coins stay at 328.
        priceClick(1);
        assertEquals(game.getString(R.string.toast_not_enough_coins), toast());
        assertEquals("328/1233 coins", text(R.id.textViewCoinsAmount));

        // Clicking row 0 switches back to rod 0 without spending coins.
        rowClick(0);
        assertEquals(0, DBHelper.getGame(game, 1).getCharacter().getRod());
    }

    /**
     * The argument is a view id looked up inside the table, not a child position.
     */
    private View row(int id) {
        return game.findViewById(R.id.tableItems).findViewById(id);
    }

    private String rowText(int id, int viewId) {
        return ((TextView) row(id).findViewById(viewId)).getText().toString();
    }

    private void rowClick(int id) {
        row(id).performClick();
        idle();
    }

    private void priceClick(int id) {
        row(id).findViewById(R.id.textViewItemPrice).performClick();
        idle();
    }
}
