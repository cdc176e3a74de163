/*
 * Read-only record of one won prize and its order, as sent by the server: getters only, no
 * setters. Amounts are ints whose units are given in the field comments, and nothing here checks
 * orderState or the other codes against their listed values.
 */
package com.bellelor.common.dto;

/**
 * A won prize and its order. orderState: 1 stored (寄存中), 2 and 3 awaiting shipment, 4 and 5
 * shipped, 6 exchanged for coins.
 */
public class UserOrderRecordDto {
    private long id;
    private int goodsId;
    private int goodsCount;
    private String goodsName;
    private String goodsPic;
    private String createDate;      //yyyy-MM-dd HH:mm:ss
    private long createTime;        //毫秒
    /**
     * Any number outside the states listed above is passed through unchanged.
     */
    private int orderState;
    private int orderType;
    private String tradeNo;
    private int coinCount;          //可兑换的娃娃币,0为不能兑换
    private int carriage;           //邮费
    /**
     * Read carriage together with this field: carriage 1000 with carriageType 0 is 1000 coins, and
     * with carriageType 1 it is 1000 fen, that is 10 yuan.
     */
    private int carriageType;       //0为娃娃币,否则为人民币(分)
    private String expressNo;
    private String comment;
    private int addressId;

    public long getId() {
        return id;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public String getCreateDate() {
        return createDate;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getOrderState() {
        return orderState;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public int getCoinCount() {
        return coinCount;
    }

    public int getCarriage() {
        return carriage;
    }

    public int getCarriageType() {
        return carriageType;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public String getComment() {
        return comment;
    }

    public int getAddressId() {
        return addressId;
    }
}
