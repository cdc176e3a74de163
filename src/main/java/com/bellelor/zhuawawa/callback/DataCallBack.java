/*
 * Callback handing a raw response string to its single method, solve.
 */
package com.bellelor.zhuawawa.callback;

/**
 *获取到服务器的信息后回调
 */
public interface DataCallBack {
    void solve(String responseString);
}
