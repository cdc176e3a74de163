/*
 * Stand-in for com.youth.banner.listener.OnBannerListener (banner 1.4.x, not served here); not the
 * vendor's code. Told the position of the image that was clicked.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
