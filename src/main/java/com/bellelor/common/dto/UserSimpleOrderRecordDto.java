package com.bellelor.common.dto;

/**
 * A stored prize offered for delivery together with others; selectState is whether the user
 * picked it.
 */
public class UserSimpleOrderRecordDto {
    public boolean selectState;
    private long id;
    private int mailStrategyId;
    private String goodsPic;
    private String goodsName;
    private long createTime;

    public long getId() {
        return id;
    }

    public int getMailStrategyId() {
        return mailStrategyId;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public long getCreateTime() {
        return createTime;
    }
}
