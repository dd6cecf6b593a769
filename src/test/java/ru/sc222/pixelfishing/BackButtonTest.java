/*
 * Opens menus with clicks and presses back between them, asserting which menu views exist and
 * whether the activity is finishing.
 */
package ru.sc222.pixelfishing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;

// back closes a menu (settings go back to info); on the main screen it finishes the activity
public class BackButtonTest extends GameTestBase {
    @Test
    public void backClosesMenusThenFinishes() {
        start(true);
        click(R.id.buttonShop);
        back();
        assertNull(game.findViewById(R.id.tableItems));

        click(R.id.buttonInfo);
        click(R.id.tableRowSettings);
        // A missing view means its menu is gone; tableRowSettings exists only while info is open.
        back();
        assertNull(game.findViewById(R.id.tableRowMusic));
        assertNotNull(game.findViewById(R.id.tableRowSettings));
        back();
        assertNull(game.findViewById(R.id.tableRowSettings));
        assertFalse(game.isFinishing());

        back();
        assertTrue(game.isFinishing());
    }

    private void back() {
        // Sends a full press, down and then up, the way the hardware key delivers it, then runs
        // the pending work.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }
}
