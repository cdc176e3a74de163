/*
 * Stand-in for com.zhy.http.okhttp (okhttputils, not served here); not the vendor's code, written
 * from the project's calls: OkHttpUtils.get().url(u).addParams(k, v).build().execute(callback).
 * It hands on to okhttp 2.7.5 for the HTTP: one client whose cookie handler keeps the cookies
 * across calls (the backend knows the user by its session cookie). addParams appends k=v to the
 * query with the value URL-encoded. The callback runs on the main thread: onResponse(body) for a
 * status 200-299, onError(request, exception) for another status or a failed connection.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.URLEncoder;

public class OkHttpUtils {

    private static final OkHttpClient client = new OkHttpClient();

    static {
        client.setCookieHandler(new CookieManager(null, CookiePolicy.ACCEPT_ORIGINAL_SERVER));
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static class GetBuilder {
        private String url;

        public GetBuilder url(String url) {
            this.url = url;
            return this;
        }

        public GetBuilder addParams(String key, String val) {
            try {
                url += (url.indexOf('?') < 0 ? "?" : "&") + key + "=" + URLEncoder.encode(String.valueOf(val), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
            return this;
        }

        public RequestCall build() {
            return new RequestCall(new Request.Builder().url(url).build());
        }
    }

    public static class RequestCall {
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        /**
         * Sends the request on okhttp's threads and answers the callback on the main thread.
         */
        public void execute(final StringCallback callback) {
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Request r, IOException e) {
                    error(callback, e);
                }

                @Override
                public void onResponse(Response response) {
                    final String body;
                    try {
                        body = response.body().string();
                    } catch (IOException e) {
                        error(callback, e);
                        return;
                    }
                    if (!response.isSuccessful()) {
                        error(callback, new RuntimeException("HTTP " + response.code() + ": " + request.urlString()));
                        return;
                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(body);
                        }
                    });
                }
            });
        }

        private void error(final StringCallback callback, final Exception e) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(request, e);
                }
            });
        }
    }
}
