package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.util.function.Function;
import java.util.regex.Pattern;

/**
 * Stand-in for the Google Mobile Ads SDK (an ad service, not served here): the load and show that
 * its three full-screen ads share. A load answers later on the main looper; a well-formed ad unit
 * ID gets an ad, any other fails. An ad goes up once, as a plain Dialog showing its ad unit ID;
 * dismissing the dialog is the player closing the ad.
 */
public abstract class FullScreenAd {
    private static final Pattern AD_UNIT_ID = Pattern.compile("ca-app-pub-\\d+/\\d+");

    private final String adUnitId;
    private FullScreenContentCallback callback;
    private boolean shown;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    protected static <AdT> void loadLater(String adUnitId, AdLoadCallback<AdT> callback,
                                          Function<String, AdT> create) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId != null && AD_UNIT_ID.matcher(adUnitId).matches()) {
                callback.onAdLoaded(create.apply(adUnitId));
            } else {
                callback.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit ID: " + adUnitId));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Puts the ad up over the activity; returns its dialog, or null when it was shown before. */
    protected Dialog showOver(Activity activity) {
        FullScreenContentCallback shownCallback = callback;
        if (shown) {
            if (shownCallback != null) {
                shownCallback.onAdFailedToShowFullScreenContent(
                        new AdError(3, "The ad has already been shown."));
            }
            return null;
        }
        shown = true;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(activity);
        text.setText(adUnitId);
        dialog.setContentView(text);
        dialog.setOnDismissListener(closed -> {
            if (shownCallback != null) {
                shownCallback.onAdDismissedFullScreenContent();
            }
        });
        dialog.show();
        if (shownCallback != null) {
            shownCallback.onAdShowedFullScreenContent();
            shownCallback.onAdImpression();
        }
        return dialog;
    }
}
