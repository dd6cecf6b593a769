/*
 * Starts a fresh game, taps three times, destroys the activity and starts again, expecting the 3
 * coins to be read back. Between the two runs it calls SQLiteDatabase's private static
 * getActiveDatabases by reflection to check that no database is left open after the save.
 */
package ru.sc222.pixelfishing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;

import java.lang.reflect.Method;
import java.util.List;

// start the game; the saved coins come back on a later start
public class StartGameTest extends GameTestBase {
    @Test
    public void firstStartShowsEmptyBoatAndLaterStartShowsSavedCoins() throws Exception {
        start(true);
        assertEquals("0/100 coins", text(R.id.textViewCoinsAmount));
        assertEquals("0 coins/sec", text(R.id.textViewCoinsPerSec));

        for (int i = 0; i < 3; i++) {
            tap();
        }
        controller.pause().stop().destroy();
        // saving the game leaves no database open
        Method openDatabases = SQLiteDatabase.class.getDeclaredMethod("getActiveDatabases");
        // The method is not public, so access is forced before invoke; null is the receiver
        // because the method is static.
        openDatabases.setAccessible(true);
        assertTrue(((List<?>) openDatabases.invoke(null)).isEmpty());

        start(true);
        assertEquals("3/100 coins", text(R.id.textViewCoinsAmount));
    }
}
