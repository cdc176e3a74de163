/*
 * Picks WeChat credentials by the running package name and uses them to start a WeChat payment.
 * getWxAppKey feeds getIWXAPI, which creates and registers an API handle. myWXPay checks that
 * WeChat is installed and supports the API, copies the payment fields from wxInfo into a PayReq,
 * sends it, and logs a ChargeBegin analytics event. Each payment builds a fresh handle, and no
 * state is kept between calls.
 */
package com.bellelor.zhuawawa.wxapi;

import android.app.Activity;
import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.bellelor.common.tools.ShowTools;

import java.util.HashMap;

public class WXTools {
    public final static String getWxAppKey(Context mContext){
        // The package name picks the app key. Builds named "com.bellelor.dlzww" get their own ID,
        // and every other package gets the default one.
        String wxAppKey="WX_APP_ID_DEFAULT_PLACEHOLDER";
        if (mContext.getPackageName().equals("com.bellelor.dlzww")){
            wxAppKey="WX_APP_ID_DLZWW_PLACEHOLDER";

        }
        return wxAppKey;
    }

    /**
     * Uses the same package test as getWxAppKey, so the key and the secret always come as a
     * matching pair.
     */
    public final static String getWxSct(Context mContext){
        String wxSct="WX_APP_SECRET_DEFAULT_PLACEHOLDER";
        if (mContext.getPackageName().equals("com.bellelor.dlzww")){
           wxSct="WX_APP_SECRET_DLZWW_PLACEHOLDER";
        }
        return wxSct;

    }


    public static IWXAPI getIWXAPI(Activity activity){
        IWXAPI mIWXAPI;
        // The key is looked up twice, but the same context gives the same value both times.
        mIWXAPI = WXAPIFactory.createWXAPI(activity, getWxAppKey(activity));
        mIWXAPI.registerApp(getWxAppKey(activity));
        return mIWXAPI;
    }


    public static void myWXPay( Activity activity, WxInfo wxInfo){
        IWXAPI api=getIWXAPI(activity);
        // Each failed check shows a toast and sends nothing. Only a request that reaches sendReq
        // is counted in analytics.
        if(api == null){
            ShowTools.toast(activity,"没有获取到微信权限");
        }else if(!api.isWXAppInstalled()){
            ShowTools.toast(activity,"没有安装微信");
        }else if(!api.isWXAppSupportAPI()){
            ShowTools.toast(activity,"当前版本不支持支付功能");
        }else{
            // The fields are copied unchanged from wxInfo, so it must already hold a complete,
            // signed order.
            PayReq req = new PayReq();
            req.appId			= wxInfo.appId;
            req.partnerId		= wxInfo.partnerId;
            req.prepayId		= wxInfo.prepayId;
            req.nonceStr		= wxInfo.nonceStr;
            req.timeStamp		= wxInfo.timeStamp;
            req.packageValue	= wxInfo.packageValue;
            req.sign			= wxInfo.sign;
            api.sendReq(req);
            HashMap<String, String> map = new HashMap<>();
            map.put("type", "weixin");
            MobclickAgent.onEvent(activity,"ChargeBegin",map);
        }
    }


}
