/*
 * Opens the treasures menu on a fresh game, where only the first of nine rows shows its title,
 * then closes it with a second click. It then writes Treasure(8, true) to the database and reopens
 * the menu. The reopened list has ten rows: the ninth now shows its title and a trailing row reads
 * coming soon.
 */
package ru.sc222.pixelfishing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import ru.sc222.pixelfishing.CustomObjects.Treasure;
import ru.sc222.pixelfishing.Database.DBHelper;

public class TreasuresMenuTest extends GameTestBase {
    @Test
    public void menuShowsFoundTreasuresHidesLockedOnesAndClosesOnSecondClick() {
        start(true);
        click(R.id.buttonTreasures);
        ViewGroup rows = game.findViewById(R.id.tableItems);
        // Nine rows at first: row 0 titled and rows 1 to 8 showing the hidden title.
        assertEquals(9, rows.getChildCount());
        assertEquals(game.getString(R.string.tr_1_fish_skelet_title), title(rows, 0));
        for (int i = 1; i < 9; i++) {
            assertEquals(game.getString(R.string.title_hidden), title(rows, i));
        }

        click(R.id.buttonTreasures);
        assertNull(game.findViewById(R.id.tableItems));

        DBHelper.updateTreasure(game, new Treasure(8, true));
        click(R.id.buttonTreasures);
        rows = game.findViewById(R.id.tableItems);
        // One row more than before, the coming-soon row at index 9.
        assertEquals(10, rows.getChildCount());
        assertEquals(game.getString(R.string.tr_9_jellyfish_title), title(rows, 8));
        assertEquals(game.getString(R.string.item_coming_soon), title(rows, 9));
    }

    /**
     * Reads the title text of row i, found by child position.
     */
    private static String title(ViewGroup rows, int i) {
        return ((TextView) rows.getChildAt(i).findViewById(R.id.textViewItemTitle)).getText().toString();
    }
}
