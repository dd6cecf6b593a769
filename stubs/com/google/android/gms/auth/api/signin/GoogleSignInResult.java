// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInResult (not served on
// Maven Central): the outcome of the sign-in screen, successful when it gave an account.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Status;

public class GoogleSignInResult {
    private final GoogleSignInAccount account;
    private final Status status;

    public GoogleSignInResult(GoogleSignInAccount account, Status status) {
        this.account = account;
        this.status = status;
    }

    /**
     * Success depends on the account here; Play services decides it by the status.
     */
    public boolean isSuccess() {
        return account != null;
    }

    public Status getStatus() {
        return status;
    }
}
