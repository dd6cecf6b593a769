/*
 * Calls Utils directly on a started game and reads each toast it shows.
 * GameActivity.setCurrentGame replaces the current game, so the rules see the coins and Game
 * values given. lockedRodMessage shows the locked message for a rod read from the database and
 * returns its text.
 */
package ru.sc222.pixelfishing;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import ru.sc222.pixelfishing.CustomObjects.BuyItem;
import ru.sc222.pixelfishing.CustomObjects.Character;
import ru.sc222.pixelfishing.CustomObjects.Game;
import ru.sc222.pixelfishing.Database.DBHelper;

// the shop's rules: why an item is locked, a purchase the player can't pay for
public class UtilsTest extends GameTestBase {
    @Test
    public void lockedItemTellsWhatUnlocksIt() {
        start(true);
        // On a fresh game, rods 3, 1 and 2 each give a different reason.
        assertEquals("Buy the next location to unlock this rod.", lockedRodMessage(3));
        assertEquals("Upgrade the previous rod to level 10 to unlock this one.", lockedRodMessage(1));
        assertEquals("This rod is locked.", lockedRodMessage(2));

        // After location 1 and its items are written and the current game is replaced, rod 4 gives
        // the level-10 message.
        DBHelper.updateLocation(game, new BuyItem(1, true, true, 0));
        DBHelper.unlockNewItems(game, new BuyItem(1, true, true, 0));
        GameActivity.setCurrentGame(new Game(1, 0, 1, new Character(0, 0, 0, 0, 0, 0)));
        assertEquals("Upgrade the previous rod to level 10 to unlock this one.", lockedRodMessage(4));
    }

    @Test
    public void purchaseWithoutEnoughCoinsKeepsTheCoins() {
        start(true);
        // The game is set to 69 coins, too few for rod 0's next level.
        GameActivity.setCurrentGame(new Game(1, 69, 0, new Character(0, 0, 0, 0, 0, 0)));
        Utils.buyRodUpgrade(game, DBHelper.getRod(game, 0));
        assertEquals("Not enough coins!", toast());
        assertEquals("69/100 coins", text(R.id.textViewCoinsAmount));
        assertEquals(69, DBHelper.getGame(game, 1).getCoins());
        // Nothing is saved: coins and rod 0's level stay as they were.
        assertEquals(0, DBHelper.getRod(game, 0).getItemLvl());
    }

    private String lockedRodMessage(int id) {
        Utils.showCorrectLockedRodMessage(game, DBHelper.getRod(game, id));
        String message = toast();
        // The clock is moved 2100 ms on before the next message is shown.
        idleFor(2100);
        return message;
    }
}
