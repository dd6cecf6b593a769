// Stand-in for Google Play services' com.google.android.gms.games.AchievementsClient (not served on Maven
// Central): unlocks achievements of the account (kept under "<account>/achievement/<id>"); the achievements
// intent is for the service's own screen.
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;

public class AchievementsClient {
    private final Context context;
    private final GoogleSignInAccount account;

    AchievementsClient(Context context, GoogleSignInAccount account) {
        this.context = context;
        this.account = account;
    }

    public void unlock(String id) {
        // Kept only on this device, unlike Play Games, which records it on its servers.
        Games.prefs(context).edit().putBoolean(account.getEmail() + "/achievement/" + id, true).apply();
    }

    public Task<Intent> getAchievementsIntent() {
        return Task.forResult(new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS"));
    }
}
