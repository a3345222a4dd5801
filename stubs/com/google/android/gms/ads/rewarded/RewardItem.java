package com.google.android.gms.ads.rewarded;

/** Stand-in for the Google Mobile Ads SDK (an ad service, not served here): the reward handed to the listener. */
public class RewardItem {
}
