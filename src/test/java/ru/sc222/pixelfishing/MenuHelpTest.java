/*
 * Opens each of four menus in turn, taps its info image, and compares the header and body of the
 * newest dialog with the expected pair of strings. It then presses OK and requires the dialog to
 * be closed. Each row of the table holds the menu button id, the header string and the body
 * string, in that order.
 */
package ru.sc222.pixelfishing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

// the `i` image of the treasures, character, shop and map menus explains the menu; OK closes it
public class MenuHelpTest extends GameTestBase {
    @Test
    public void infoImageShowsTheMenusHelpUntilOk() {
        int[][] menus = {{R.id.buttonTreasures, R.string.tut_treasures, R.string.tut_treasures_info_menu},
                {R.id.buttonCharacter, R.string.tut_stats, R.string.tut_stats_info},
                {R.id.buttonShop, R.string.tut_shop_menu, R.string.tut_shop_info_menu},
                {R.id.buttonMap, R.string.tut_location, R.string.tut_location_info_menu}};
        start(true);
        for (int[] menu : menus) {
            click(menu[0]);
            click(R.id.imageViewInfo);
            // The latest dialog is the help just opened, since each earlier one was closed by its
            // OK before the loop moved on.
            Dialog help = ShadowDialog.getLatestDialog();
            assertEquals(game.getString(menu[1]), ((TextView) help.findViewById(R.id.textViewHeader)).getText());
            assertEquals(game.getString(menu[2]), ((TextView) help.findViewById(R.id.textViewInfo)).getText());
            help.findViewById(R.id.imageViewOk).performClick();
            idle();
            assertFalse(help.isShowing());
        }
    }
}
