package com.norneVio;

import android.app.Activity;

/**
 * What each ad network's agent extends. ADManager inits the agent; the agent calls onInitFinish
 * when it is ready, and ADManager then hands it its ADSourceParam and loads its positions.
 * "Intersitial" is the plaque (interstitial) type.
 */
public abstract class BaseADAgent {
    protected Activity mActivity;

    public boolean init(Activity activity) {
        mActivity = activity;
        return true;
    }

    public void onInitFinish() {
        ADManager.getInstance().onInitFinish(this);
    }

    public abstract String getAgentName();

    public abstract void loadAdSource(ADSourceParam param);

    public abstract void loadIntersitial(ADParam adParam);

    public abstract void openIntersitial(ADParam adParam);

    public abstract void closeIntersitial(ADParam adParam);

    public abstract void loadVideo(ADParam adParam);

    public abstract void openVideo(ADParam adParam);

    public abstract void closeVideo(ADParam adParam);

    public abstract void loadBanner(ADParam adParam);

    public void openBanner(ADParam adParam) {
    }

    public void closeBanner(ADParam adParam) {
    }

    public abstract void loadSplash(ADParam adParam);

    public abstract void openSplash(ADParam adParam);

    public abstract void loadOfferWall(ADParam adParam);

    public abstract void openOfferWall(ADParam adParam);

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }
}
