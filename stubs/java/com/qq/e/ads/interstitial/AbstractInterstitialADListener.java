/*
 * Stand-in for com.qq.e.ads.interstitial.AbstractInterstitialADListener (the ad service, not
 * served here); not the vendor's code. Told whether an ad came, on the main thread.
 */
package com.qq.e.ads.interstitial;

import com.qq.e.comm.util.AdError;

public abstract class AbstractInterstitialADListener {

    public abstract void onNoAD(AdError error);

    public abstract void onADReceive();
}
