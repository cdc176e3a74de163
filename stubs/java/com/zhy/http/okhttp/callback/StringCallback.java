/*
 * Stand-in for com.zhy.http.okhttp.callback.StringCallback (okhttputils, not served here); not the
 * vendor's code. The answer of OkHttpUtils' requests, called on the main thread.
 */
package com.zhy.http.okhttp.callback;

import com.squareup.okhttp.Request;

public abstract class StringCallback {

    /**
     * A failed connection or an HTTP status outside 200-299; request is the one that was sent.
     */
    public abstract void onError(Request request, Exception e);

    /**
     * The body of a response with a status 200-299.
     */
    public abstract void onResponse(String response);
}
