/*
 * Everything is wired in onCreate after super.onCreate, so the Cocos2dx activity exists before the
 * agents receive it. Resume and pause reach the agents after the base class has handled them, and
 * destroy reaches them before it.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.evtevel.pay.PayNative;
import com.norneVio.ADManager;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher activity: sets the ad core going, forwards the lifecycle to the ad agents and hands
 * ad open and pay results to JavaBridge.
 */
public class AppActivity extends Cocos2dxActivity {
    private static AppActivity instance;

    public static AppActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the ad init, so getInstance already returns this activity while the agents
        // start.
        instance = this;
        ADManager.getInstance().init(this, new ADManager.OpenResultListener() {
            @Override
            public void onOpenResult(int result) {
                JavaBridge.JavaBridge_OpenAdCallback(result);
            }
        });
        // A pay result arrives with its pay id, but only the result is passed on to JS.
        PayNative.setPayResultCallback(new PayNative.PayResultCallback() {
            @Override
            public void onPayResult(int payId, final int result) {
                // JavaBridge_PayIDCallback must run on the GL thread.
                runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        JavaBridge.JavaBridge_PayIDCallback(result);
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        ADManager.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ADManager.getInstance().onPause(this);
    }

    @Override
    protected void onDestroy() {
        ADManager.getInstance().onDestroy(this);
        super.onDestroy();
    }
}
