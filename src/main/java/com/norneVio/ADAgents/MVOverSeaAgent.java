/*
 * Adapts the Mintegral SDK to the BaseADAgent contract for interstitial video and rewarded video;
 * the banner, offerwall and splash methods do nothing. init asks the SDK to check and request
 * permissions, and loadAdSource initializes it with the app id and key. Each load call builds a
 * new handler for the param's code, with a listener tied to that param. The open methods act on
 * the handler from the latest load, so a load must come first. Both listeners turn SDK callbacks
 * into ADParam status changes and ADManager.onADTJ reports, and reload their handler after an ad
 * closes.
 */
package com.norneVio.ADAgents;

import android.app.Activity;
import android.util.Log;

import com.norneVio.ADManager;
import com.norneVio.ADParam;
import com.norneVio.ADSourceParam;
import com.norneVio.BaseADAgent;
import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.MTGInterstitialHandler;
import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.RewardVideoListener;

import java.util.Map;

public class MVOverSeaAgent extends BaseADAgent {
    final public static String AGENTNAME = "Mobvista";
    public static final String TAG = MVOverSeaAgent.class.getName();
    /**
     * Set to true after an interstitial video finishes loading, and back to false after a load or
     * show failure or a close.
     */
    private boolean plaqueLoaded = false;
    private boolean videoFlag = false;

    private MTGInterstitialHandler mInterstitialHandler;
    private MTGInterstitialVideoHandler mMtgInterstitalVideoHandler;
    private MTGRewardVideoHandler mMTGRewardVideoHandler;

   @Override
    public boolean init(Activity activity) {
        super.init(activity);
        // Permissions are checked and requested before init is reported as finished.
        MIntegralSDK.checkAndRequestPermissions(mActivity);
       onInitFinish();
        return true;
    }

    @Override
    public void loadAdSource(ADSourceParam adSourceParam) {
        MIntegralSDK mIntegralSDK = MIntegralSDKFactory.getMIntegralSDK();
        // The SDK builds its configuration map from the source's app id and key, and init uses
        // that map with the stored activity.
        Map<String, String> preloadMap = mIntegralSDK.getMTGConfigurationMap(adSourceParam.getAppId(), adSourceParam.getAppKey());
        mIntegralSDK.init(preloadMap, mActivity);
    }

    @Override
    public void loadIntersitial(final ADParam adParam) {
        Log.d(TAG, "loadIntersitial  code="+ adParam.getCode());
        try {
            // Each call replaces the handler, using the param's code as the unit id. If
            // construction or listener setup throws, the exception is only printed, and the load
            // below uses whatever handler the field holds.
            mMtgInterstitalVideoHandler = new MTGInterstitialVideoHandler(mActivity, adParam.getCode());
            mMtgInterstitalVideoHandler.setInterstitialVideoListener(new InterstitialVideoListener() {
                @Override
                public void onLoadSuccess(String unitId) {
                    // The first load stage only logs; the load result is reported from
                    // onVideoLoadSuccess.
                    Log.e(TAG, "onIntersitialadLoadSuccess:" + Thread.currentThread());
                }

                @Override
                public void onVideoLoadSuccess(String unitId) {
                    Log.e(TAG, "loadIntersitialad  onVideoLoadSuccess:" + Thread.currentThread());
                    ADManager.getInstance().onADTJ(adParam,0,1);
                    plaqueLoaded = true;
                    adParam.setStatusLoadSuccess();
                }

                @Override
                public void onVideoLoadFail(String errorMsg) {
                    Log.e(TAG, "loadIntersitialad Fail errorMsg:" + errorMsg);
                    ADManager.getInstance().onADTJ(adParam,0,0);
                    plaqueLoaded = false;
                    adParam.setStatusLoadFail();
                }

                // A show failure fails the open with no onADTJ report and clears plaqueLoaded, so
                // the next loadIntersitial requests a load.
                @Override
                public void onShowFail(String errorMsg) {
                    Log.e(TAG, "on Intersitialad Fail=" + errorMsg);
                    adParam.openFail();
                    plaqueLoaded = false;
                }

                @Override
                public void onAdShow() {
                    Log.e(TAG, "Intersitialad onAdShow");
                }

                @Override
                public void onAdClose(boolean isCompleteView) {
                    Log.e(TAG, "Intersitialad onAdClose rewardinfo :" + "isCompleteView：" + isCompleteView);
                    // Only a fully viewed ad counts as a successful open. An early close leaves
                    // the open status as set by openIntersitial, then marks it closed.
                    if(isCompleteView){
                        ADManager.getInstance().onADTJ(adParam,1,1);
                        adParam.openSuccess();
                    }
                    // The same handler reloads at once. Its onVideoLoadSuccess sets plaqueLoaded
                    // back to true, so a following loadIntersitial skips its own load request.
                    mMtgInterstitalVideoHandler.load();
                    // The shown ad is used up, so the handler that the next loadIntersitial creates
                    // is loaded too.
                    plaqueLoaded = false;
                    adParam.setStatusClosed();
                }

                @Override
                public void onVideoAdClicked(String unitId) {
                    Log.e(TAG, "Intersitialad onVideoAdClicked");
                    ADManager.getInstance().onADTJ(adParam,2,1);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        // A load is requested only when no earlier load succeeded, or the last one failed, failed
        // to show or was shown.
        if (!plaqueLoaded) {
            mMtgInterstitalVideoHandler.load();
        }


    }

    @Override
    public void closeIntersitial(ADParam adParam) {
        // Only the param status changes; nothing tells the SDK to close.
        adParam.setStatusClosed();
    }

    @Override
    public void openIntersitial(ADParam adParam) {

        Log.d(TAG, "openIntersitial");
        // Opened is set as soon as show is requested. Success comes with a complete close, and
        // onShowFail may still call openFail later.
        mMtgInterstitalVideoHandler.show();
        adParam.setStatusOpened();
    }

    @Override
    public void loadBanner(ADParam adParam) {
    }

    @Override
    public void openBanner(ADParam adParam) {
    }

    @Override
    public void closeBanner(ADParam adParam) {
    }

    @Override
    public void loadVideo(ADParam adParam) {
        try {
            Log.d(TAG, "loadVideo");
            // As with the interstitial, each call builds a new handler for the param's code, and
            // the listener captures this param.
            mMTGRewardVideoHandler = new MTGRewardVideoHandler(mActivity, adParam.getCode());
            mMTGRewardVideoHandler.setRewardVideoListener(new RewardVideoListener() {
                    @Override
                    public void onLoadSuccess(String unitId) {
                        Log.e(TAG, "video onLoadSuccess:" + Thread.currentThread());
                    }

                    @Override
                    public void onVideoLoadSuccess(String unitId) {
                        Log.e(TAG, "video onVideoLoadSuccess:" + Thread.currentThread());
                        adParam.setStatusLoadSuccess();
                        ADManager.getInstance().onADTJ(adParam,0,1);
                    }

                    @Override
                    public void onVideoLoadFail(String errorMsg) {
                        Log.e(TAG, "video onVideoLoadFail errorMsg:" + errorMsg);
                        adParam.setStatusLoadFail();
                        ADManager.getInstance().onADTJ(adParam,0,0);
                    }

                    @Override
                    public void onShowFail(String errorMsg) {
                        Log.e(TAG, "video onVideoShowFail=" + errorMsg);
                        adParam.openFail();
                    }

                    // The rewarded video marks the param opened here as well as in openVideo.
                    @Override
                    public void onAdShow() {
                        Log.e(TAG, "video onAdVideoShow");
                        adParam.setStatusOpened();
                    }

                    @Override
                    public void onAdClose(boolean isCompleteView, String RewardName, float RewardAmout
                    ) {
                        Log.e(TAG, "video onAdClose rewardinfo :" + "RewardName:" + RewardName + "RewardAmout:" + RewardAmout + " " + "isCompleteView：" + isCompleteView);
                        // The reward name and amount are only logged; success depends only on
                        // whether the video was fully viewed.
                        if(isCompleteView){
                            ADManager.getInstance().onADTJ(adParam,1,1);
                            adParam.openSuccess();
                        }
                        adParam.setStatusClosed();
                        // The same handler reloads after each close, so a later openVideo can find
                        // it ready without another loadVideo.
                        mMTGRewardVideoHandler.load();
                    }

                    @Override
                    public void onVideoAdClicked(String unitId) {
                        Log.e(TAG, "video onVideoAdClicked");
                        adParam.onClicked();
                        ADManager.getInstance().onADTJ(adParam,2,1);
                    }
                });

            // Unlike loadIntersitial, a load is requested on every call, with no flag to skip it.
            mMTGRewardVideoHandler.load();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openVideo(ADParam adParam) {
        // Shows only when the handler reports an ad ready, passing the code again; otherwise the
        // open fails with no onADTJ report.
        if (mMTGRewardVideoHandler.isReady()) {
            Log.d(TAG, "openVideo is ready!");
            mMTGRewardVideoHandler.show(adParam.getCode());
            adParam.setStatusOpened();
        } else {
            Log.d(TAG, "openVideo not ready!");
            adParam.openFail();
        }
    }

    @Override
    public void closeVideo(ADParam adParam) {
        // Only the param status changes; nothing tells the SDK to close.
        adParam.setStatusClosed();
    }

    @Override
    public void loadOfferWall(ADParam adParam) {

    }

    @Override
    public void openOfferWall(ADParam adParam) {

    }

    @Override
    public void loadSplash(ADParam adParam) {

    }

    @Override
    public void openSplash(ADParam adParam) {

    }


    @Override
    public String getAgentName() {
        return AGENTNAME;
    }

}
