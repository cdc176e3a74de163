/*
 * Stand-in for com.umeng.socialize.bean.SHARE_MEDIA (the share/sign-in service); not the vendor's
 * code. The platforms, in the order whose ordinal the app sends to the server and stores; the
 * name is part of the login passport.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    GOOGLEPLUS, GENERIC, SMS, EMAIL, SINA, QZONE, QQ, RENREN, WEIXIN, WEIXIN_CIRCLE
}
