// Stand-in for Google Mobile Ads' com.google.android.gms.ads.MobileAds (not served on Maven Central):
// no ad service is reached; it hands out the rewarded video ad.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public final class MobileAds {

    private MobileAds() {
    }

    // no ad service is reached, so there is nothing to set up
    public static void initialize(Context context, String applicationId) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
