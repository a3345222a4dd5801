/*
 * Loads and shows an AdMob rewarded ad and reports three events to the Unity object "MyADManager":
 * ready, closed, and closed after a reward. The static _is_ready flag tracks whether Unity was
 * last told that an ad is loaded. It turns true on each successful load and false when a show
 * starts or a close is reported. A reward earned during a show sets _is_complete, which decides at
 * dismissal whether Unity hears RewardFinish or RewardClose. Every end of a show, whether
 * dismissal or failure, drops the ad and starts the next load.
 */
package com.zenbevio.androidplugin;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.player.UnityPlayer;

public class ADRewardVideoView extends FullScreenContentCallback {
    private static Activity _activity;

    /**
     * Per-show flag, reset by each showRewardVideo call that actually shows an ad.
     */
    private boolean _is_complete = false;
    /**
     * Static and shared by all instances. RewardVideoReady reads it to decide whether to repeat
     * the ready message.
     */
    public static boolean _is_ready=false;
    private RewardedAd _rewardVideo = null;
    public void setActivity(Activity activity) {
        _activity = activity;
        loaderAdmob();

    }

    public void loaderAdmob()
    {
        Bundle extras = new Bundle();
        extras.putBoolean("_noRefresh", true);
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

        RewardedAd.load(_activity, ADConfig.ad_admob_rewardVideoID,
                adRequest, new RewardedAdLoadCallback() {


                    @Override
                    public void onAdLoaded(RewardedAd rewardVideo) {

                        ADRewardVideoView.this._rewardVideo = rewardVideo;

                        Log.i("Ads_rewardvideo", "Admob RewardedVideo Succress");
                        // Each successful load, including the reload after every show, sends
                        // RewardSuccess and marks the ad ready.
                        ADRewardVideoView.onRewardVideoSuccess();

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load sends nothing to Unity and leaves _is_ready unchanged, so
                        // Unity hears nothing until a later load succeeds.
                        ADRewardVideoView.this._rewardVideo = null;
                        Log.i("Ads_rewardvideo", "Admob RewardedVideo Fail");

                    }
                });

    }

    /**
     * _is_ready is cleared before the null check. Even a call with no loaded ad silences
     * RewardVideoReady until a load succeeds, and such a call only starts a load.
     */
    public void showRewardVideo() {
        ADRewardVideoView._is_ready=false;
        if(null== _rewardVideo){
            loaderAdmob();
            return;
        }

        // Cleared here so that a reward from an earlier show cannot turn this show's close into
        // RewardFinish.
        _is_complete=false;
        _rewardVideo.setFullScreenContentCallback(this);

        _rewardVideo.show(_activity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {

                // Read when the ad is dismissed to pick the message sent to Unity.
                ADRewardVideoView.this._is_complete=true;
            }
        });
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.d("Ads_rewardvideo", "The ad failed to show.");
        // The unusable ad is dropped and replaced, and Unity hears a plain close.
        _rewardVideo=null;
        loaderAdmob();
        // Unity hears RewardClose, the same message as an early close. The reload started just
        // above later sends RewardSuccess if it succeeds.
        onRewardVideoClose();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        Log.d("Ads_rewardvideo", "The ad was shown.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {

        Log.d("Ads_rewardvideo", "The ad was dismissed.");
        _rewardVideo=null;
        loaderAdmob();
        // For example, a user who earns the reward and then closes the ad causes RewardFinish,
        // while one who closes early causes RewardClose. Either path clears _is_ready.
        if(_is_complete) {
            onRewardVideoCloseComplete();
        }
        else{
            onRewardVideoClose();
        }
    }

    @Override
    public void onAdImpression() {
        Log.d("Ads_rewardvideo", "The ad was impression.");
        // Called when an impression is recorded for an ad.
    }

    public static void onRewardVideoSuccess(){
        Log.i("Ads_rewardvideo", "Admob RewardedVideo Success");
        UnityPlayer.UnitySendMessage("MyADManager", "RewardSuccess", "");
        ADRewardVideoView._is_ready=true;
    }

    public static void onRewardVideoClose(){
        Log.i("Ads_rewardvideo", "Admob RewardedVideo Close");

        UnityPlayer.UnitySendMessage("MyADManager", "RewardClose", "");
        ADRewardVideoView._is_ready=false;
    }

    public static void onRewardVideoCloseComplete(){
        Log.i("Ads_rewardvideo", "Admob RewardedVideo RewardFinish");

        UnityPlayer.UnitySendMessage("MyADManager", "RewardFinish", "");
        ADRewardVideoView._is_ready=false;
    }

    /**
     * Repeats RewardSuccess only if an ad has loaded since the last show or close; otherwise it
     * sends nothing. This lets a caller ask again for the ready message.
     */
    public void RewardVideoReady(){
        if(ADRewardVideoView._is_ready){
            Log.i("Ads_rewardvideo", "Admob RewardedVideo Success");
            UnityPlayer.UnitySendMessage("MyADManager", "RewardSuccess", "");
        }
    }


}
