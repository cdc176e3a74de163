/*
 * Static wrappers around Android's Log that tag every message "zgame" and prefix it with the
 * method's name. logException writes a Throwable's full stack trace at error level.
 */
package com.bellelor.zhuawawa.tools;

import android.util.Log;

public class MyLogTool {

    private static String TAG = "zgame";

    public static void logErro(String msg) {
        Log.e(TAG, "logErro: " + msg);
    }

    public static void logException(Throwable e) {
        Log.e(TAG, "Exception: " + Log.getStackTraceString(e));
    }

    public static void logInfo(String msg){
        Log.i(TAG, "logInfo: " + msg);
    }

    public static void logDebug(String msg){
        Log.d(TAG, "logDebug: " + msg);
    }
}
