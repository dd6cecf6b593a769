/*
 * Watches a rewarded ad from the ads button. It checks the doubled coins per tap and the bonus
 * color while the bonus runs, then the toasts for a bonus still running and for the restore wait.
 */
package ru.sc222.pixelfishing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

// double-coins bonus from a rewarded ad
public class AdBonusTest extends GameTestBase {
    @Test
    public void rewardedAdDoublesCoinsForTheBonusThenTheButtonRestores() {
        UtilsValues.saveIsTutorialCompleted(RuntimeEnvironment.getApplication(), true);
        // The activity is built without visible(), so the ad is not loaded yet; it loads after the
        // activity becomes visible and a second passes.
        controller = Robolectric.buildActivity(GameActivity.class).create().start().resume();
        game = controller.get();
        click(R.id.buttonAds);
        assertEquals(game.getString(R.string.toast_ad_not_loaded), toast());
        controller.visible();
        idleFor(1000);

        click(R.id.buttonAds);
        // Pausing and resuming returns from the ad and starts the bonus.
        controller.pause().resume();
        idle();
        tap();
        TextView counter = game.findViewById(R.id.textViewCoinsAmount);
        assertEquals("2/100 coins", counter.getText().toString());
        assertEquals(game.getColor(R.color.bonus_active_color), counter.getCurrentTextColor());

        click(R.id.buttonAds);
        assertEquals(game.getString(R.string.previous_bonus_not_finished), toast());

        idleFor(15000);
        tap();
        assertEquals("3/100 coins", counter.getText().toString());
        assertEquals(game.getColor(R.color.menu_light_text_color), counter.getCurrentTextColor());

        click(R.id.buttonAds);
        // The wait is shown as mm:ss, from 00:00 to 03:59.
        assertTrue(toast().matches(game.getString(R.string.bonus_restore_time) + "\n0[0-3]:[0-5]\\d"));
    }
}
