// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInOptions (not served on
// Maven Central): the options of a sign-in; only the Play Games default is used.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions();

    private GoogleSignInOptions() {
    }
}
