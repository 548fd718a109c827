/*
 * Starts AppActivity fresh before each test and calls the static JavaBridge methods as JS would,
 * then checks the scripts handed back to JS, ad readiness, banners on screen and the statistics
 * log. Results are read from Robolectric's ShadowLog: each script that JS receives is logged under
 * Cocos2dxJavascriptJavaBridge.TAG, and each statistic under TJNative.TAG. Callbacks posted to the
 * main looper run only inside idle(), so assertions on results follow it. AgentsTest also uses the
 * static helpers and constants.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.evtevel.pay.PayNative;
import com.evtevel.tj.TJNative;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The jobs that the game's JS calls on JavaBridge, with AppActivity started as Android starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class JavaBridgeTest {
    /**
     * The exact scripts for an open result of 0 and of 1, compared as whole strings.
     */
    public static final String OPENED = "cc.GameUtil.OfferHelper.JavaBridge_OpenAdCallback(\"0\")";
    public static final String NOT_OPENED = "cc.GameUtil.OfferHelper.JavaBridge_OpenAdCallback(\"1\")";
    /**
     * Every position name in the shipped settings; each is expected to be ready right after start.
     */
    public static final String[] POSITIONS = {"plaque", "irons_video", "irons_banner", "mv_plaque", "mv_video",
            "unity_plaque", "unity_video", "banner", "vungle_plaque", "video"};

    private AppActivity activity;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, so ADManager.init has run
        // before each test.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    public static void idle() {
        // Runs the tasks queued on the main looper, including tasks that they post in turn, so SDK
        // callbacks and the reloads they trigger finish before it returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The scripts handed back to JS so far. */
    public static List<String> scripts() {
        return logs(Cocos2dxJavascriptJavaBridge.TAG);
    }

    /** What a stand-in holds in a private static field, such as the listener that it calls back. */
    @SuppressWarnings("unchecked")
    public static <T> T staticField(Class<?> owner, String name) throws Exception {
        // getDeclaredField finds only fields declared on owner itself, setAccessible opens private
        // ones, and get(null) reads a static value; the unchecked cast fails only where the caller
        // uses the result as T.
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(null);
    }

    public static List<String> logs(String tag) {
        List<String> logs = new ArrayList<>();
        // Only the message text is kept, in the order logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            logs.add(item.msg);
        }
        return logs;
    }

    @Test
    public void startLoadsEveryShippedPositionAndExitFinishes() {
        assertEquals(activity, AppActivity.getInstance());
        for (String name : POSITIONS) {
            assertTrue(name, JavaBridge.JavaIsAdReady(name));
        }
        assertEquals("true", JavaBridge.JavaIsExit());
        JavaBridge.JavaExit();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void readyAdOpensAndOpensAgainAfterItClosed() {
        JavaBridge.JavaOpenAd("plaque");
        idle();
        assertEquals(Arrays.asList(OPENED), scripts());
        assertTrue(logs(TJNative.TAG).contains("event ad_show plaque,irons,success"));
        // The same idle() also ran the close, which reloads the position, so it is ready again for
        // the second open.
        assertTrue(JavaBridge.JavaIsAdReady("plaque"));
        JavaBridge.JavaOpenAd("plaque");
        idle();
        assertEquals(Arrays.asList(OPENED, OPENED), scripts());
    }

    @Test
    public void unreadyAdReportsOneAndUnknownNamesDoNothing() {
        JavaBridge.JavaOpenAd("mv_plaque");
        assertFalse(JavaBridge.JavaIsAdReady("mv_plaque"));
        // The first open took the only ready mv_plaque ad, so this one fails; its 1 is reported
        // before the first open's posted 0.
        JavaBridge.JavaOpenAd("mv_plaque");
        // Closing an unknown name neither throws nor adds a script.
        JavaBridge.JavaCloseAd("nosuch");
        idle();
        assertEquals(Arrays.asList(NOT_OPENED, OPENED), scripts().subList(0, 2));
        assertFalse(JavaBridge.JavaIsAdReady("nosuch"));
    }

    @Test
    public void bannerOpensClosesAndOpensAgain() {
        JavaBridge.JavaOpenAd("banner");
        idle();
        assertTrue(bannerShown());
        JavaBridge.JavaCloseAd("banner");
        idle();
        assertFalse(bannerShown());
        JavaBridge.JavaOpenAd("banner");
        idle();
        assertTrue(bannerShown());
        assertEquals(Arrays.asList(OPENED, OPENED), scripts());
    }

    /** A banner on screen: a child of one of the banner containers that the agents add. */
    private boolean bannerShown() {
        // Each direct child of the content view is cast to ViewGroup; any one with a child of its
        // own counts as a banner shown.
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (((ViewGroup) content.getChildAt(i)).getChildCount() > 0) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void positionParamIsReadAndAbsentOneIsNull() {
        // Present parameters come back as strings; an absent key and an absent position both give
        // the string "null", whereas ADManager itself gives "".
        assertEquals("100", JavaBridge.JavaGetAdPositionParam("video", "reward"));
        assertEquals("null", JavaBridge.JavaGetAdPositionParam("video", "nosuch"));
        assertEquals("null", JavaBridge.JavaGetAdPositionParam("nosuch", "reward"));
    }

    @Test
    public void payIsAnsweredOnTheGlThread() throws Exception {
        // The unpaid answer is posted, and it reaches JS as result 1 only after idle().
        JavaBridge.JavaPayID("3");
        idle();
        assertEquals(Arrays.asList("cc.GameUtil.OfferHelper.JavaBridge_PayIDCallback(\"1\")"), scripts());
        assertFalse(JavaBridge.JavaIsUnlockGame());
        // A non-numeric pay id throws NumberFormatException straight to the caller.
        assertThrows(NumberFormatException.class, () -> JavaBridge.JavaPayID("three"));

        // Only here, in the tests, does the pay SDK answer paid.
        JavaBridgeTest.<PayNative.PayResultCallback>staticField(PayNative.class, "payResultCallback").onPayResult(3, 0);
        idle();
        assertEquals("cc.GameUtil.OfferHelper.JavaBridge_PayIDCallback(\"0\")", scripts().get(1));
    }

    @Test
    public void statisticsReachTJNativeWithTheirValues() {
        ShadowLog.clear();
        JavaBridge.JavaEvent2("shop", "open");
        JavaBridge.JavaEventStartLevel("3");
        JavaBridge.JavaEventFinishLevel("3", "win");
        JavaBridge.JavaEventPay(6f, 60f, 2);
        JavaBridge.JavaEventUse("hammer", 1, 10f);
        JavaBridge.JavaEventBuy("hammer", 2, 20f);
        JavaBridge.JavaEventBouns(5f, 1);
        JavaBridge.JavaEventBounsItem("gem", 3, 5f, 1);
        // One log line per call, in call order; floats print with Java's float formatting, so 6f
        // appears as 6.0.
        assertEquals(Arrays.asList("event shop open", "startLevel 3", "finishLevel 3 win", "pay 6.0 60.0 2",
                "use hammer 1 10.0", "buy hammer 2 20.0", "bonus 5.0 1", "bonus gem 3 5.0 1"), logs(TJNative.TAG));
    }
}
