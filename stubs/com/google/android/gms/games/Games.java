// Stand-in for Google Play services' com.google.android.gms.games.Games (not served on Maven Central):
// hands out the achievements and leaderboards clients of a signed-in account; what they record is kept in the
// app's own preferences file "play_games".
package com.google.android.gms.games;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class Games {

    private Games() {
    }

    public static AchievementsClient getAchievementsClient(Context context, GoogleSignInAccount account) {
        return new AchievementsClient(context, account);
    }

    public static LeaderboardsClient getLeaderboardsClient(Context context, GoogleSignInAccount account) {
        return new LeaderboardsClient(context, account);
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("play_games", Context.MODE_PRIVATE);
    }
}
