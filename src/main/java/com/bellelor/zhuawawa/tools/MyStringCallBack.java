/*
 * Base HTTP string callback that screens every reply before subclasses see it. A failed request
 * shows a centered toast and logs the URL and exception. A reply whose result equals the relogin
 * id bumps a shared error counter instead of reaching myOnResponse. Exceptions from parsing or
 * from the subclass are logged, not thrown.
 */
package com.bellelor.zhuawawa.tools;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.bellelor.zhuawawa.enumtype.ReturnResultEnum;
import com.bellelor.zhuawawa.manager.ConstantManager;
import com.bellelor.zhuawawa.manager.EntityBase;
import com.zhy.http.okhttp.callback.StringCallback;

public abstract class MyStringCallBack extends StringCallback {

    private Context context;

    public MyStringCallBack(Activity context) {
        this.context = context;
    }

    @Override
    public void onError(Request request, Exception e) {
        ShowTools.toast(context, "连接失败请稍后再试!");

        MyLogTool.logErro("onError:" + request.urlString());
        MyLogTool.logException(e);
    }

    @Override
    public void onResponse(String response) {
        try {
            Gson gson = new Gson();
            EntityBase eb = gson.fromJson(response, EntityBase.class);
            if (eb.getResult() == ReturnResultEnum.relogin.getId()) {
                ConstantManager.errorNum++;
                // The second and later relogin results start a background re-login. RequestTools
                // resets the counter to zero once that login gets any reply, so it takes two more
                // relogin results to fire again.
                if (ConstantManager.errorNum >= 2) {
                    RequestTools.requestReLogin(context);
                }
            } else {
                myOnResponse(response);
            }
        } catch (Exception e) {
            MyLogTool.logErro("response=" + response);
            MyLogTool.logException(e);
        }

    }

    public abstract void myOnResponse(String response);

}
