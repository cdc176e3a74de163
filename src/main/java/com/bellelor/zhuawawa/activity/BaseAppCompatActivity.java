package com.bellelor.zhuawawa.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the full screens: closes itself on the "closeApp" broadcast, and calls update() on the
 * main thread every period once startUpdate has been called.
 */
public class BaseAppCompatActivity extends AppCompatActivity {
    private Handler updateHandler = new Handler();
    private Runnable updater;
    private BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerReceiver(closeReceiver, new IntentFilter("closeApp"));
    }

    /**
     * Calls update() every period milliseconds until the screen is destroyed.
     */
    public void startUpdate(final int period) {
        updateHandler.removeCallbacks(updater);
        updater = new Runnable() {
            @Override
            public void run() {
                update();
                updateHandler.postDelayed(this, period);
            }
        };
        updateHandler.postDelayed(updater, period);
    }

    public void update() {
    }

    @Override
    protected void onDestroy() {
        updateHandler.removeCallbacks(updater);
        unregisterReceiver(closeReceiver);
        super.onDestroy();
    }
}
