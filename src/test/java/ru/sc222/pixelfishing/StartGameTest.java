package ru.sc222.pixelfishing;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

// job 1: start the game; the saved coins come back on a later start
public class StartGameTest extends GameTestBase {
    @Test
    public void firstStartShowsEmptyBoatAndLaterStartShowsSavedCoins() {
        start(true);
        assertEquals("0/100 coins", text(R.id.textViewCoinsAmount));
        assertEquals("0 coins/sec", text(R.id.textViewCoinsPerSec));

        for (int i = 0; i < 3; i++) {
            tap();
        }
        controller.pause().stop().destroy();

        start(true);
        assertEquals("3/100 coins", text(R.id.textViewCoinsAmount));
    }
}
