package com.google.ads.mediation.admob;

/** Stand-in for the Google Mobile Ads SDK (an ad service, not served here): the key for AdMob's network extras. */
public class AdMobAdapter {
}
