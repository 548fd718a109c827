/*
 * Starts AppActivity under Robolectric and checks, agent by agent, what reaches JS, the ADManager
 * log and the TJNative log. SDK callbacks posted to the main looper run only when idle() drains
 * it, so several tests make calls before idling to fix the order of events. Some tests build an
 * agent and an ADParam directly, outside the settings, and fire the listener that an SDK holds by
 * reading it with staticField. The helpers and expected scripts come from JavaBridgeTest.
 */
package com.norneVio.ADAgents;

import static org.cocos2dx.javascript.JavaBridgeTest.NOT_OPENED;
import static org.cocos2dx.javascript.JavaBridgeTest.OPENED;
import static org.cocos2dx.javascript.JavaBridgeTest.POSITIONS;
import static org.cocos2dx.javascript.JavaBridgeTest.idle;
import static org.cocos2dx.javascript.JavaBridgeTest.logs;
import static org.cocos2dx.javascript.JavaBridgeTest.scripts;
import static org.cocos2dx.javascript.JavaBridgeTest.staticField;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evtevel.ad.ADNative;
import com.evtevel.tj.TJNative;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.norneVio.ADParam;
import com.norneVio.ADSourceParam;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.JavaBridge;
import org.cocos2dx.javascript.JavaBridgeTest;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/**
 * Each agent through the ad core, with AppActivity started on the shipped settings.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentsTest {

    @Test
    public void everyShippedPositionOpensFromJs() {
        Robolectric.buildActivity(AppActivity.class).setup();
        // Only scripts added by this open are searched for the success script, but no failure
        // script may have appeared at any point.
        for (String name : POSITIONS) {
            int before = scripts().size();
            JavaBridge.JavaOpenAd(name);
            idle();
            assertTrue(name, scripts().subList(before, scripts().size()).contains(OPENED));
            assertFalse(name, scripts().contains(NOT_OPENED));
        }
    }

    @Test
    public void ironSourceOpenWithNoInterstitialReadyFailsAndGetsTheLifecycle() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        // The second open is made before idle(), while the first show's callbacks are still queued
        // and the interstitial is no longer ready, so it fails; that failure is the first script
        // that JS receives.
        JavaBridge.JavaOpenAd("plaque");
        JavaBridge.JavaOpenAd("plaque");
        idle();
        assertEquals(NOT_OPENED, scripts().get(0));
        // Pausing reaches the IronSource agent through ADManager.onPause, and the SDK logs it.
        controller.pause();
        assertTrue(logs("IronSource").contains("onPause"));
    }

    @Test
    public void unityWithAnEmptyGameIdDoesNotStart() {
        // The shipped Unity start is asked for and not yet finished.
        Robolectric.buildActivity(AppActivity.class).create();
        // A fresh agent with an empty game id, separate from the one that ADManager registered.
        UnityAgent agent = new UnityAgent();
        agent.loadAdSource(new ADSourceParam("", ""));
        ADParam plaque = new ADParam("empty_unity", ADParam.TYPE_PLAQUE, UnityAgent.AGENTNAME, "video", new JSONObject());
        agent.loadIntersitial(plaque);
        idle();
        // No ready report arrives even after idle(), so the load stays not ready.
        assertFalse(plaque.isReady());
    }

    @Test
    public void unityLoadsAfterItsStartReportToTheirOwnPositions() throws Exception {
        Robolectric.buildActivity(AppActivity.class).setup();
        UnityAgent agent = new UnityAgent();
        agent.loadAdSource(new ADSourceParam("1000001", ""));
        idle();
        ADParam plaque = new ADParam("late_plaque", ADParam.TYPE_PLAQUE, UnityAgent.AGENTNAME, "video", new JSONObject());
        ADParam video = new ADParam("late_video", ADParam.TYPE_VIDEO, UnityAgent.AGENTNAME, "rewardedVideo", new JSONObject());
        agent.loadIntersitial(plaque);
        // Fires the ready event for the plaque's placement code "video" on the listener that the
        // Unity SDK holds at that moment.
        JavaBridgeTest.<IUnityAdsListener>staticField(UnityAds.class, "listener").onUnityAdsReady("video");
        agent.loadVideo(video);
        // Read again after loadVideo, which replaces the listener; it is kept for the finish calls
        // below.
        IUnityAdsListener videoListener = staticField(UnityAds.class, "listener");
        videoListener.onUnityAdsReady("rewardedVideo");
        // Each load is logged as an ad_load success under its own position name, although both
        // loads went through one SDK listener field.
        assertTrue(logs(TJNative.TAG).containsAll(Arrays.asList("event ad_load late_plaque,unity,success",
                "event ad_load late_video,unity,success")));
        agent.openVideo(video);
        // A skipped rewarded video must not be reported as opened.
        videoListener.onUnityAdsFinish("rewardedVideo", UnityAds.FinishState.SKIPPED);
        assertFalse(logs("ADManager").contains("open late_video result=0"));
        // The video's listener, set last, gets the interstitial's finish too.
        agent.openIntersitial(plaque);
        idle();
        assertTrue(logs("ADManager").contains("open late_plaque result=0"));
    }

    @Test
    public void skippedRewardedVideosGetNoReward() throws Exception {
        Robolectric.buildActivity(AppActivity.class).setup();
        JavaBridge.JavaOpenAd("unity_video");
        JavaBridge.JavaOpenAd("irons_video");
        // Each SDK ends its video before the show that it was asked for runs.
        JavaBridgeTest.<IUnityAdsListener>staticField(UnityAds.class, "listener")
                .onUnityAdsFinish("rewardedVideo", UnityAds.FinishState.SKIPPED);
        JavaBridgeTest.<RewardedVideoListener>staticField(IronSource.class, "rewardedVideoListener").onRewardedVideoAdClosed();
        // Checks the whole ADManager log, so neither the skipped Unity video nor the IronSource
        // video closed without a reward may give result=0.
        assertFalse(logs("ADManager").toString().contains("result=0"));
    }

    @Test
    public void openingAVideoThatIsNotReadyReportsOne() {
        // The shipped Unity start is asked for and not yet finished.
        Robolectric.buildActivity(AppActivity.class).create();
        // Opened while Unity has not finished starting, so this open reports 1.
        ADNative.openAd("unity_video");
        MVOverSeaAgent agent = new MVOverSeaAgent();
        ADParam video = new ADParam("unready", ADParam.TYPE_VIDEO, MVOverSeaAgent.AGENTNAME, "unready-unit", new JSONObject());
        agent.loadVideo(video);
        agent.openVideo(video);
        assertTrue(logs("ADManager").containsAll(Arrays.asList("open unity_video result=1", "open unready result=1")));
    }

    @Test
    public void vungleLoadsAskedForBeforeItsStartRunAfterIt() {
        Robolectric.buildActivity(AppActivity.class).create();
        // Right after create, the posted Vungle start has not run, so its positions are not ready;
        // idle() runs the start and the loads queued behind it.
        assertFalse(JavaBridge.JavaIsAdReady("vungle_plaque"));
        assertFalse(JavaBridge.JavaIsAdReady("video"));
        idle();
        assertTrue(JavaBridge.JavaIsAdReady("vungle_plaque"));
        assertTrue(JavaBridge.JavaIsAdReady("video"));
    }

    @Test
    public void mintegralFailedShowReportsOne() {
        Robolectric.buildActivity(AppActivity.class).setup();
        // Two opens before idle(): the second meets the ad already taken by the first, and its
        // failed show reports 1.
        ADNative.openAd("mv_plaque");
        ADNative.openAd("mv_plaque");
        idle();
        assertTrue(scripts().contains(NOT_OPENED));
    }

    @Test
    public void vungleVideoRewardsOnceWhenWatchedOrClickedAndNotOtherwise() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        VungleAgent agent = new VungleAgent();
        // Given its own init on the started activity, so this agent is separate from ADManager's
        // Vungle agent.
        agent.init(activity);
        ADParam video = new ADParam("unwatched", ADParam.TYPE_VIDEO, VungleAgent.AGENTNAME, "", new JSONObject());
        agent.openVideo(video);
        // Clearing the log makes the checks below see only the results of the callbacks fired
        // next.
        ShadowLog.clear();
        // An end that is neither completed nor clicked gives the toast and no result 0; the next
        // end, completed and clicked, must give exactly one.
        agent.videoPlayCallback.onAdEnd("", false, false);
        assertFalse(logs("ADManager").contains("open unwatched result=0"));
        assertEquals("Sorry, the video has not finished playing, so you can't get a reward.", ShadowToast.getTextOfLatestToast());
        agent.videoPlayCallback.onAdEnd("", true, true);
        assertEquals(1, Collections.frequency(logs("ADManager"), "open unwatched result=0"));
    }
}
