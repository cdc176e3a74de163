package com.bellelor.common.entity;

import com.bellelor.common.manager.EntityBase;

/**
 * A WeChat order: data is a JSON string of the payment request (WxInfo).
 */
public class WeiXinOrderEntity extends EntityBase {
    private String data;

    public String getData() {
        return data;
    }
}
