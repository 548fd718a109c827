// Stand-in for the Unity Ads SDK, which can't be had here (its ad servers can't be reached): no
// real ads. Its placements are a new Unity game's defaults; callbacks go to the current listener,
// posted on the main looper.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.services.core.properties.SdkProperties;

import java.util.Arrays;
import java.util.List;

public class UnityAds {
    private static final List<String> PLACEMENTS = Arrays.asList("video", "rewardedVideo");
    private static IUnityAdsListener listener;

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { INITIALIZE_FAILED, SHOW_ERROR }

    /**
     * Finishes a moment later; then each placement is announced ready.
     */
    public static void initialize(Activity activity, final String gameId, IUnityAdsListener adsListener, boolean testMode) {
        listener = adsListener;
        SdkProperties.setInitialized(false);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (gameId.isEmpty()) {
                listener.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, "empty game id");
                return;
            }
            SdkProperties.setInitialized(true);
            for (String placement : PLACEMENTS) {
                listener.onUnityAdsReady(placement);
            }
        });
    }

    public static void setListener(IUnityAdsListener adsListener) {
        listener = adsListener;
    }

    public static void show(Activity activity, final String placementId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (SdkProperties.isInitialized() && PLACEMENTS.contains(placementId)) {
                listener.onUnityAdsStart(placementId);
                listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
            } else {
                listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, placementId);
            }
        });
    }
}
