package com.zenbevio.androidplugin;

/**
 * AdMob ad unit IDs used by the plug-in. They hold Google's published sample units; the game may
 * point them at its own units before calling setActivity.
 */
public class ADConfig {
    public static String ad_admob_interstitialID = "ca-app-pub-3940256099942544/1033173712";
    public static String ad_admob_openID = "ca-app-pub-3940256099942544/9257395921";
    public static String ad_admob_rewardVideoID = "ca-app-pub-3940256099942544/5224354917";
}
