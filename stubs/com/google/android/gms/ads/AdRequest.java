// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdRequest (not served on Maven Central):
// a request for an ad, made by a Builder.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        /**
         * Ignores the id; the library registers a test device.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
