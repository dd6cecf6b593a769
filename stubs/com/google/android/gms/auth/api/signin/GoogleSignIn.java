// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignIn (not served on Maven
// Central): the signed-in account's name is kept in the app's own preferences file "google_sign_in".
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.SharedPreferences;

public final class GoogleSignIn {
    static final String KEY_ACCOUNT_NAME = "accountName";

    private GoogleSignIn() {
    }

    /**
     * The options are ignored here, unlike Play services, which signs in with what they request.
     */
    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        String accountName = prefs(context).getString(KEY_ACCOUNT_NAME, null);
        return accountName == null ? null : new GoogleSignInAccount(accountName);
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE);
    }
}
