// Stand-in for Google Play services' com.google.android.gms.common.api.Status (not served on Maven Central):
// the outcome of a call to Google's services, with the message the game shows when a sign-in fails.
package com.google.android.gms.common.api;

public final class Status {
    private final String statusMessage;

    public Status(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public String getStatusMessage() {
        return statusMessage;
    }
}
