/*
 * Stand-in for com.umeng.socialize.media.UMImage (the share service); not the vendor's code. The
 * thumbnail of a shared link; no platform receives it here, so it is not kept.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String imageUrl) {
    }
}
