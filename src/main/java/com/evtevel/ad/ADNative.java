package com.evtevel.ad;

import com.norneVio.ADManager;

/**
 * The ad calls that the game's JS makes, by position name, on the ad core.
 */
public class ADNative {

    public static boolean isAdReady(String name) {
        return ADManager.getInstance().isAdReady(name);
    }

    public static void openAd(String name) {
        ADManager.getInstance().openAd(name);
    }

    public static void closeAd(String name) {
        ADManager.getInstance().closeAd(name);
    }

    public static String getAdPositionParam(String name, String key) {
        return ADManager.getInstance().getAdPositionParam(name, key);
    }
}
