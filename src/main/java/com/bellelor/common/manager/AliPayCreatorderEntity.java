package com.bellelor.common.manager;

/**
 * An Alipay order: data is the signed order string that PayTask.payV2 takes.
 */
public class AliPayCreatorderEntity extends EntityBase {
    private String data;

    public String getData() {
        return data;
    }
}
