/*
 * Pins the numbers UtilsValues computes for given levels and item types, each against a literal
 * expected value or text. The formula tests call static methods directly. The ad test writes the
 * restore time into the default shared preferences under timeWhenAdsRestored and reads it back
 * through UtilsValues. maxed builds a BuyItem at a level and asks whether that level is the top
 * one for a type.
 */
package ru.sc222.pixelfishing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.sc222.pixelfishing.CustomObjects.BuyItem;

// the numbers the game rests on: capacities, prices, coins per click, bonus, number texts, ad restore time
@RunWith(RobolectricTestRunner.class)
public class UtilsValuesTest {
    /**
     * The text and ad methods need this context for resources and preferences.
     */
    private final Context c = RuntimeEnvironment.getApplication();

    @Test
    public void boatCapacityGrows17PercentALevel() {
        assertEquals(100, UtilsValues.boatCapacity(0, 0));
        assertEquals(207_000_000, UtilsValues.boatCapacity(8, 0));
        assertEquals(752, UtilsValues.boatCapacity(1, 2));
        assertEquals(14_420, UtilsValues.boatCapacity(2, 10));
    }

    @Test
    public void pricesFollowTheCapacityOfTheLevelBelow() {
        assertEquals(632, UtilsValues.countNextLevelPrice(2, 0, BuyItem.CHAR));
        // The second argument 0 and 1 give the same character price of 632; the price rises only
        // from 2, to 739.
        assertEquals(632, UtilsValues.countNextLevelPrice(2, 1, BuyItem.CHAR));
        assertEquals(739, UtilsValues.countNextLevelPrice(2, 2, BuyItem.CHAR));
        // At equal arguments the price depends on the type: location 935, character 632, rod 385
        // and boat 357.
        assertEquals(385, UtilsValues.countNextLevelPrice(2, 0, BuyItem.ROD));
        assertEquals(357, UtilsValues.countNextLevelPrice(2, 0, BuyItem.BOAT));
        assertEquals(935, UtilsValues.countNextLevelPrice(2, 0, BuyItem.LOCATION));
        assertEquals(24_514, UtilsValues.countLocationPrice(1));
        assertEquals(6_537_285, UtilsValues.countLocationPrice(2));
    }

    @Test
    public void coinsPerClickAndBonusLengthGrowWithLevel() {
        // The CPC values are doubles, so they are compared within 1e-4.
        assertEquals(1, UtilsValues.countItemCPC(1, 0), 1e-4);
        assertEquals(68.4, UtilsValues.countItemCPC(3, 10), 1e-4);
        assertEquals(15, UtilsValues.bonusLengthSeconds(0, 0));
        assertEquals(55, UtilsValues.bonusLengthSeconds(2, 10));
        assertEquals(33_000, UtilsValues.bonusLengthMilliSeconds(1, 3));
    }

    @Test
    public void largeNumbersAreShortenedWithSuffixes() {
        // Below one million the whole number is kept; from one million on, two decimals and a
        // suffix are shown.
        assertEquals("999999", UtilsValues.largeNumCoinsCounter(999_999, c));
        assertEquals("1.00 M", UtilsValues.largeNumCoinsCounter(1_000_000, c));
        assertEquals("1.23 B", UtilsValues.largeNumCoinsCounter(1_234_567_890, c));
        // Long.MAX_VALUE, about 9.22 × 10^18, still gets a suffix.
        assertEquals("9.22 Qi", UtilsValues.largeNumCoinsCounter(Long.MAX_VALUE, c));
        assertEquals("999999", UtilsValues.largeNumCPS(999_999, c));
        // A fraction keeps two decimals in the coins-per-second text.
        assertEquals("2.50", UtilsValues.largeNumCPS(2.5, c));
        assertEquals("1.50 M", UtilsValues.largeNumCPS(1_500_000, c));
        // largeNumShort keeps one decimal and shortens from one thousand on, so 2 552 372 950
        // rounds to 2.6 B.
        assertEquals("999", UtilsValues.largeNumShort(999, c));
        assertEquals("9.6", UtilsValues.largeNumShort(9.6, c));
        assertEquals("1.0 K", UtilsValues.largeNumShort(1000, c));
        assertEquals("1.0 M", UtilsValues.largeNumShort(1_000_000, c));
        assertEquals("2.6 B", UtilsValues.largeNumShort(2_552_372_950d, c));
    }

    @Test
    public void adBonusRestoresFourMinutesAfterUse() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        // With no time saved yet, the ads count as restored.
        assertTrue(UtilsValues.areAdsRestored(c));
        long before = System.currentTimeMillis();
        UtilsValues.saveTimeWhenAdsRestored(c);
        long restoreAt = prefs.getLong("timeWhenAdsRestored", 0);
        // The saved time is 240 000 ms, four minutes, after the call, bounded by clock readings
        // taken before and after it.
        assertTrue(restoreAt >= before + 240_000 && restoreAt <= System.currentTimeMillis() + 240_000);
        assertFalse(UtilsValues.areAdsRestored(c));

        // 61 500 ms ahead is 1 min 1.5 s, shown as 01:01, so the leftover half second is dropped.
        prefs.edit().putLong("timeWhenAdsRestored", System.currentTimeMillis() + 61_500).apply();
        assertEquals("The bonus will be ready in\n01:01", UtilsValues.adsAreRestoring(c));
        // A time 1 ms in the past counts as restored.
        prefs.edit().putLong("timeWhenAdsRestored", System.currentTimeMillis() - 1).apply();
        assertTrue(UtilsValues.areAdsRestored(c));
    }

    @Test
    public void maxLevelDependsOnItemType() {
        // Top levels are 10 for the character, 15 for a rod and 16 for a boat, while a location at
        // level 100 is still not at its top.
        assertFalse(maxed(9, BuyItem.CHAR));
        assertTrue(maxed(10, BuyItem.CHAR));
        assertFalse(maxed(14, BuyItem.ROD));
        assertTrue(maxed(15, BuyItem.ROD));
        assertFalse(maxed(15, BuyItem.BOAT));
        assertTrue(maxed(16, BuyItem.BOAT));
        assertFalse(maxed(100, BuyItem.LOCATION));
    }

    /**
     * Always builds new BuyItem(0, true, true, lvl), so only the level and the type asked about
     * vary between checks.
     */
    private static boolean maxed(int lvl, byte type) {
        return new BuyItem(0, true, true, lvl).isLvlMaxed(type);
    }
}
