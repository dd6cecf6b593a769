// Stand-in for Google Play services' com.google.android.gms.games.LeaderboardsClient (not served on Maven
// Central): keeps the account's best score per leaderboard (under "<account>/leaderboard/<id>"); the leaderboard
// intent is for the service's own screen.
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;

public class LeaderboardsClient {
    private final Context context;
    private final GoogleSignInAccount account;

    LeaderboardsClient(Context context, GoogleSignInAccount account) {
        this.context = context;
        this.account = account;
    }

    public void submitScore(String leaderboardId, long score) {
        String key = account.getEmail() + "/leaderboard/" + leaderboardId;
        SharedPreferences prefs = Games.prefs(context);
        // A higher score always wins here; Play Games leaderboards may rank lower scores first.
        if (!prefs.contains(key) || score > prefs.getLong(key, 0)) {
            prefs.edit().putLong(key, score).apply();
        }
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        Intent intent = new Intent("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES");
        intent.putExtra("com.google.android.gms.games.LEADERBOARD_ID", leaderboardId);
        return Task.forResult(intent);
    }
}
