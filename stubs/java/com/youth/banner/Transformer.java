/*
 * Stand-in for com.youth.banner.Transformer (banner 1.4.x, not served here); not the vendor's code.
 * Names the page animation that the callers pass to Banner.setBannerAnimation; the stand-in Banner
 * shows one image at a time, so the animation draws nothing.
 */
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer implements ViewPager.PageTransformer {

    public static final Class<? extends ViewPager.PageTransformer> DepthPage = Transformer.class;

    @Override
    public void transformPage(View page, float position) {
    }
}
