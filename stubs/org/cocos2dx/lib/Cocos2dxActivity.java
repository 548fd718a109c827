// Stand-in for the Cocos2d-x engine's activity, which can't be had here: a plain Activity with no
// GL view; runOnGLThread runs the task on the main looper in place of the GL thread.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {

    public void runOnGLThread(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
