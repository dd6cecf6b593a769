/*
 * Walks one session through the info menu: a cancelled sign-in, a successful one, the leaderboard
 * and achievements screens, sign out, and settings. It checks which rows are visible at each
 * point.
 */
package ru.sc222.pixelfishing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

// the info menu signs in and out, opens the leaderboard, the achievements and the settings
public class InfoMenuTest extends GameTestBase {
    @Test
    public void signInLeaderboardAchievementsSignOutAndSettings() {
        start(true);
        click(R.id.buttonInfo);
        assertRows(View.VISIBLE, View.GONE);

        IntentForResult signIn = clickForResult(R.id.tableRowSignIn);
        // Sign-in is started for a result with request code 1337; a cancelled result shows
        // signin_error.
        assertEquals(1337, signIn.requestCode);
        shadowOf(game).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(game.getString(R.string.signin_error), toast());

        // reopenInfo closes the menu and opens it again, so the rows reflect the new sign-in
        // state.
        reopenInfo();
        assertRows(View.VISIBLE, View.GONE);
        signIn = clickForResult(R.id.tableRowSignIn);
        // An OK result that carries an account name signs the player in.
        shadowOf(game).receiveResult(signIn.intent, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "player@example.com"));
        reopenInfo();
        assertRows(View.GONE, View.VISIBLE);
        // Once signed in, these rows start the games screens for the leaderboard and the
        // achievements.
        assertEquals("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES",
                clickForResult(R.id.tableRowLeaderBoards).intent.getAction());
        assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS",
                clickForResult(R.id.tableRowAchievements).intent.getAction());

        idleFor(1000);
        click(R.id.tableRowSignOut);
        assertEquals(game.getString(R.string.signed_out), toast());
        reopenInfo();
        assertRows(View.VISIBLE, View.GONE);

        // Settings open from info and show the music row.
        click(R.id.tableRowSettings);
        assertNotNull(game.findViewById(R.id.tableRowMusic));
    }

    private void reopenInfo() {
        click(R.id.buttonInfo);
        click(R.id.buttonInfo);
    }

    private IntentForResult clickForResult(int id) {
        click(id);
        return shadowOf(game).getNextStartedActivityForResult();
    }

    /**
     * signIn is the expected visibility of the sign-in row, and signedInOnly is the expected
     * visibility of the sign-out, leaderboard and achievements rows.
     */
    private void assertRows(int signIn, int signedInOnly) {
        assertEquals(signIn, game.findViewById(R.id.tableRowSignIn).getVisibility());
        for (int id : new int[] {R.id.tableRowSignOut, R.id.tableRowLeaderBoards, R.id.tableRowAchievements}) {
            assertEquals(signedInOnly, game.findViewById(id).getVisibility());
        }
    }
}
