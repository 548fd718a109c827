// Stand-in for the Vungle SDK, which can't be had here (its ad servers can't be reached): no real
// ads. Init, loads and plays answer through the given callbacks, posted on the main looper; a
// loaded ad plays to its end once.
package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class Vungle {
    private static final Set<String> LOADED = new HashSet<>();
    private static boolean initialized;

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /**
     * Finishes a moment later, with onError for an empty app id.
     */
    public static void init(final String appId, Context context, final InitCallback callback) {
        initialized = false;
        post(() -> {
            if (appId.isEmpty()) {
                callback.onError(new IllegalArgumentException("empty app id"));
            } else {
                initialized = true;
                callback.onSuccess();
            }
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void loadAd(final String placementId, final LoadAdCallback callback) {
        post(() -> {
            if (!initialized || placementId.isEmpty()) {
                callback.onError(placementId, new IllegalStateException("no ad for placement '" + placementId + "'"));
            } else {
                LOADED.add(placementId);
                callback.onAdLoad(placementId);
            }
        });
    }

    public static boolean canPlayAd(String placementId) {
        return LOADED.contains(placementId);
    }

    public static void setIncentivizedFields(String userId, String title, String body, String keepWatching, String close) {
        Log.i("Vungle", "incentivized fields: " + title);
    }

    public static void playAd(final String placementId, AdConfig config, final PlayAdCallback callback) {
        post(() -> {
            if (LOADED.remove(placementId)) {
                callback.onAdStart(placementId);
                callback.onAdEnd(placementId, true, false);
            } else {
                callback.onError(placementId, new IllegalStateException("no ad loaded for placement '" + placementId + "'"));
            }
        });
    }
}
