// Stand-in for the Mintegral SDK, which can't be had here (its ad servers can't be reached): it
// starts when its configuration has an app id and key; its handlers serve no real ads.
package com.mintegral.msdk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MIntegralSDK {
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static boolean started;

    /**
     * Asks the activity for the SDK's runtime permissions that are not granted yet.
     */
    public static void checkAndRequestPermissions(Activity activity) {
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            activity.requestPermissions(missing.toArray(new String[0]), 0);
        }
    }

    public static boolean isStarted() {
        return started;
    }

    public Map<String, String> getMTGConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    public void init(Map<String, String> configuration, Context context) {
        started = !configuration.get("appId").isEmpty() && !configuration.get("appKey").isEmpty();
        Log.i("MIntegralSDK", "init " + (started ? "started" : "failed: empty app id or key"));
    }
}
