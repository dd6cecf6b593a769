/*
 * Three taps 200 ms apart leave the display at 0 until its next update, which shows 3; another
 * second without taps brings it back to 0.
 */
package ru.sc222.pixelfishing;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CoinsPerSecondTest extends GameTestBase {
    @Test
    public void timerShowsLastSecondsCatchThenStartsAgain() {
        start(true);
        for (int i = 0; i < 3; i++) {
            tap();
        }
        assertEquals("0 coins/sec", text(R.id.textViewCoinsPerSec));

        idleFor(500);
        assertEquals("3 coins/sec", text(R.id.textViewCoinsPerSec));

        idleFor(1000);
        assertEquals("0 coins/sec", text(R.id.textViewCoinsPerSec));
    }
}
