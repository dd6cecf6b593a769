// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInApi (not served on Maven
// Central): reads the answer of the sign-in screen; an answer naming an account (AccountManager.KEY_ACCOUNT_NAME)
// signs that account in, any other answer is a failure.
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.app.ActivityThread;
import android.content.Intent;
import android.text.TextUtils;

import com.google.android.gms.common.api.Status;

public final class GoogleSignInApi {

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        String accountName = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        if (TextUtils.isEmpty(accountName)) {
            // This failure status has no message, unlike Play services, whose status gives the
            // reason.
            return new GoogleSignInResult(null, new Status(null));
        }
        // the call has no context: the account is kept in the running application's preferences
        GoogleSignIn.prefs(ActivityThread.currentApplication()).edit()
                .putString(GoogleSignIn.KEY_ACCOUNT_NAME, accountName).apply();
        return new GoogleSignInResult(new GoogleSignInAccount(accountName), new Status(null));
    }
}
