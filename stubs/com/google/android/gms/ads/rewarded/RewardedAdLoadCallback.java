package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

/** Stand-in for the Google Mobile Ads SDK (an ad service, not served here): the result of a rewarded load. */
public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
