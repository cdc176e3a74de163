/*
 * Stand-in for com.umeng.socialize.UMAuthListener (the sign-in service); not the vendor's code.
 * Told of a sign-in or sign-out, on the main thread; action is 1 for a sign-out and 2 for a
 * sign-in, whose map holds uid, name, gender and iconurl.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {
    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
