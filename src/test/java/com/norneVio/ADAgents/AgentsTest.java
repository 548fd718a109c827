package com.norneVio.ADAgents;

import static org.cocos2dx.javascript.JavaBridgeTest.NOT_OPENED;
import static org.cocos2dx.javascript.JavaBridgeTest.OPENED;
import static org.cocos2dx.javascript.JavaBridgeTest.POSITIONS;
import static org.cocos2dx.javascript.JavaBridgeTest.idle;
import static org.cocos2dx.javascript.JavaBridgeTest.logs;
import static org.cocos2dx.javascript.JavaBridgeTest.scripts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evtevel.ad.ADNative;
import com.norneVio.ADParam;
import com.norneVio.ADSourceParam;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.JavaBridge;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Each agent through the ad core, with AppActivity started on the shipped settings.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentsTest {

    @Test
    public void everyShippedPositionOpensFromJs() {
        Robolectric.buildActivity(AppActivity.class).setup();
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
        JavaBridge.JavaOpenAd("plaque");
        JavaBridge.JavaOpenAd("plaque");
        idle();
        assertEquals(NOT_OPENED, scripts().get(0));
        controller.pause();
        assertTrue(logs("IronSource").contains("onPause"));
    }

    @Test
    public void unityWithAnEmptyGameIdDoesNotStart() {
        // The shipped Unity start is asked for and not yet finished.
        Robolectric.buildActivity(AppActivity.class).create();
        UnityAgent agent = new UnityAgent();
        agent.loadAdSource(new ADSourceParam("", ""));
        ADParam plaque = new ADParam("empty_unity", ADParam.TYPE_PLAQUE, UnityAgent.AGENTNAME, "video", new JSONObject());
        agent.loadIntersitial(plaque);
        idle();
        assertFalse(plaque.isReady());
    }

    @Test
    public void vungleLoadsAskedForBeforeItsStartRunAfterIt() {
        Robolectric.buildActivity(AppActivity.class).create();
        assertFalse(JavaBridge.JavaIsAdReady("vungle_plaque"));
        assertFalse(JavaBridge.JavaIsAdReady("video"));
        idle();
        assertTrue(JavaBridge.JavaIsAdReady("vungle_plaque"));
        assertTrue(JavaBridge.JavaIsAdReady("video"));
    }

    @Test
    public void mintegralFailedShowReportsOne() {
        Robolectric.buildActivity(AppActivity.class).setup();
        ADNative.openAd("mv_plaque");
        ADNative.openAd("mv_plaque");
        idle();
        assertTrue(scripts().contains(NOT_OPENED));
    }

    @Test
    public void vungleVideoEndedUnwatchedAndUnclickedGetsNoReward() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        VungleAgent agent = new VungleAgent();
        agent.init(activity);
        ADParam video = new ADParam("unwatched", ADParam.TYPE_VIDEO, VungleAgent.AGENTNAME, "", new JSONObject());
        agent.openVideo(video);
        ShadowLog.clear();
        agent.videoPlayVallBack.onAdEnd("", false, false);
        assertFalse(logs("ADManager").contains("open unwatched result=0"));
        assertEquals("Sorry, the video has not finished playing, so you can't get a reward.", ShadowToast.getTextOfLatestToast());
    }
}
