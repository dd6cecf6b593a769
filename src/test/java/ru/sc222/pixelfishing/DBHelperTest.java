/*
 * Works on the database through DBHelper with the application context, and starts an activity
 * where the check needs one, for toasts or the reset. Helper methods turn the item and location
 * lists into strings such as "UB --", one pair per entry: U for unlocked, B for bought, and -
 * otherwise.
 */
package ru.sc222.pixelfishing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import ru.sc222.pixelfishing.CustomObjects.BuyItem;
import ru.sc222.pixelfishing.CustomObjects.Character;
import ru.sc222.pixelfishing.CustomObjects.Game;
import ru.sc222.pixelfishing.CustomObjects.Treasure;
import ru.sc222.pixelfishing.Database.DBHelper;

// the saved game: starter rows, unlocking items and locations, capped coins, reset
public class DBHelperTest extends GameTestBase {
    /**
     * Nine items per list, with only the first one unlocked and bought.
     */
    private static final String STARTER = "UB -- -- -- -- -- -- -- --";
    private final Context c = RuntimeEnvironment.getApplication();

    @Test
    public void newDatabaseHoldsTheStarterGame() {
        Game saved = DBHelper.getGame(c, 1);
        Character ch = saved.getCharacter();
        // A fresh database has no coins, location 0, and the first character, rod and boat at
        // level 0.
        assertEquals("0 coins, location 0, items 0 0 0, levels 0 0 0", String.format(
                "%d coins, location %d, items %d %d %d, levels %d %d %d", saved.getCoins(), saved.getLocation(),
                ch.getCharacter(), ch.getRod(), ch.getBoat(), ch.getCharLvl(), ch.getRodLvl(), ch.getBoatLvl()));
        // Three locations, with the first unlocked and bought; nine treasures, with only the first
        // unlocked.
        assertEquals("UB -- --", states(DBHelper.getLocations(c)));
        assertEquals(each(STARTER), items());
        StringBuilder treasures = new StringBuilder();
        for (Treasure t : DBHelper.getTreasures(c)) {
            treasures.append(t.isUnlocked() ? 'U' : '-');
        }
        assertEquals("U--------", treasures.toString());
    }

    @Test
    public void loadedCoinsAreCappedAtTheBoatsCapacity() {
        Game saved = DBHelper.getGame(c, 1);
        // Boat 0 at level 2 holds 136 coins: the stored 1000 comes back as 136, while 135 is under
        // the cap and stays.
        saved.getCharacter().setBoatLvl(2);
        saved.setCoins(1000);
        DBHelper.updateGameAndCharacter(c, saved);
        assertEquals(136, DBHelper.getGame(c, 1).getCoins());
        saved.setCoins(135);
        DBHelper.updateGameAndCharacter(c, saved);
        assertEquals(135, DBHelper.getGame(c, 1).getCoins());
    }

    @Test
    public void nextItemUnlocksWithinItsLocationAndABoughtLocationUnlocksItsFirst() {
        // Unlocking the item after 0 and the item after 1 opens items 1 and 2, but the item after
        // 2 opens nothing, because item 3 opens only with location 1.
        for (int id = 0; id < 3; id++) {
            DBHelper.unlockNextChar(c, DBHelper.getChar(c, id));
            DBHelper.unlockNextRod(c, DBHelper.getRod(c, id));
            DBHelper.unlockNextBoat(c, DBHelper.getBoat(c, id));
        }
        assertEquals(each("UB U- U- -- -- -- -- -- --"), items());
        // Buying location 1 unlocks item 3 in each list, that location's first item.
        DBHelper.unlockNewItems(c, new BuyItem(1, true, true, 0));
        assertEquals(each("UB U- U- U- -- -- -- -- --"), items());
    }

    @Test
    public void nextLocationUnlocksWhenLastItemsAreBoughtAtLevelTen() {
        start(true);
        // Character 2 and rod 2 are bought at level 10, but boat 2 is first only unlocked and then
        // bought at level 9; neither check unlocks anything or shows a toast.
        DBHelper.updateCharacter(game, new BuyItem(2, true, true, 10));
        DBHelper.updateRod(game, new BuyItem(2, true, true, 10));
        DBHelper.updateBoat(game, new BuyItem(2, true, false, 10));
        DBHelper.checkNextLocationUnlock(game);
        DBHelper.updateBoat(game, new BuyItem(2, true, true, 9));
        DBHelper.checkNextLocationUnlock(game);
        assertEquals("UB -- --", states(DBHelper.getLocations(game)));
        assertNull(ShadowToast.getLatestToast());

        DBHelper.updateBoat(game, new BuyItem(2, true, true, 10));
        // With all three last items bought at level 10, the next location becomes unlocked but not
        // bought, and a toast appears.
        DBHelper.checkNextLocationUnlock(game);
        assertEquals("UB U- --", states(DBHelper.getLocations(game)));
        assertEquals("A new location is unlocked!", toast());

        // Buying location 1 makes it the last bought location; the next check leaves location 2
        // locked.
        DBHelper.updateLocation(game, new BuyItem(1, true, true, 0));
        assertEquals(1, DBHelper.getLastBoughtLocationId(game));
        DBHelper.checkNextLocationUnlock(game);
        assertEquals("UB UB --", states(DBHelper.getLocations(game)));
    }

    @Test
    public void resetStartsTheGameOver() {
        start(true);
        // Progress is set on several sides: coins and location 1 in the current game, location 1
        // bought with its items, and the set and location flags in UtilsValues.
        GameActivity.setCurrentGame(new Game(1, 80, 1, new Character(0, 0, 0, 0, 0, 0)));
        DBHelper.updateLocation(game, new BuyItem(1, true, true, 0));
        DBHelper.unlockNewItems(game, new BuyItem(1, true, true, 0));
        UtilsValues.saveSetUnlocked(game, 2, true);
        UtilsValues.saveLocationUnlocked(game, 1, true);

        DBHelper.resetGameProgress(game);
        // Pending main-looper work runs and the activity is read again from the controller before
        // the reset is checked.
        idle();
        game = controller.get();
        assertEquals("0/100 coins", text(R.id.textViewCoinsAmount));
        assertEquals(0, DBHelper.getGame(game, 1).getLocation());
        assertEquals("UB -- --", states(DBHelper.getLocations(game)));
        assertEquals(each(STARTER), items());
        assertFalse(UtilsValues.isSetUnlocked(game, 2));
        assertFalse(UtilsValues.isLocationUnlocked(game, 1));
    }

    private String items() {
        return states(DBHelper.getCharacters(c)) + " / " + states(DBHelper.getRods(c)) + " / "
                + states(DBHelper.getBoats(c));
    }

    private static String each(String states) {
        return states + " / " + states + " / " + states;
    }

    private static String states(List<BuyItem> items) {
        StringBuilder s = new StringBuilder();
        for (BuyItem item : items) {
            s.append(s.length() > 0 ? " " : "").append(item.isUnlocked() ? 'U' : '-')
                    .append(item.isBought() ? 'B' : '-');
        }
        return s.toString();
    }
}
