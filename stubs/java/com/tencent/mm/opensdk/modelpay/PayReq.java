/*
 * Stand-in for com.tencent.mm.opensdk.modelpay.PayReq (billing); not the vendor's code. A payment
 * request for the WeChat app.
 */
package com.tencent.mm.opensdk.modelpay;

public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
}
