/*
 * Adapts the Unity Ads SDK to the BaseADAgent interface, serving interstitial, rewarded-video and
 * banner ads from one activity. loadAdSource initializes the SDK with the shared UnityAdsListener.
 * Each later load replaces the SDK listener with its own anonymous one, which records the ready
 * placement id in interstitialPlacementId or incentivizedPlacementId and marks the ADParam loaded.
 * The open methods show the recorded placement and store the open ADParam, so the finish callback
 * can report success or failure on it. Placement ids are matched against fixed strings, so every
 * ready handler here ignores a placement outside those lists.
 */
package com.norneVio.ADAgents;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.norneVio.ADManager;
import com.norneVio.ADParam;
import com.norneVio.ADSourceParam;
import com.norneVio.BaseADAgent;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;
import com.unity3d.services.core.misc.Utilities;
import com.unity3d.services.core.properties.SdkProperties;

public class UnityAgent extends BaseADAgent
{
    public static final String AGENTNAME="unity";
    /**
     * Holds the app id from the ad source; it stays empty, and the SDK uninitialized, until
     * loadAdSource receives a non-empty one.
     */
    String mAppid="";
    private static final String TAG = "UnityAgent";
    //用于广告视频播放
    private String incentivizedPlacementId;
    //用于播放插屏广告
    private String interstitialPlacementId;
    /**
     * The single listener passed to UnityAds.initialize; the load listeners also call its
     * onUnityAdsFinish directly to hand over finishes for placements they did not record.
     */
    private UnityAdsListener unityAdsListener = new UnityAdsListener();
    /**
     * These hold the latest params given to loadVideo and loadIntersitial. They are kept even when
     * the SDK is not yet initialized, so the initialize-time ready callback can mark them loaded
     * later.
     */
    private ADParam videoLoadParam;
    private ADParam plaqueLoadParam;
    /**
     * These hold the latest params passed to openVideo and openIntersitial; finish callbacks
     * report on these, not on the load params.
     */
    private ADParam videoOpenParam;
    private ADParam plaqueOpenParam;
    /**
     * A bottom-anchored holder created once by loadBanner; openBanner and closeBanner swap its
     * single child.
     */
    private FrameLayout bannerContainer;
    /**
     * The last non-null view delivered by onUnityBannerLoaded; closeBanner leaves it set, so
     * openBanner can re-attach it.
     */
    private View bannerView;
    /**
     * Remembered so that each ready interstitial or rewarded placement makes UnityAdsListener
     * repeat loadBanner.
     */
    private ADParam loadBannerParam;

    @Override
    public boolean init(Activity activity)
    {
        // The agent reports itself initialized at once; the SDK itself is started later, in
        // loadAdSource.
        super.init(activity);
        onInitFinish();
        return true;
    }

    @Override
    public String getAgentName()
    {
        return AGENTNAME;
    }

    @Override
    public void loadAdSource(ADSourceParam param)
    {
        mAppid=param.getAppId();
        // An empty id skips initialization, after which the interstitial and video loads return
        // early because SdkProperties reports the SDK uninitialized.
        if(mAppid.length()>0)
        {
            // The final false leaves test mode off.
            UnityAds.initialize(mActivity,mAppid,unityAdsListener,false);
        }
    }

    @Override
    public void loadIntersitial(final ADParam adParam)
    {
        Log.i(TAG,"loadIntersitial,paramId="+adParam.getId());
        // Stored before the initialization check, so that after an early return UnityAdsListener
        // can still mark this param loaded once an interstitial placement turns ready.
        this.plaqueLoadParam=adParam;
        if (!SdkProperties.isInitialized()) {
            Log.d(TAG, "Unity is not initialized");
            return;
        }
        // setListener below puts this listener in place of the one given to initialize. loadVideo
        // does the same, so whichever load ran last receives the ad callbacks, and hands a finish
        // of the other kind to the initialize-time listener.
        IUnityAdsListener plaqueListener = new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String placementId) {
                switch (placementId)
                {
                    case "video":
                    case "defaultZone":
                    case "defaultVideoAndPictureZone":
                    case "cha":

                        // Recording the id here is what later lets openIntersitial show anything.
                        interstitialPlacementId = placementId;
                        adParam.setStatusLoadSuccess();
                        ADManager.getInstance().onADTJ(adParam,0,1);
                        Log.d(TAG, "palque load success,s=" + placementId);
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onUnityAdsStart(String placementId) {
                Log.d(TAG, "palque finish,s=" + placementId);

            }

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                 Log.d(TAG, "plaque finish,s=" + placementId+" finishState="+finishState.toString());
                 // A finish for another placement, such as a rewarded video shown while this
                 // listener is installed, goes to UnityAdsListener, which matches it by name.
                 if(!placementId.equals(interstitialPlacementId))
                 {
                     unityAdsListener.onUnityAdsFinish(placementId,finishState);
                     return;
                 }

                 // Only ERROR fails; COMPLETED and SKIPPED both take the else branch, so a skipped
                 // interstitial still reports openSuccess.
                 if(finishState.toString().contains("ERROR"))
                 {
                     plaqueOpenParam.openFail();
                     ADManager.getInstance().onADTJ(plaqueOpenParam,1,0);

                 }else
                 {
                     plaqueOpenParam.openSuccess();
                     ADManager.getInstance().onADTJ(plaqueOpenParam,1,1);

                 }
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String placementId) {
                Log.d(TAG, "plaque error,s=" + placementId+" unityAdsError="+unityAdsError.toString());
                // Only the load status changes here. No onADTJ report is made, and an already
                // recorded interstitialPlacementId stays set.
                adParam.setStatusLoadFail();
            }
        };
        UnityAds.setListener(plaqueListener);
    }

    @Override
    public void openIntersitial(ADParam adParam)
    {
        Log.i(TAG,"openIntersitial,paramId="+adParam.getId()+" code="+adParam.getCode());
        this.plaqueOpenParam=adParam;
        // Until some interstitial placement has signalled ready, nothing is shown and the open
        // fails.
        if(interstitialPlacementId!=null)
        {
            // The outcome arrives later through onUnityAdsFinish of whichever listener is
            // installed at that moment.
            UnityAds.show(mActivity,interstitialPlacementId);
        }else
        {
            adParam.openFail();
        }
    }

    @Override
    public void closeIntersitial(ADParam adParam)
    {

    }

    @Override
    public void loadSplash(ADParam adParam)
    {

    }

    @Override
    public void openSplash(ADParam adParam)
    {

    }

    @Override
    public void loadBanner(final ADParam adParam)
    {
        // A null param is ignored and leaves any earlier banner state as it was.
        if(adParam==null)
        {
            return;
        }
        loadBannerParam=adParam;
        // The container is created only on the first call, so repeated loads, including those
        // triggered from UnityAdsListener, reuse it instead of stacking new ones.
        if (bannerContainer == null) {
            bannerContainer = new FrameLayout(mActivity);
            FrameLayout.LayoutParams bottomPanelFrameParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bottomPanelFrameParams.gravity = Gravity.BOTTOM;
            mActivity.addContentView(bannerContainer, bottomPanelFrameParams);
        }
        // The load request uses the param's code as the placement; its result comes through the
        // banner listener set below.
        UnityBanners.loadBanner(mActivity, adParam.getCode());

        IUnityBannerListener bannerListener = new IUnityBannerListener() {
            @Override
            public void onUnityBannerLoaded(String placementId, View view) {

                // A null view still counts as a successful load, but keeps the previously stored
                // bannerView.
                if(view!=null) {
                    bannerView = view;
                }
                adParam.setStatusLoadSuccess();
                ADManager.getInstance().onADTJ(adParam,0,1);
                Log.d(TAG, "Banner load success");
            }

            @Override
            public void onUnityBannerUnloaded(String placementId) {
                Log.d(TAG, "Banner load fail");
                adParam.setStatusLoadFail();
                ADManager.getInstance().onADTJ(adParam,0,0);

            }

            @Override
            public void onUnityBannerShow(String placementId) {
                Log.d(TAG, "onUnityBannerShow,placementId"+placementId);
                // The banner's open is reported here, when it shows; openBanner itself reports
                // only failure.
                adParam.openSuccess();
                adParam.setStatusOpened();
                ADManager.getInstance().onADTJ(adParam,1,1);

            }

            @Override
            public void onUnityBannerClick(String placementId) {
                Log.d(TAG, "Banner click");
                adParam.onClicked();
                ADManager.getInstance().onADTJ(adParam,2,1);

            }

            @Override
            public void onUnityBannerHide(String placementId) {
                Log.d(TAG, "Banner hide");
                // Hiding changes the status only; the view stays stored in bannerView.
                adParam.setStatusClosed();
            }

            @Override
            public void onUnityBannerError(String message) {
                Log.d(TAG, "Banner error: " + message);
                adParam.setStatusLoadFail();
                ADManager.getInstance().onADTJ(adParam,0,0);
            }
        };
        UnityBanners.setBannerListener(bannerListener);
    }

    @Override
    public void openBanner(ADParam adParam)
    {
        // Needs both a loaded view and the container from loadBanner; otherwise the open fails at
        // once.
        if(bannerView!=null&&bannerContainer!=null) {
            // Clearing first keeps at most one banner in the container when openBanner runs again.
            bannerContainer.removeAllViews();
            bannerContainer.addView(bannerView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            Log.d(TAG, "banner opened");
        }else
        {
            adParam.openFail();
            ADManager.getInstance().onADTJ(adParam,1,0);
        }

    }

    @Override
    public void closeBanner(ADParam adParam)
    {
        if(bannerContainer!=null) {
            // The container and bannerView survive, so the next openBanner re-adds the same view
            // without reloading.
            bannerContainer.removeAllViews();
        }
        adParam.setStatusClosed();
    }

    @Override
    public void loadVideo(final ADParam adParam)
    {
        Log.i(TAG,"loadVideo,paramId="+adParam.getId());
        // As in loadIntersitial, the param is stored before the check, so the initialize-time
        // listener can complete it later.
        this.videoLoadParam=adParam;
        if (!SdkProperties.isInitialized()) {
            Log.d(TAG, "Unity is not initialized");
            return;
        }
        IUnityAdsListener adRewardListener = new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String placementId) {
                switch (placementId)
                {
                 case "rewardedVideo":
                 case "rewardedVideoZone":
                 case "incentivizedZone":

                    // Setting this enables openVideo. It is never cleared, so later opens reuse
                    // the same placement.
                    incentivizedPlacementId = placementId;
                    adParam.setStatusLoadSuccess();
                    ADManager.getInstance().onADTJ(adParam,0,1);

                    Log.d(TAG, "video load success,s=" + placementId);
                     break;
                     default:
                         break;

                }


            }

            @Override
            public void onUnityAdsStart(String placementId) {
                Log.d(TAG, "video start,s=" + placementId);
            }

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                Log.d(TAG, "video finish,s=" + placementId+" finishState="+finishState.toString());
                // Finishes for interstitial placements are forwarded the same way as in the
                // interstitial load listener.
                if(!placementId.equals(incentivizedPlacementId))
                {
                    unityAdsListener.onUnityAdsFinish(placementId,finishState);
                    return;
                }
                // ERROR fails, only a completed video reports success, and a skipped one reports
                // nothing, so it earns no reward.
                if(finishState.toString().contains("ERROR"))
                {
                    videoOpenParam.openFail();
                    ADManager.getInstance().onADTJ(videoOpenParam,1,0);

                }else if(finishState.toString().contains("COMPLETED"))
                {
                    videoOpenParam.openSuccess();
                    ADManager.getInstance().onADTJ(videoOpenParam,1,1);

                }
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String placementId) {
                Log.d(TAG, "video error,s=" + placementId+" unityAdsError="+unityAdsError.toString());
                adParam.setStatusLoadFail();
                // An SDK error here also fails the last opened video param, if any, which the
                // interstitial listener does not do.
                if(videoOpenParam!=null)
                {
                    videoOpenParam.openFail();
                }
            }
        };
        UnityAds.setListener(adRewardListener);
    }

    @Override
    public void openVideo(final ADParam adParam)
    {
        Log.i(TAG,"openVideo,paramId="+adParam.getId()+" code="+adParam.getCode());
        // Stored before showing, so the finish callback in whichever listener is current reports
        // on this param.
        this.videoOpenParam=adParam;
        // Without a ready rewarded placement nothing is shown and the open fails.
        if(incentivizedPlacementId!=null) {
            UnityAds.show(mActivity, incentivizedPlacementId);

        }else {
            adParam.openFail();
        }
    }

    @Override
    public void closeVideo(ADParam adParam)
    {

    }

    @Override
    public void loadOfferWall(ADParam adParam)
    {

    }

    @Override
    public void openOfferWall(ADParam adParam)
    {

    }

    @Override
    public void onDestroy(Activity activity)
    {

    }


    /**
     * Handles SDK events while no load listener is installed, and receives finishes forwarded from
     * the load listeners. It marks params loaded and records placement ids, but makes no onADTJ
     * reports.
     */
    private class UnityAdsListener implements IUnityAdsListener {
        @Override
        public void onUnityAdsReady(final String placementId) {
            Log.d(TAG, "onUnityAdsReady: " + placementId);
            // The work is posted to the UI thread, since loadBanner may add the container view to
            // the activity.
            Utilities.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (placementId)
                    {
                        case "video":
                        case "defaultZone":
                        case "defaultVideoAndPictureZone":
                        case "cha":
                            Log.d(TAG,"loadAdSource:plaque load success");
                            if(plaqueLoadParam!=null)
                            {
                                plaqueLoadParam.setStatusLoadSuccess();

                            }
                            // A ready placement of either kind repeats the last banner load.
                            // Because the container already exists by then, this just reissues
                            // UnityBanners.loadBanner and sets the banner listener again.
                            if(loadBannerParam!=null){
                                loadBanner(loadBannerParam);
                            }
                            interstitialPlacementId = placementId;

                            break;


                        case "rewardedVideo":
                        case "rewardedVideoZone":
                        case "incentivizedZone":
                            Log.d(TAG,"loadAdSource:video load success");
                            if(videoLoadParam!=null)
                            {
                                videoLoadParam.setStatusLoadSuccess();
                            }
                            incentivizedPlacementId = placementId;
                            if(loadBannerParam!=null){
                                loadBanner(loadBannerParam);
                            }
                            break;

                            default:
                                break;
                    }

                }
            });
            // This is logged right away, before the posted runnable runs.
            logMessage("Ready", placementId);
        }

        @Override
        public void onUnityAdsStart(String placementId) {
            logMessage("Start", placementId);
        }

        @Override
        public void onUnityAdsFinish(final String placementId, UnityAds.FinishState finishState) {
            logMessage("Finish", placementId + " " + finishState);
            // As in the load listeners, ERROR fails, and a rewarded video succeeds only when
            // completed.
            switch (placementId)
            {
                case "video":
                case "defaultZone":
                case "defaultVideoAndPictureZone":
                case "cha":
                    Log.d(TAG,"loadAdSource:plaque open success");
                    // Interstitials succeed on anything but ERROR; with no open param stored, the
                    // finish is only logged.
                    if(plaqueOpenParam!=null && finishState.toString().contains("ERROR"))
                    {
                        plaqueOpenParam.openFail();
                    }else if(plaqueOpenParam!=null)
                    {
                        plaqueOpenParam.openSuccess();
                    }
                    break;


                case "rewardedVideo":
                case "rewardedVideoZone":
                case "incentivizedZone":
                    Log.d(TAG,"loadAdSource:video open success");
                    if(videoOpenParam!=null && finishState.toString().contains("ERROR"))
                    {
                        videoOpenParam.openFail();
                    }else if(videoOpenParam!=null && finishState.toString().contains("COMPLETED"))
                    {
                        videoOpenParam.openSuccess();
                    }
                    break;

                default:
                    break;
            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String placementId) {
            logMessage("Error", unityAdsError + " " + placementId);
        }

        private void logMessage(String event, String message) {
            Log.i(TAG, event + ": " + message);
        }
    }
}
