/*
 * Image loader for the banner widget: each slide's path arrives as an Object and Picasso fetches
 * it into that slide's ImageView.
 */
package com.bellelor.common.tools;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import it.sephiroth.android.library.picasso.Picasso;

/**
 * Loads the banners' pictures (full URLs) with Picasso.
 */
public class MyBannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The path is cast, so it must be a String URL.
        Picasso.with(context).load((String) path).into(imageView);
    }
}
