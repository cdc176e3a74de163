/*
 * Stand-in for com.umeng.message.UTrack (the push service); not the vendor's code. Holds the
 * callback of PushAgent.addAlias.
 */
package com.umeng.message;

public class UTrack {

    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
