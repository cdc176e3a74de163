package com.bellelor.zhuawawa.wxapi;

/**
 * A WeChat payment request as the server prepares it (the JSON of WeiXinOrderEntity.data); the
 * keys are the field names.
 */
public class WxInfo {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
}
