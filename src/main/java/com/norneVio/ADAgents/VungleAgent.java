/*
 * Adapts the Vungle SDK to BaseADAgent for interstitial and rewarded-video ads, using each
 * ADParam's code as the placement id. loadAdSource starts the SDK, and loads requested before it
 * is initialized are remembered and replayed from the init success callback. Interstitials get a
 * fresh load and play callback per call, each capturing its own param. Videos share the
 * loadVideoCallback and videoPlayCallback fields, which read the loadVideoParam and openVideoParam
 * fields when each callback arrives. Opens play only when Vungle.canPlayAd reports the placement
 * ready, and fail immediately otherwise.
 */
package com.norneVio.ADAgents;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.norneVio.ADParam;
import com.norneVio.ADSourceParam;
import com.norneVio.BaseADAgent;
import com.vungle.warren.AdConfig;
import com.vungle.warren.InitCallback;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;

public class VungleAgent extends BaseADAgent
{
    public static final String AGENTNAME="vungle";
    private static final String TAG="VungleAgent";
    /**
     * Set by every openVideo; videoPlayCallback reports to whichever param was stored last.
     */
    private ADParam openVideoParam;
    /**
     * Set only when loadIntersitial runs before initialization, so the init callback can replay
     * it; a later direct load never clears it.
     */
    private ADParam plaqueParam;
    /**
     * Set by every loadVideo, initialized or not, so the init callback replays the last one and
     * loadVideoCallback reports to it.
     */
    private ADParam loadVideoParam;
    @Override
    public boolean init(Activity activity)
    {
        // Reports ready at once; the SDK itself starts in loadAdSource.
        super.init(activity);
        onInitFinish();
        return true;

    }

    @Override
    public void loadAdSource(ADSourceParam param)
    {
        // The SDK is given the application context rather than the activity.
        Vungle.init(param.getAppId(), mActivity.getApplicationContext(), new InitCallback() {

            @Override
            public void onSuccess() {
                Log.i(TAG,"init success");
                    // Replays the loads that arrived before initialization finished. An init error
                    // only logs, with no status change on those params.
                    if(plaqueParam!=null)
                    {
                        loadIntersitial(plaqueParam);
                    }
                    if(loadVideoParam!=null)
                    {
                        loadVideo(loadVideoParam);
                    }

            }

            @Override
            public void onError(Throwable throwable) {
                Log.i(TAG,"init error:"+throwable.getMessage());

            }

            @Override
            public void onAutoCacheAdAvailable(String placementId)
            {
                Log.i(TAG,"init onAutoCacheAdAvailable:"+placementId);

            }
        });
    }

    @Override
    public void loadIntersitial(final ADParam adParam)
    {
        // Remember the param for the init callback instead of failing it.
        if(!Vungle.isInitialized())
        {
            plaqueParam=adParam;
            Log.d(TAG,"Plaque is not Initialized");
            return;
        }
        String placementId=adParam.getCode();
        Log.d(TAG,"loadIntersitial id="+adParam.getId());
        // A per-call callback, so each result lands on the param that requested it.
        Vungle.loadAd(placementId, new LoadAdCallback() {
            @Override
            public void onAdLoad(String id) {
                adParam.setStatusLoadSuccess();

                Log.d(TAG,"load plaque success. msg="+id);
            }

            @Override
            public void onError(String id, Throwable throwable) {
                adParam.setStatusLoadFail();
                Log.e(TAG,"load plaque error. msg="+id + "  error="+throwable.getMessage());

             }
        });
    }


    @Override
    public void openIntersitial(final ADParam adParam)
    {
        String placementId=adParam.getCode();
        // canPlayAd is the only gate; no load status kept by this agent is consulted.
        if(Vungle.canPlayAd(placementId))
        {
            AdConfig adConfig=new AdConfig();
            adConfig.setBackButtonImmediatelyEnabled(false);
            adConfig.setOrdinal(1);
            adConfig.setTransitionAnimationEnabled(false);
            // Passing nulls replaces the reward prompt texts that openVideo sets through the same
            // static call.
            Vungle.setIncentivizedFields(null,null,null,null,null);
            Vungle.playAd(placementId, adConfig, new PlayAdCallback() {
                @Override
                public void onAdStart(String id)
                {
                    Log.d(TAG,"open plaque ,play start id"+adParam.getId());
                }

                @Override
                public void onAdEnd(String id, boolean completedView, boolean isCTAClicked)
                {
                    // The interstitial counts as opened whether or not it was watched to the end;
                    // a CTA click is reported first.
                    adParam.setStatusLoadSuccess();
                    if (isCTAClicked)
                    {
                        adParam.onClicked();
                        Log.d(TAG,"plaque is clicked");
                    }

                        adParam.openSuccess();
                        adParam.setStatusClosed();
                        Log.d(TAG,"plaque close");
                }
                @Override
                public void onError(String id, Throwable throwable) {
                    adParam.openFail();
                    Log.e(TAG,"plaque open error,msg="+throwable.getMessage());
                }
            });
        }else
        {
            Log.d(TAG,"open plaque fail");
            adParam.openFail();
        }
    }

    @Override
    public void closeIntersitial(ADParam adParam)
    {

    }

    @Override
    public void loadSplash(ADParam adParam) {

    }

    @Override
    public void openSplash(ADParam adParam) {

    }

    @Override
    public void loadBanner(ADParam adParam) {

    }

    @Override
    public void loadVideo(final ADParam loadVideoParam)
    {
        // Stored before the initialization check so the init success callback can replay it.
        this.loadVideoParam=loadVideoParam;
        if(!Vungle.isInitialized())
        {
            Log.d(TAG,"Video is not Initialized");
            return;
        }
        String placementId=loadVideoParam.getCode();
        Log.d(TAG,"loadVideo id="+loadVideoParam.getId());
        // The shared callback reads loadVideoParam when the result arrives, so a newer loadVideo
        // call takes over a result that is still pending.
        Vungle.loadAd(placementId, loadVideoCallback);
    }

    @Override
    public void openVideo(final ADParam openVideoParam)
    {
        String placementId=openVideoParam.getCode();
        this.openVideoParam=openVideoParam;
        Log.d(TAG,"open id="+openVideoParam.getId());
        if(Vungle.canPlayAd(placementId))
        {
            AdConfig adConfig=new AdConfig();
            adConfig.setBackButtonImmediatelyEnabled(false);
            adConfig.setOrdinal(1);
            adConfig.setTransitionAnimationEnabled(false);
            // Sets the reward prompt texts; openIntersitial replaces them with nulls before its
            // own plays.
            Vungle.setIncentivizedFields("user","Reward Video","if you want to get the reward,please complete this video","keepwatching","close");
            Vungle.playAd(placementId, adConfig, videoPlayCallback);
        }else{
            Log.d(TAG,"video plaque fail");
            openVideoParam.openFail();
        }
    }

    @Override
    public void closeVideo(ADParam adParam) {

    }

    @Override
    public void loadOfferWall(ADParam adParam) {

    }

    @Override
    public void openOfferWall(ADParam adParam) {

    }


    @Override
    public void onResume(Activity activity) {

       }

    @Override
    public void onPause(Activity activity) {

     }

    @Override
    public void onDestroy(Activity activity) {


    }

    @Override
    public String getAgentName() {
        return AGENTNAME;
    }
    //视频加载回调
    LoadAdCallback loadVideoCallback=new LoadAdCallback() {
        // Only logs when no loadVideo has run yet.
        @Override
        public void onAdLoad(String id) {
            if(loadVideoParam!=null)
            {
                loadVideoParam.setStatusLoadSuccess();
                Log.d(TAG,"load video success.paramId="+loadVideoParam.getId()+" msg="+id );

            }else
            {
                Log.d(TAG,"success loadVideoParam==null");
            }
        }

        @Override
        public void onError(String id, Throwable throwable) {
            if(loadVideoParam!=null)
            {
                loadVideoParam.setStatusLoadFail();

            }else
            {
                Log.d(TAG,"fail loadVideoParam==null");
            }
            Log.e(TAG,"load video error. msg=" + id + "  error="+throwable.getMessage());
        }
    };
    //视频播放回调
    PlayAdCallback videoPlayCallback=new PlayAdCallback() {
        @Override
        public void onAdStart(String id)
        {
            Log.d(TAG,"open video ,play start");
        }

        @Override
        public void onAdEnd(String id, boolean completedView, boolean isCTAClicked)
        {
            // A video end with no stored open param is ignored.
            if(openVideoParam!=null)
            {
                openVideoParam.setStatusLoadSuccess();
                // The reward counts when the ad was clicked or fully watched. If both happen,
                // openSuccess is called once.
                if (isCTAClicked)
                {
                    openVideoParam.onClicked();

                    Log.d(TAG,"video is clicked");
                    openVideoParam.openSuccess();

                }
                if(completedView && !isCTAClicked) {
                    openVideoParam.openSuccess();
                    Log.d(TAG,"video is completed");
                }else{
                    // Neither completed nor clicked: a toast says no reward is given, and
                    // openSuccess is not called.
                    if(!isCTAClicked) {
                        Toast.makeText(mActivity, "Sorry, the video has not finished playing, so you can't get a reward.", Toast.LENGTH_SHORT).show();
                    }
                }
                // Closed is set in every case, after any success report.
                openVideoParam.setStatusClosed();
                Log.d(TAG,"video close,paramId="+openVideoParam.getId());
            }

        }
        @Override
        public void onError(String id, Throwable throwable) {
            // A play error fails the stored open param; its load status is left unchanged.
            if(openVideoParam!=null)
            {
                openVideoParam.openFail();
            }
            Log.e(TAG,"video open error,msg="+throwable.getMessage());
        }
    };
}
