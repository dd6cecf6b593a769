/*
 * Starts with start(false) and drives the tutorial guides with touch events placed from the
 * character view's screen position. It reads each guide as the top child of the window's decor
 * view. After the eighth touch no guide is left and an activity has been started for a result with
 * request code 1337. A second start shows no guide.
 */
package ru.sc222.pixelfishing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;

// the first start shows the eight guides in turn (the first goes only by a touch on the character, the
// others by a touch anywhere, here on the character too); the last saves the tutorial and tries to sign in
public class TutorialTest extends GameTestBase {
    @Test
    public void firstStartShowsEightGuidesInTurnAndLaterStartShowsNone() {
        int[][] guides = {{R.string.tut_char, R.string.tut_char_info},
                {R.string.tut_treasures, R.string.tut_treasures_info}, {R.string.tut_coins, R.string.tut_coins_info},
                {R.string.tut_ads, R.string.tut_ads_info}, {R.string.tut_shop, R.string.tut_shops_info},
                {R.string.tut_stats, R.string.tut_stats_info}, {R.string.tut_location, R.string.tut_location_info},
                {R.string.tut_info, R.string.tut_info_info}};
        start(false);
        View character = game.findViewById(R.id.tutorialCharView);
        // Receives the character view's x and y on screen.
        int[] at = new int[2];
        character.getLocationOnScreen(at);
        // This touch lands one pixel below the character, outside it, so the loop still finds the
        // first guide showing.
        touch(at[0] + character.getWidth() / 2, at[1] + character.getHeight() + 1);
        for (int[] guide : guides) {
            ViewGroup message = (ViewGroup) guide().getChildAt(0);
            assertEquals(game.getString(guide[0]), ((TextView) message.getChildAt(0)).getText().toString());
            assertEquals(game.getString(guide[1]), ((TextView) message.getChildAt(1)).getText().toString());
            // A touch at the character's center moves on from the current guide.
            touch(at[0] + character.getWidth() / 2, at[1] + character.getHeight() / 2);
        }
        assertNull(guide());
        assertEquals(1337, shadowOf(game).getNextStartedActivityForResult().requestCode);
        controller.pause().stop().destroy();

        start(false);
        assertNull(guide());
    }

    /**
     * Guides are checked as the decor view's last child; null is returned when that child is
     * anything else.
     */
    private GuideView guide() {
        ViewGroup decor = (ViewGroup) game.getWindow().getDecorView();
        View top = decor.getChildAt(decor.getChildCount() - 1);
        return top instanceof GuideView ? (GuideView) top : null;
    }

    private void touch(int x, int y) {
        // A single ACTION_DOWN at (x, y), with both event times 0, is the whole gesture.
        game.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        idle();
    }
}
