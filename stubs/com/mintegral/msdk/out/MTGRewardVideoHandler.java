// Stand-in for the Mintegral SDK's reward-video handler, which can't be had here: no real ads.
// Loaded ads are kept per unit id, as the SDK's cache does; callbacks are posted on the main looper.
package com.mintegral.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mintegral.msdk.MIntegralSDK;

import java.util.HashSet;
import java.util.Set;

public class MTGRewardVideoHandler {
    private static final Set<String> LOADED = new HashSet<>();
    private final String unitId;
    private RewardVideoListener listener;

    public MTGRewardVideoHandler(Context context, String unitId) {
        this.unitId = unitId;
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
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

    public boolean isReady() {
        return LOADED.contains(unitId);
    }

    public void show(String rewardId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (LOADED.remove(unitId)) {
                listener.onAdShow();
                listener.onAdClose(true, "reward", 1);
            } else {
                listener.onShowFail("no ad loaded for unit '" + unitId + "'");
            }
        });
    }
}
