/*
 * Calls the three ad views on a Robolectric activity as Unity would, then checks the messages
 * logged under tag "Unity" and which ad Dialog is showing. Loads answer only when the main looper
 * runs, so tests idle after setActivity before showing, and dismissing a dialog closes its ad.
 * @Before clears the views' static _openAd and _is_ready, and @After restores ADConfig's public
 * IDs, because both outlive a single test.
 */
package com.zenbevio.androidplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The three ads, called as Unity calls them, with the stand-ins from stubs/. */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    private static final String INTERSTITIAL_ID = ADConfig.ad_admob_interstitialID;
    private static final String OPEN_ID = ADConfig.ad_admob_openID;
    private static final String REWARD_ID = ADConfig.ad_admob_rewardVideoID;
    private static final String SUCCESS = "MyADManager.RewardSuccess()";

    private Activity activity;

    @Before
    public void startFromKnownState() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // These statics outlive a test, so without this reset an earlier test's loaded open ad or
        // ready flag would leak into the next one.
        ADOpenView._openAd = null;
        ADRewardVideoView._is_ready = false;
    }

    @After
    public void restoreAdUnits() {
        ADConfig.ad_admob_interstitialID = INTERSTITIAL_ID;
        ADConfig.ad_admob_openID = OPEN_ID;
        ADConfig.ad_admob_rewardVideoID = REWARD_ID;
    }

    private static void idle() {
        // Runs the tasks now due on the main looper, which include queued load results and the
        // dialog dismiss listeners.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String unityMessages() {
        // Joins the messages in order so that one assertEquals checks the whole sequence: A() and
        // B() give "A() B()".
        StringBuilder messages = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            messages.append(' ').append(item.msg);
        }
        return messages.toString().trim();
    }

    private static Dialog adOnScreen() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static void closeAd() {
        adOnScreen().dismiss();
        idle();
    }

    @Test
    public void interstitialShowsLoadedAdAndLoadsTheNextOnCloseOrFailedShow() {
        ADInterstialView view = new ADInterstialView();
        view.setActivity(activity);
        idle();
        view.showAdmob();
        closeAd();
        // The idle inside closeAd already delivered the load that started when the ad closed, so
        // this call shows a new ad.
        view.showAdmob();
        Dialog shown = adOnScreen();
        assertNotNull(shown);
        view.showAdmob(); // fails: that ad is up already
        idle();
        view.showAdmob();
        assertNotSame(shown, adOnScreen());
    }

    @Test
    public void interstitialShowWithNothingLoadedOnlyStartsALoad() {
        ADConfig.ad_admob_interstitialID = "mistyped";
        ADInterstialView view = new ADInterstialView();
        view.setActivity(activity);
        idle();
        // The first load failed on the malformed ID, so this show finds nothing and loads again
        // with the restored ID.
        ADConfig.ad_admob_interstitialID = INTERSTITIAL_ID;
        view.showAdmob();
        assertNull(adOnScreen());
        idle();
        view.showAdmob();
        assertNotNull(adOnScreen());
    }

    @Test
    public void openLoadSendsSuccessAndShowOpenCloseOrFailedShowSendsEnd() {
        ADOpenView view = new ADOpenView();
        view.setActivity(activity);
        view.showOpen();
        assertNull(adOnScreen());
        idle();
        view.showOpen();
        view.showOpen(); // fails: that ad is up already
        assertNull(ADOpenView._openAd);
        closeAd();
        // One success comes from the load, one end from the failed second show, and one end from
        // closing the first ad.
        assertEquals("MyADManager.onOpenSuccess(0) MyADManager.onOpenEnd(0) MyADManager.onOpenEnd(0)",
                unityMessages());
    }

    @Test
    public void openLoadForInvalidIdSendsFail() {
        // Any ID that is not of the form ca-app-pub-digits/digits fails the load.
        ADConfig.ad_admob_openID = "";
        new ADOpenView().setActivity(activity);
        idle();
        assertEquals("MyADManager.onOpenFail(0)", unityMessages());
    }

    @Test
    public void showOpenBackIsSilentAndItsLoadReportsOnlyAfterShowOpen() {
        ADOpenView view = new ADOpenView();
        view.setActivity(activity);
        idle();
        view.showOpenBack();
        closeAd();
        view.showOpenBack();
        idle();
        // Neither showOpenBack, its close nor its reload sent anything, so only the first load's
        // success is logged.
        assertEquals("MyADManager.onOpenSuccess(0)", unityMessages());
        view.showOpen();
        closeAd();
        view.showOpenBack();
        idle();
        // After showOpen has run, the reload that follows the last showOpenBack reports success
        // again.
        assertEquals("MyADManager.onOpenSuccess(0) MyADManager.onOpenEnd(0) MyADManager.onOpenSuccess(0)",
                unityMessages());
    }

    @Test
    public void rewardSendsFinishWhenWatchedToTheEndAndCloseWhenClosedSoonerOrNotShown() {
        ADRewardVideoView view = new ADRewardVideoView();
        view.setActivity(activity);
        idle();
        view.showRewardVideo();
        // The reward is earned once the dialog has been up 15 seconds, so it fires here, before
        // the ad is closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        closeAd();
        view.showRewardVideo();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        closeAd();
        view.showRewardVideo();
        view.showRewardVideo(); // fails: that ad is up already
        idle();
        // Each load sends a success. The ad watched to the end gives finish, the one closed at 3
        // seconds gives close, and the failed show gives close while the third ad stays up.
        assertEquals(SUCCESS + " MyADManager.RewardFinish() " + SUCCESS + " MyADManager.RewardClose() " + SUCCESS
                + " MyADManager.RewardClose() " + SUCCESS, unityMessages());
    }

    @Test
    public void rewardVideoReadyRepeatsSuccessUntilAShowFindsNothingLoaded() {
        ADRewardVideoView view = new ADRewardVideoView();
        view.setActivity(activity);
        idle();
        view.RewardVideoReady();
        // A failed load drops the ad but leaves it marked ready.
        ADConfig.ad_admob_rewardVideoID = "mistyped";
        view.loaderAdmob();
        idle();
        view.showRewardVideo();
        assertNull(adOnScreen());
        view.RewardVideoReady();
        // One success comes from the load and one from the first RewardVideoReady. The failed load
        // and the empty show add nothing, and the last RewardVideoReady is silent.
        assertEquals(SUCCESS + " " + SUCCESS, unityMessages());
    }
}
