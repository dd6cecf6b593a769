// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInAccount (not served on
// Maven Central): a signed-in Google account, known by its account name.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String email;

    GoogleSignInAccount(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
