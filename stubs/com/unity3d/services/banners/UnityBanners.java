// Stand-in for the Unity Ads SDK's banners, which can't be had here: a banner is a plain
// solid-colour view of banner height (50 dp) that reports itself shown once it is on screen.
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.unity3d.services.core.properties.SdkProperties;

public class UnityBanners {
    private static IUnityBannerListener listener;

    public static void setBannerListener(IUnityBannerListener bannerListener) {
        listener = bannerListener;
    }

    public static void loadBanner(final Activity activity, final String placementId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!SdkProperties.isInitialized() || placementId.isEmpty()) {
                listener.onUnityBannerError("no banner for placement '" + placementId + "'");
                return;
            }
            FrameLayout banner = new FrameLayout(activity);
            banner.setBackgroundColor(0xFF1565C0);
            banner.setMinimumHeight((int) (50 * activity.getResources().getDisplayMetrics().density));
            banner.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                    listener.onUnityBannerShow(placementId);
                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                }
            });
            listener.onUnityBannerLoaded(placementId, banner);
        });
    }
}
