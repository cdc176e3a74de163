/*
 * Stand-in for com.umeng.socialize.media.UMWeb (the share service); not the vendor's code. The web
 * link that ShareAction shares; no platform receives it here, so its parts are not kept.
 */
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
