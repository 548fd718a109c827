/*
 * Adapts the ironSource mediation SDK to the BaseADAgent contract. init only finishes the base
 * setup, and loadAdSource initializes the SDK for offerwall, interstitial, rewarded video and
 * banner units. The interstitial, banner and video load methods each install an SDK listener that
 * turns SDK callbacks into ADParam status changes and ADManager.onADTJ reports. Open methods store
 * the param that later show, click and close callbacks update. Interstitial and video share state:
 * opening an interstitial re-runs loadVideo while the last video check found nothing. Banners go
 * into one FrameLayout added at the bottom of the activity, and activity resume and pause are
 * passed on to the SDK.
 */
package com.norneVio.ADAgents;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.norneVio.ADManager;
import com.norneVio.ADParam;
import com.norneVio.ADSourceParam;
import com.norneVio.BaseADAgent;

public class IronSourceAgent extends BaseADAgent{
    private final String AgentName = "irons";
    private String TAG = "IronSourceAgent";

    @Override
    public String getAgentName() {
        return AgentName;
    }

    /**
     * Reports init as finished at once without touching the SDK, because SDK init needs the app id
     * that only loadAdSource receives.
     */
    @Override
    public boolean init(Activity context) {
        super.init(context);
        onInitFinish();
        return true;
    }

    @Override
    public void loadAdSource(ADSourceParam p) {
        // The SDK's own advertiser id becomes the user id, and it is set before IronSource.init
        // runs.
        IronSource.setUserId(IronSource.getAdvertiserId(mActivity));
        IronSource.init(mActivity, p.getAppId(), IronSource.AD_UNIT.OFFERWALL, IronSource.AD_UNIT.INTERSTITIAL
                , IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.BANNER);
        Log.i(TAG, "inited");
        // loadIntersitial stores its param in loadPlaqueParam, so the latest interstitial request
        // is loaded again once the SDK has been initialized.
        if(loadPlaqueParam != null){
            loadIntersitial(loadPlaqueParam);
       }
    }

    /**
     * loadPlaqueParam holds the latest interstitial load request. plaqueOpenParam holds the param
     * of the latest openIntersitial that found an ad ready, and the show, close and click
     * callbacks act on it.
     */
    private  ADParam loadPlaqueParam,plaqueOpenParam;
    public void loadIntersitial(ADParam adParam) {
        loadPlaqueParam = adParam;
        Log.i(TAG, "loadIntersitial");
        // setInterstitialListener replaces any earlier listener, so load results are reported
        // against the param of the most recent loadIntersitial call.
        InterstitialListener listener = new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                adParam.setStatusLoadSuccess();
                Log.i(TAG, "plaque load success");
                ADManager.getInstance().onADTJ(adParam,0,1);
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                Log.e(TAG, "load plaque fail,error=" + ironSourceError.getErrorMessage());
                adParam.setStatusLoadFail();
                ADManager.getInstance().onADTJ(adParam,0,0);
            }

            @Override
            public void onInterstitialAdOpened() {
            }

            @Override
            public void onInterstitialAdClosed() {
                // Each show-side callback checks plaqueOpenParam, so close, show and click events
                // arriving before any successful openIntersitial are ignored.
                if(plaqueOpenParam != null) {
                    plaqueOpenParam.setStatusClosed();
                    Log.i(TAG, "plaque closed");
                }
            }

            @Override
            public void onInterstitialAdShowSucceeded() {
                if(plaqueOpenParam != null) {
                    plaqueOpenParam.openSuccess();
                    Log.i(TAG, "plaque show success");
                    ADManager.getInstance().onADTJ(adParam,1,1);
                }
            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError error) {
                if(plaqueOpenParam != null) {
                    plaqueOpenParam.openFail();
                    Log.e(TAG, "plaque show fail,error=" + error.getErrorMessage());
                    ADManager.getInstance().onADTJ(adParam,1,0);
                }

            }

            @Override
            public void onInterstitialAdClicked() {
                if(plaqueOpenParam != null) {
                    plaqueOpenParam.onClicked();
                    Log.i(TAG, "plaque clicked");
                    ADManager.getInstance().onADTJ(adParam,2,1);
                }
            }
        };
        IronSource.setInterstitialListener(listener);
        IronSource.loadInterstitial();
    }

    @Override
    public void closeIntersitial(ADParam adParam) {

    }

    @Override
    public void openIntersitial(ADParam adParam) {
        // Shows only when the SDK reports an interstitial ready, passing the param's code as the
        // placement name. Otherwise the open fails at once with no onADTJ report.
        if(IronSource.isInterstitialReady()){
            plaqueOpenParam = adParam;
            IronSource.showInterstitial(adParam.getCode());
        }else{
            adParam.openFail();
        }
       // canLoadVideo stays true until loadVideo finds a video available. Until then, every
       // interstitial open, whether it succeeded or not, re-checks the latest video request.
       if(videoLoadParam!= null && canLoadVideo){
            loadVideo(videoLoadParam);
        }
    }
    /**
     * The container is created once and kept. The banner layout is replaced on each loadBanner and
     * set to null by closeBanner.
     */
    private FrameLayout bannerContainer;
    private IronSourceBannerLayout banner;
    @Override
    public void loadBanner(ADParam adParam) {
        // The container is added to the content view only once, so repeated loadBanner calls do
        // not stack containers.
        if(bannerContainer ==null){
            bannerContainer = new FrameLayout(mActivity);
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            // Full width, height of its content, centered at the bottom of the screen.
            param.gravity= Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            mActivity.addContentView(bannerContainer,param);
        }
        banner = IronSource.createBanner(mActivity,ISBannerSize.BANNER);
        BannerListener listener = new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                adParam.setStatusLoadSuccess();
                ADManager.getInstance().onADTJ(adParam,0,1);
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
                adParam.setStatusLoadFail();
                ADManager.getInstance().onADTJ(adParam,0,0);
            }

            @Override
            public void onBannerAdClicked() {
                // Click and dismiss events act on the param of the latest openBanner, while load
                // results go to this call's own param.
                if(openBannerParam!=null){
                    openBannerParam.onClicked();
                    ADManager.getInstance().onADTJ(openBannerParam,2,1);
                }
            }

            @Override
            public void onBannerAdScreenPresented() {

            }

            // Dismissing the banner's full-screen view and leaving the application both mark the
            // opened banner as closed.
            @Override
            public void onBannerAdScreenDismissed() {
                if(openBannerParam!=null){
                    openBannerParam.setStatusClosed();
                }
            }

            @Override
            public void onBannerAdLeftApplication() {
                if(openBannerParam!=null){
                    openBannerParam.setStatusClosed();
                }
            }
        };
        banner.setBannerListener(listener);
        IronSource.loadBanner(banner);
    }

    @Override
    public void closeBanner(ADParam adParam) {
        // The banner field is cleared, so loadBanner must create a new layout before the next
        // openBanner can succeed.
        if(bannerContainer != null && banner != null){
            IronSource.destroyBanner(banner);
            bannerContainer.removeAllViews();
            banner = null;
        }
    }

    private ADParam openBannerParam;
    @Override
    public void openBanner(ADParam adParam) {
        // The param is stored even when the open fails, so later banner callbacks still reach it.
        openBannerParam = adParam;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // The open succeeds as soon as a layout exists, whether or not its load callback has fired
        // yet. The layout replaces any earlier view at index 0.
        if(bannerContainer!= null&&banner!=null){
            bannerContainer.removeAllViews();
            bannerContainer.addView(banner,0,params);
            adParam.openSuccess();
            ADManager.getInstance().onADTJ(adParam,1,1);
        }else{
            adParam.openFail();
            ADManager.getInstance().onADTJ(adParam,1,0);
        }
    }

    /**
     * videoLoadParam is replayed by openIntersitial. videoOpenParam is set by openVideo and
     * updated by the rewarded video listener.
     */
    private ADParam videoLoadParam,videoOpenParam;
    private boolean canLoadVideo = true;
    @Override
    public void loadVideo(ADParam adParam) {
        videoLoadParam = adParam;
        Log.i(TAG, "loadVideo,id=" +adParam.getId());
        // No load is requested here; the method only asks whether the SDK already has a rewarded
        // video and reports that result right away. A success clears canLoadVideo, which stops
        // openIntersitial from checking again.
        if(IronSource.isRewardedVideoAvailable()) {
            adParam.setStatusLoadSuccess();
            ADManager.getInstance().onADTJ(adParam,0,1);
            Log.i(TAG, "load video success");
            canLoadVideo = false;
        }else{
            Log.i(TAG, "load video fail");
            adParam.setStatusLoadFail();
            canLoadVideo = true;
            ADManager.getInstance().onADTJ(adParam,0,0);
        }
        // The listener is installed again on every loadVideo call, and its callbacks act only on
        // videoOpenParam, not on the param passed here.
        IronSource.setRewardedVideoListener(new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAdOpened() {
            }

            /**
             * Invoked when the Rewarded Video ad view is closed.
             * Your activity will now regain its focus.
             */
            @Override
            public void onRewardedVideoAdClosed() {
                // The show is counted on close, since the opened and started callbacks are empty.
                // A video closed before the reward still counts as shown, but only
                // onRewardedVideoAdRewarded reports the open's success.
                if(videoOpenParam!= null) {
                    videoOpenParam.setStatusClosed();
                    ADManager.getInstance().onADTJ(videoOpenParam,1,1);
                }
            }

            /**
             * Invoked when the user completed the video and should be rewarded.
             * If using server-to-server callbacks you may ignore this event and wait for the ironSource server callback.
             *
             * @param placement - the Placement the user completed a video from.
             */
            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                // The open counts as successful only when the SDK grants the reward.
                if(videoOpenParam!= null) {
                    videoOpenParam.openSuccess();
                }
            }

            @Override
            public void onRewardedVideoAvailabilityChanged(boolean available) {
            }

            /**
             * Invoked when an ad has failed to display.
             * Any ads subsequently loaded are still expected to be
             * displayable.
             *
             * @param ironSourceError - An object which represents the reason of showFailed
             */
            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
                // A show failure fails the open param and reports the failure through onADTJ.
                Log.e(TAG, "video open error :" + ironSourceError.getErrorMessage());
                if(videoOpenParam!= null) {
                    videoOpenParam.openFail();
                    ADManager.getInstance().onADTJ(videoOpenParam,1,0);
                }

            }

            /**
             * Invoked when the video ad starts playing.
             */
            @Override
            public void onRewardedVideoAdStarted() {
            }

            /**
             * Invoked when the video ad finishes playing.
             */
            @Override
            public void onRewardedVideoAdEnded() {
            }

            /**
             * Invoked when the RewardedVideo ad is clicked.
             *
             * @param placement - the Placement the user clicked.
             */
            @Override
            public void onRewardedVideoAdClicked(Placement placement) {
                // Clicks are credited to the param of the latest openVideo.
                if(videoOpenParam!= null) {
                    videoOpenParam.onClicked();
                    ADManager.getInstance().onADTJ(videoOpenParam,2,1);
                }
            }
        });
    }

    @Override
    public void closeVideo(ADParam adParam) {

    }

    @Override
    public void openVideo(ADParam adParam) {
        // The param is stored before the availability check, so it becomes the target of later
        // listener callbacks even when this open fails.
        videoOpenParam = adParam;
        Log.i(TAG, "openVideo,id=" +adParam.getId());
        // Unlike the interstitial, the video is shown without a placement name. When no video is
        // available, the open fails with no onADTJ report.
        if(IronSource.isRewardedVideoAvailable()){
            IronSource.showRewardedVideo();
        }else{
            adParam.openFail();
            Log.i(TAG, "Video open fail,video is not ready");
        }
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
    public void onResume(Activity context) {
        super.onResume(context);
        // The SDK receives the stored activity, not the one passed to this call.
        IronSource.onResume(mActivity);
    }

    @Override
    public void onPause(Activity context) {
        super.onPause(context);
        IronSource.onPause(mActivity);
    }
}
