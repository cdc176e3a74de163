/*
 * Wraps the OkHttp string callback so each response is first read as a base entity: a relogin
 * result code raises the shared ConstantManager.errorNum and, from the second such response, calls
 * RequestTools.requestReLogin, while any other code passes the raw body to the subclass's
 * myOnResponse. Network failures show a toast and are logged.
 */
package com.bellelor.common.tools;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.bellelor.common.enumtype.ReturnResultEnum;
import com.bellelor.common.manager.ConstantManager;
import com.bellelor.common.manager.EntityBase;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * 功能描述：自定义的OkHttpUtils的StringCallBack
 */

public abstract class MyStringCallBack extends StringCallback {

    /**
     * Used for the toast and handed to requestReLogin, which casts it to Activity; the constructor
     * accepts only an Activity, so that cast holds.
     */
    private Context context;

    public MyStringCallBack(Activity context) {
        this.context = context;
    }

    //返回码不是重新登录时的处理
    public abstract void myOnResponse(String response);

    @Override
    public void onError(Request request, Exception e) {
        ShowTools.toast(context, "连接失败请稍后再试!");
        MyLogTool.logErro("onError:"+request.urlString());
        MyLogTool.logException(e);
    }

    @Override
    public void onResponse(String response) {
        try {
            Gson gson = new Gson();
            EntityBase eb = gson.fromJson(response, EntityBase.class);
            // An empty body makes fromJson return null, and the resulting exception is caught
            // below and only logged.
            if (eb.getResult() == ReturnResultEnum.relogin.getId()) {
                //累计需要重新登录的次数，达到2次则重新登录
                ConstantManager.errorNum++;
                // First relogin response sets the counter to 1 and does nothing; the second sets 2
                // and relogs in. Only a relogin response resets it to 0, so until then every
                // further relogin code triggers another attempt.
                if (ConstantManager.errorNum >= 2)
                    RequestTools.requestReLogin(context);
            } else {
                // Exceptions thrown by the subclass handler are also caught below and never reach
                // the caller.
                myOnResponse(response);
            }
        }catch (Exception e){
            MyLogTool.logErro("response="+response);
            MyLogTool.logException(e);
        }


    }
}
