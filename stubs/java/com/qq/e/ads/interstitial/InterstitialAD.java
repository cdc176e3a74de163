/*
 * Stand-in for com.qq.e.ads.interstitial.InterstitialAD (the ad service, not served here); not the
 * vendor's code. The service has no ad to show: loadAD answers onNoAD on the main thread, so the
 * callers' flow goes on; showing and closing do nothing.
 */
package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class InterstitialAD {

    private AbstractInterstitialADListener listener;

    public InterstitialAD(Activity activity, String appId, String posId) {
    }

    public void setADListener(AbstractInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // A destroyed ad reports nothing.
                if (listener != null) {
                    listener.onNoAD(new AdError(1, "no ad"));
                }
            }
        });
    }

    public void show() {
    }

    public void showAsPopupWindow() {
    }

    public void closePopupWindow() {
    }

    public void destroy() {
        listener = null;
    }
}
