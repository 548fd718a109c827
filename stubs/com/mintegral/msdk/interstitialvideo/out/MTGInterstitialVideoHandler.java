// Stand-in for the Mintegral SDK's interstitial-video handler, which can't be had here: no real
// ads. Loaded ads are kept per unit id, as the SDK's cache does; callbacks are posted on the main
// looper.
package com.mintegral.msdk.interstitialvideo.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mintegral.msdk.MIntegralSDK;

import java.util.HashSet;
import java.util.Set;

public class MTGInterstitialVideoHandler {
    private static final Set<String> LOADED = new HashSet<>();
    private final String unitId;
    private InterstitialVideoListener listener;

    public MTGInterstitialVideoHandler(Context context, String unitId) {
        this.unitId = unitId;
    }

    public void setInterstitialVideoListener(InterstitialVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!MIntegralSDK.isStarted() || unitId.isEmpty()) {
                listener.onVideoLoadFail("no ad for unit '" + unitId + "'");
            } else {
                LOADED.add(unitId);
                listener.onLoadSuccess(unitId);
                listener.onVideoLoadSuccess(unitId);
            }
        });
    }

    public void show() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (LOADED.remove(unitId)) {
                listener.onAdShow();
                listener.onAdClose(true);
            } else {
                listener.onShowFail("no ad loaded for unit '" + unitId + "'");
            }
        });
    }
}
