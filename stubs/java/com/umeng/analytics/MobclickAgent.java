/*
 * Stand-in for com.umeng.analytics.MobclickAgent (the analytics service); not the vendor's code.
 * Sends nothing: each event and profile change is written to the log.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    public static void onEvent(Context context, String eventId) {
        Log.i(TAG, "event " + eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        Log.i(TAG, "event " + eventId + " " + map);
    }

    public static void onProfileSignIn(String passport) {
        Log.i(TAG, "sign in " + passport);
    }

    public static void onProfileSignOff() {
        Log.i(TAG, "sign off");
    }
}
