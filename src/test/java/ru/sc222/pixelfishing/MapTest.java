/*
 * Drives the map menu of a started game whose saved row holds 30000 coins. Clicks on locations 2
 * and 1 are first refused with a toast each. The database row for location 1 is then rewritten,
 * after which its price shows and a click pays it and travels there, and a later click travels
 * back to location 0 at no cost. Each trip is checked through three things: the saved location,
 * the closed list and the wave drawable.
 */
package ru.sc222.pixelfishing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import ru.sc222.pixelfishing.CustomObjects.BuyItem;
import ru.sc222.pixelfishing.CustomObjects.Character;
import ru.sc222.pixelfishing.CustomObjects.Game;
import ru.sc222.pixelfishing.Database.DBHelper;

public class MapTest extends GameTestBase {
    @Test
    public void lockedLocationsTellWhyUnlockedOneIsBoughtAndBoughtOnesAreTravelledTo() {
        DBHelper.updateGameAndCharacter(RuntimeEnvironment.getApplication(),
                new Game(1, 30000, 0, new Character(0, 0, 2, 0, 0, 16)));
        start(true);
        click(R.id.buttonMap);
        assertEquals(3, locations().getChildCount());
        locationClick(2);
        assertEquals(game.getString(R.string.buy_prev_loc_to_unlock_location), toast());
        idleFor(2000);
        locationClick(1);
        assertEquals(game.getString(R.string.buy_all_upgrades_to_unlock_location), toast());

        DBHelper.updateLocation(game, new BuyItem(1, true, false, 0));
        // The first click closes the open map and the second reopens it, so the rows are built
        // again from the changed database row.
        click(R.id.buttonMap);
        click(R.id.buttonMap);
        assertEquals("24514", ((TextView) locations().getChildAt(1).findViewById(R.id.textViewPrice)).getText().toString());
        locationClick(1);
        // 30000 − 24514 = 5486 coins are left after paying the price shown in row 1.
        assertEquals("5486/36990 coins", text(R.id.textViewCoinsAmount));
        assertTravelledTo(1, R.drawable.wave_lake_anim);

        click(R.id.buttonMap);
        locationClick(0);
        assertTravelledTo(0, R.drawable.wave_river_anim);
        // Going back to location 0 leaves the same 5486 coins, so a trip to a location already
        // paid for costs nothing.
        assertEquals("5486/36990 coins", text(R.id.textViewCoinsAmount));
    }

    /**
     * Confirms a trip by three effects: saved game row 1 holds the location, the location list has
     * left the screen, and the wave image was created from the given drawable resource, as
     * Robolectric's shadow records.
     */
    private void assertTravelledTo(int location, int wave) {
        assertEquals(location, DBHelper.getGame(game, 1).getLocation());
        assertNull(locations());
        assertEquals(wave, shadowOf(((ImageView) game.findViewById(R.id.imageViewWave)).getDrawable()).getCreatedFromResId());
    }

    /**
     * Null whenever the map menu is closed, which assertTravelledTo relies on.
     */
    private ViewGroup locations() {
        return game.findViewById(R.id.linearLayoutScroll);
    }

    /**
     * Clicks child i of the open list, then idles so the click's toast or trip has happened before
     * the caller's assertions.
     */
    private void locationClick(int i) {
        locations().getChildAt(i).performClick();
        idle();
    }
}
