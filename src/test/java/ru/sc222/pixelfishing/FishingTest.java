/*
 * Starts with 93 of 100 coins and rod 1, then taps past the boat's capacity, checking the
 * counter's text and color and the background drawable.
 */
package ru.sc222.pixelfishing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import ru.sc222.pixelfishing.CustomObjects.Character;
import ru.sc222.pixelfishing.CustomObjects.Game;
import ru.sc222.pixelfishing.Database.DBHelper;

// fish by tapping
public class FishingTest extends GameTestBase {
    @Test
    public void tapsAddCoinsPerClickUntilTheBoatIsFull() {
        DBHelper.updateGameAndCharacter(RuntimeEnvironment.getApplication(),
                new Game(1, 93, 0, new Character(0, 1, 0, 0, 0, 0)));
        start(true);
        TextView counter = game.findViewById(R.id.textViewCoinsAmount);
        // At 93 of 100 coins the background is coins_bg_75.
        assertEquals(R.drawable.coins_bg_75, coinsBg());

        // One tap with rod 1 at level 0 adds 4 coins, from 93 to 97.
        tap();
        assertEquals("97/100 coins", text(R.id.textViewCoinsAmount));
        assertEquals(game.getColor(R.color.menu_light_text_color), counter.getCurrentTextColor());

        // This tap would pass 100, so the count stops at the capacity, marked with ! and shown in
        // red.
        tap();
        assertEquals("! 100/100 coins", text(R.id.textViewCoinsAmount));
        assertEquals(game.getColor(R.color.red_alert), counter.getCurrentTextColor());
        assertEquals(R.drawable.coins_bg_100, coinsBg());

        tap();
        assertEquals("! 100/100 coins", text(R.id.textViewCoinsAmount));
    }

    /**
     * Reads which drawable resource the image was created from, through its Robolectric shadow.
     */
    private int coinsBg() {
        return shadowOf(((ImageView) game.findViewById(R.id.imageViewCoinsBg)).getDrawable()).getCreatedFromResId();
    }
}
