// Stand-in for the statistics SDK, which can't be had here: each event is written to the log with
// its name and values.
package com.evtevel.tj;

import android.util.Log;

public class TJNative {
    public static final String TAG = "TJNative";

    public static void event(String eventId, String label) {
        Log.i(TAG, "event " + eventId + " " + label);
    }

    public static void startLevel(String level) {
        Log.i(TAG, "startLevel " + level);
    }

    public static void finishLevel(String level, String result) {
        Log.i(TAG, "finishLevel " + level + " " + result);
    }

    public static void pay(float money, float coin, int payType) {
        Log.i(TAG, "pay " + money + " " + coin + " " + payType);
    }

    public static void use(String item, int number, float price) {
        Log.i(TAG, "use " + item + " " + number + " " + price);
    }

    public static void buy(String item, int number, float price) {
        Log.i(TAG, "buy " + item + " " + number + " " + price);
    }

    public static void bonus(float bonus, int way) {
        Log.i(TAG, "bonus " + bonus + " " + way);
    }

    public static void bonus(String item, int number, float bonus, int way) {
        Log.i(TAG, "bonus " + item + " " + number + " " + bonus + " " + way);
    }
}
