/*
 * Sends an asynchronous GET and keeps the response body in a static field shared by all calls. The
 * returned string is whatever that field held at call time, which is a previous response or null.
 * A connection failure shows a toast.
 */
package com.bellelor.zhuawawa.manager;

import android.content.Context;
import android.widget.Toast;

import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.ConnectException;

public class OkManager {

    private Context context;
    private static Object object;
    private static String result;

    public OkManager(Context context) {
        this.context = context;
    }


    /* 发起请求，返回之前保存的接口访问结果（请求为异步） */
    public static String OkhttpUtils(String url, final Context context, Class className) {
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                if (e instanceof ConnectException) {

                    Toast.makeText(context, "断线需要重连", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponse(String response) {
                // Overwrites the shared field, so the next call to OkhttpUtils returns this body.
                result = response;
            }
        });
        return result;
    }

}
