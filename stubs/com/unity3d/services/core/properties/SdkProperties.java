// Stand-in for the Unity Ads SDK's state, which can't be had here.
package com.unity3d.services.core.properties;

public class SdkProperties {
    private static boolean initialized;

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setInitialized(boolean value) {
        initialized = value;
    }
}
