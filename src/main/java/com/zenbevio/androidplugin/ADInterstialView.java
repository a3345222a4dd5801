/*
 * Loads and shows an AdMob interstitial ad for the activity given to setActivity, and keeps at
 * most one loaded ad in _interstitial. setActivity must be called first, because loading and
 * showing both use the activity it stores. The class registers itself as the ad's full-screen
 * callback. When a show ends, either by dismissal or by failing to show, it drops the ad and
 * starts the next load. It reports nothing outward except log lines.
 */
package com.zenbevio.androidplugin;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class ADInterstialView extends FullScreenContentCallback {
    /**
     * Static, so every instance shares the activity from the most recent setActivity call; it
     * stays null until the first one.
     */
    private static Activity _activity;

    private  InterstitialAd _interstitial = null;

    public void setActivity(Activity activity) {
        _activity = activity;
        // Starts the first load right away, so an ad may be ready by the first showAdmob call.
        loaderAdmob();
        initCBInterstial();
    }

    /**
     * Each call starts an asynchronous load, and _interstitial only changes later inside one of
     * the callbacks below.
     */
    private void loaderAdmob() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(_activity, ADConfig.ad_admob_interstitialID,
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {

                        ADInterstialView.this._interstitial = interstitialAd;
                        Log.i("Ads_interstitial", "Admob Interstitial Success");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // With no ad stored, the next showAdmob starts another load instead of
                        // showing anything.
                        ADInterstialView.this._interstitial=null;
                        Log.i("Ads_interstitial","Admob Interstitial Fail");
                    }
                });
    }

    /**
     * Shows the stored ad if one is loaded; otherwise it only starts a load and returns, so the
     * caller has to call again later to see an ad.
     */
    public  void showAdmob(){

        if(null == _interstitial){
            loaderAdmob();
            return;
        }
        // Routes failure and dismissal events to this instance, where the spent ad is cleared and
        // replaced.
        _interstitial.setFullScreenContentCallback(this);
        _interstitial.show(_activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent( AdError adError) {
        // Called when fullscreen content failed to show.
        Log.d("Ads_interstitial", "The ad failed to show.");
        // A failed ad is not retried; it is dropped and a fresh load starts for the next
        // showAdmob.
        _interstitial=null;
        loaderAdmob();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        Log.d("Ads_interstitial", "The ad was shown.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        Log.d("Ads_interstitial", "The ad was dismissed.");

        // Clearing the field and reloading right after dismissal gets the next show ready.
        _interstitial=null;
        loaderAdmob();
    }

    @Override
    public void onAdImpression() {
        Log.d("Ads_interstitial", "The ad was impression.");
        // Called when an impression is recorded for an ad.
    }




    private void initCBInterstial() {
    }

    public void showCBInterstial() {

    }



    public void _onStart() {

    }

    public void _onStop() {

    }

    public void _onDestroy() {

    }

    public boolean _onBackPressed() {

        return true;
    }


}
