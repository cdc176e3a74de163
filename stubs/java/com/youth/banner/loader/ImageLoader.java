/*
 * Stand-in for com.youth.banner.loader.ImageLoader (banner 1.4.x, not served here); not the
 * vendor's code. The app's loader puts the image at path into the Banner's ImageView.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
