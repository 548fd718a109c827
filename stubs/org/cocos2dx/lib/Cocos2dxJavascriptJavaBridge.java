// Stand-in for the Cocos2d-x JS engine's bridge, which can't be had here: the script that would go
// to the game's JS is written to the log instead.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
