/*
 * Stand-in for com.tencent.mm.opensdk.openapi.IWXAPI (billing; the served SDK lacks
 * isWXAppSupportAPI); not the vendor's code. The link to the WeChat app.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean isWXAppSupportAPI();

    boolean sendReq(PayReq req);
}
