package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/** Stand-in for the Google Mobile Ads SDK (an ad service, not served here): a rewarded ad, earned once it has been up 15 seconds. */
public class RewardedAd extends FullScreenAd {
    private static final long REWARD_AFTER_MILLIS = 15_000;

    private RewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request,
                            RewardedAdLoadCallback callback) {
        loadLater(adUnitId, callback, RewardedAd::new);
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        Dialog dialog = showOver(activity);
        if (dialog != null) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (dialog.isShowing()) {
                    listener.onUserEarnedReward(new RewardItem());
                }
            }, REWARD_AFTER_MILLIS);
        }
    }
}
