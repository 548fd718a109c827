// Stand-in for the pay SDK, which can't be had here: every order is answered unpaid, and exit is
// handled by running the exit callback, as a player's confirmed exit would.
package com.evtevel.pay;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class PayNative {
    public static final int RESULT_UNPAID = 1;

    /**
     * Receives the result of each order: 0 paid, RESULT_UNPAID not paid.
     */
    public interface PayResultCallback {
        void onPayResult(int payId, int result);
    }

    private static PayResultCallback payResultCallback;
    private static Runnable gameExitCallback;

    public static void setPayResultCallback(PayResultCallback callback) {
        payResultCallback = callback;
    }

    public static void orderPay(final int payId) {
        Log.i("PayNative", "orderPay " + payId + ": unpaid");
        new Handler(Looper.getMainLooper()).post(() -> payResultCallback.onPayResult(payId, RESULT_UNPAID));
    }

    public static boolean isExitGame() {
        return true;
    }

    public static void setGameExitCallback(Runnable callback) {
        gameExitCallback = callback;
    }

    public static void openExitGame() {
        gameExitCallback.run();
    }
}
