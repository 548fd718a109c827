package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;

/**
 * The start command (see README): launches AppActivity under Robolectric and makes the JavaBridge
 * calls given in -Djs="Method arg ...; Method arg ...", as the game's JS would. The log, and with it
 * each script handed back to JS, goes to the console.
 */
@RunWith(RobolectricTestRunner.class)
public class RunGame {

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AppActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        for (String call : System.getProperty("js", "").split(";")) {
            String[] words = call.trim().split("\\s+");
            if (words[0].isEmpty()) {
                continue;
            }
            System.out.println("> " + call.trim());
            Object result = invoke(words);
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("< " + words[0] + " returned " + result);
        }
    }

    private static Object invoke(String[] words) throws Exception {
        for (Method method : JavaBridge.class.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (method.getName().equals(words[0]) && types.length == words.length - 1) {
                Object[] args = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    String word = words[i + 1];
                    args[i] = types[i] == int.class ? (Object) Integer.valueOf(word)
                            : types[i] == float.class ? (Object) Float.valueOf(word) : word;
                }
                return method.invoke(null, args);
            }
        }
        throw new IllegalArgumentException("no JavaBridge method " + words[0] + " with " + (words.length - 1) + " arguments");
    }
}
