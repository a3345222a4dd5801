/*
 * Loads and shows an AdMob portrait app-open ad and forwards its events to Unity through
 * UnitySendMessage. The loaded ad lives in the static _openAd field, which all instances share. A
 * load starts on setActivity or loadOpen, and showOpenBack also starts one when no ad is loaded.
 * The two show methods set the _isOpenBack flag, and both the load callbacks and the full-screen
 * callbacks read it. After a show ends the ad is cleared, but no new load starts here.
 */
package com.zenbevio.androidplugin;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.unity3d.player.UnityPlayer;

/**
 * App-open ad. Load results and dismissal or a failed show are reported to the Unity object
 * "MyADManager" only while the last show went through showOpen.
 */
public class ADOpenView extends FullScreenContentCallback {


    /**
     * Shared by all instances; load and show calls use the activity from the most recent
     * setActivity call.
     */
    private static Activity _activity;
    /**
     * Keeps its value from the last show call: false after showOpen, true after showOpenBack. It
     * starts false, so loads made before any show are reported to Unity.
     */
    private boolean _isOpenBack=false;

    /**
     * Null means no ad is ready, and in that case showOpen does nothing.
     */
    public static AppOpenAd _openAd = null;

    public void setActivity(Activity activity) {
        _activity = activity;
        loadOpen();
    }

    public void loadOpen() {
        // Cleared before the request goes out, so a showOpen call made while this load is in
        // flight finds no ad and returns.
        _openAd = null;
        AdRequest request = new AdRequest.Builder().build();

        AppOpenAd.load(
                _activity,
                ADConfig.ad_admob_openID,
                request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        Log.i("Ads_open", "Admob open Success");
                        _openAd = ad;
                        // The flag is left over from the last show, so a load that completes after
                        // a showOpenBack show is not reported to Unity, whether it succeeds or
                        // fails.
                        if(!_isOpenBack) {
                            onOpenSuccess();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("Ads_open", "Admob open Fail");
                        if(!_isOpenBack) {
                            onOpenFail();
                        }

                    }
                });
    }

    /**
     * Returns silently when no ad is loaded and, unlike showOpenBack, does not start a load.
     */
    public void showOpen() {
        if (null == _openAd) {
            return;
        }
        _isOpenBack=false;
        _openAd.setFullScreenContentCallback(this);
        _openAd.show(_activity);
    }

    public void showOpenBack() {


        // With no ad ready, this call only starts a load, and that load leaves _isOpenBack
        // unchanged.
        if (null == _openAd) {
            loadOpen();
            return;
        }
        _isOpenBack=true;
        _openAd.setFullScreenContentCallback(this);
        _openAd.show(_activity);
    }



    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.d("Ads_open", "The ad failed to show.");
        // Ends like a dismissal: the ad is dropped and Unity hears of it only after showOpen.
        if(!_isOpenBack) {
            onOpenEnd();
        }
        _openAd=null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        Log.d("Ads_open", "The ad was shown.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("Ads_open", "The ad was dismissed.");
        if(!_isOpenBack) {
            onOpenEnd();
        }
        // The ad is used once. A later showOpen does nothing until loadOpen or showOpenBack loads
        // a new one.
        _openAd=null;

    }

    @Override
    public void onAdImpression() {
        // Called when an impression is recorded for an ad.
        Log.d("Ads_open", "The ad was impression.");
    }


    /**
     * Each notifier calls the method of the same name on the Unity object "MyADManager" with the
     * argument "0". For example, onOpenSuccess results in MyADManager.onOpenSuccess("0").
     */
    public static void onOpenSuccess(){
        Log.i("Ads_open", "调用unity Admob open onOpenSuccess");
        UnityPlayer.UnitySendMessage("MyADManager", "onOpenSuccess", String.valueOf(0));
    }

    public static void onOpenFail(){
        Log.i("Ads_open", "调用unity Admob open onOpenFail");
        UnityPlayer.UnitySendMessage("MyADManager", "onOpenFail", String.valueOf(0));
    }

    public static void onOpenEnd(){
        Log.i("Ads_open", "调用unity Admob open onOpenEnd");
        UnityPlayer.UnitySendMessage("MyADManager", "onOpenEnd", String.valueOf(0));
    }

}
