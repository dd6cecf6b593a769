// Stand-in for Google Mobile Ads' com.google.android.gms.ads.reward.RewardItem (not served on Maven Central):
// the reward a watched video ad gives.
package com.google.android.gms.ads.reward;

/**
 * No getType or getAmount, unlike the library's.
 */
public class RewardItem {
}
