/*
 * Turns a response string into an object of the given class with Gson, after first looking for
 * "loginFlag" in the text.
 */
package com.bellelor.zhuawawa.manager;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.net.ConnectException;

public class OkUtilsManager {

    //将请求到的数据进行gson解析
    public static Object GetGJsonObject(String response, Class className) {

        int i = response.indexOf("loginFlag");
        if (i > 0) {
            // Takes the first character of the value after the colon that follows the match, with
            // or without spaces. A match at index 0 fails the i > 0 test and is skipped.
            String s = response.substring(response.indexOf(':', i) + 1).trim().substring(0, 1);
            Integer.parseInt(s);
        }

        Gson gson = new Gson();
        return gson.fromJson(response, className);
    }

    /*
     * handle request error
     */
    public static void onError(Request request, Exception e) {
        if (e instanceof ConnectException) {
        }
    }
}
