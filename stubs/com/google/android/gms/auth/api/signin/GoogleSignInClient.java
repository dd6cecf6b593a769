// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInClient (not served on
// Maven Central): a silent sign-in succeeds only for an account already signed in; the sign-in intent is for the
// sign-in screen; signing out forgets the account.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    public Task<GoogleSignInAccount> silentSignIn() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        return account != null ? Task.forResult(account) : Task.<GoogleSignInAccount>forFailure();
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    public Task<Void> signOut() {
        GoogleSignIn.prefs(context).edit().remove(GoogleSignIn.KEY_ACCOUNT_NAME).apply();
        return Task.forResult(null);
    }
}
