/*
 * Static entry points that the game's JavaScript layer calls to reach the pay, ad and stats
 * helpers, plus two callbacks that send results back to JavaScript by evaluating script strings.
 * Ad and exit work is posted to the activity's UI thread through AppActivity.getInstance(), while
 * replies to JavaScript are posted to the GL thread. The stats methods pass their arguments
 * straight to TJNative. Results go back to JavaScript as the string "0" or "1".
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.evtevel.ad.ADNative;
import com.evtevel.pay.PayNative;
import com.evtevel.tj.TJNative;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class JavaBridge {

    /**
     * Returns a string rather than a boolean, so the JavaScript caller compares against "true" or
     * "false".
     */
    public static String JavaIsExit(){
        return PayNative.isExitGame() ?  "true":"false";
    }
    public static void JavaExit(){
        Log.e("javaExit   ", "游戏退出功能");
        // The exit callback is registered before openExitGame is called, so it is already in place
        // by the time the exit flow can invoke it.
        AppActivity.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //游戏退出
                PayNative.setGameExitCallback(new Runnable() {
                    // 实现游戏的退出功能
                    @Override
                    public void run() {
                        // Finishing the activity is what actually closes the game once the exit
                        // flow reports back.
                        AppActivity.getInstance().finish();
                        Log.e("setGameExitCallback   ", "游戏退出回调函数");
                    }
                });
                PayNative.openExitGame();
            }
        });
    }

    /**
     * Always returns at once; the outcome reaches JavaScript only through the ad module or
     * JavaBridge_OpenAdCallback.
     */
    public static void JavaOpenAd(final String adname) {

        Log.d("JS JavaOpenAd",String.valueOf(ADNative.isAdReady(adname)));
        Log.d("JS JavaOpenAd",adname);
       AppActivity.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Readiness is checked again on the UI thread, so the value logged above may
                // differ from the one used here.
                if (ADNative.isAdReady(adname)) {
                    AppActivity.getInstance().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ADNative.openAd(adname);
                        }
                    });
                } else {
                    // A banner is opened even when it is not ready, so no failure callback is sent
                    // for it.
                    if (adname.equals("banner")) {
                        AppActivity.getInstance().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ADNative.openAd(adname);
                            }
                        });
                    } else {
                        AppActivity.getInstance().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Any other ad that is not ready reports code 1 (failure) to
                                // JavaScript.
                                JavaBridge_OpenAdCallback(1);
                            }
                        });
                    }
                }
            }
       });
    }

    public static void JavaCloseAd(final String adname) {
        Log.e("JavaCloseAd", adname);
                AppActivity.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ADNative.closeAd(adname);
                    }
                });
    }

    public static boolean JavaIsAdReady(String adName) {
        Log.d("JavaIsAdReady", adName);
        return ADNative.isAdReady(adName);
    }
    /**
     * Always returns false, so JavaPayID always takes the orderPay branch.
     */
    public static boolean JavaIsUnlockGame() {
        Log.d("JavaIsUnlockGame", "lock");
        return false;
    }
    public static String JavaGetAdPositionParam(String adName, String key) {
        String param = ADNative.getAdPositionParam(adName, key);
        Log.d("JavaGetAdPositionParam", param);
        // An empty parameter is sent back as the text "null", so JavaScript never receives an
        // empty string.
        if (param.isEmpty()) {
            param = "null";
        }
        return param;
    }

    /**
     * The pay result is not returned here; only the unlocked branch reports back directly, with
     * code 0 on the GL thread.
     */
    public static void JavaPayID(String payId) {
        Log.d("JavaPayID", payId);
        if (JavaIsUnlockGame()) {
            AppActivity.getInstance().runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    JavaBridge_PayIDCallback(0);
                }
            });
        } else {
            // Integer.valueOf throws NumberFormatException if payId is not a decimal integer, for
            // example "12a".
            PayNative.orderPay(Integer.valueOf(payId));
        }
    }

    //统计SDK 统计功能
    public  static void  JavaEvent2(String eventId,String label){
        // Only the event id is logged; the label still goes to TJNative.
        Log.d("JavaEvent2", eventId);
        TJNative.event(eventId,label);
    }

    public  static void  JavaEventStartLevel(String level){
        Log.d("JavaEventStartLevel", level);
        TJNative.startLevel(level);
    }
    public  static void  JavaEventFinishLevel(String level, String result){
        Log.d("JavaEventFinishLevel", level);
        TJNative.finishLevel(level, result);
    }

    public static void  JavaEventPay(float value1,float value2,int payType){
        Log.d("JavaEventPay", "pay");
        TJNative.pay(value1,value2, payType);
    }
    public static void   JavaEventUse(String  item,int number,float  price){
        Log.d("JavaEventUse", "use");
        TJNative.use(item,number,price);
    }
    public  static void  JavaEventBuy(String  item,int number ,float  price){
        Log.d("JavaEventBuy", "buy");
        TJNative.buy(item,number, price);
    }
    /**
     * Calls the two-argument bonus overload, while JavaEventBounsItem uses the four-argument one
     * with an item and type.
     */
    public static void  JavaEventBouns(float   bonus, int  way){
        Log.d("JavaEventBouns", "Bouns");
        TJNative.bonus(bonus,way);

    }
    public  static  void  JavaEventBounsItem(String  item,int  type,float  bonus, int  way){
        Log.d("JavaEventBounsItem",item);
        TJNative.bonus(  item,  type,  bonus,  way);
    }


    /**
     * Evaluates the script on the caller's thread, so callers must already be on the GL thread, as
     * JavaPayID is.
     */
    public static void JavaBridge_PayIDCallback(final int code) {
        Log.d("JavaIsAdReady", "lock");
        if (code == 0) {
            // Code 0 sends "0"; any other code, for example 1 or -1, sends "1".
            Cocos2dxJavascriptJavaBridge.evalString("cc.GameUtil.OfferHelper.JavaBridge_PayIDCallback(\"0\")");
        } else {
            Cocos2dxJavascriptJavaBridge.evalString("cc.GameUtil.OfferHelper.JavaBridge_PayIDCallback(\"1\")");
        }
    }
    /**
     * Unlike the pay callback, this one posts itself to the GL thread, so it can be called from
     * the UI thread.
     */
    public static void JavaBridge_OpenAdCallback(final int code) {
        Log.d("OpenAdCallback", "lock");
        if (code == 0) {

            AppActivity.getInstance().runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("cc.GameUtil.OfferHelper.JavaBridge_OpenAdCallback(\"0\")");
                }
            });
        } else {
            AppActivity.getInstance().runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("cc.GameUtil.OfferHelper.JavaBridge_OpenAdCallback(\"1\")");
                }
            });
        }
    }
}
