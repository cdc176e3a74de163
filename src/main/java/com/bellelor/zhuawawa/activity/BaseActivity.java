/*
 * Activity base that finishes the screen when a "closeApp" broadcast arrives, so one broadcast
 * closes every live subclass.
 */
package com.bellelor.zhuawawa.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

/**
 * Base of the pop-up screens: closes itself on the "closeApp" broadcast.
 */
public class BaseActivity extends Activity {
    private BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        registerReceiver(closeReceiver, new IntentFilter("closeApp"));
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy keeps the receiver from outliving the destroyed
        // activity.
        unregisterReceiver(closeReceiver);
        super.onDestroy();
    }
}
