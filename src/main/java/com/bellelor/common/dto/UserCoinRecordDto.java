package com.bellelor.common.dto;

/**
 * One line of the coin ledger: what happened, when (a display string) and the signed change.
 */
public class UserCoinRecordDto {
    private String info;
    private String createTime;
    private int coin;

    public String getInfo() {
        return info;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCoin() {
        return coin;
    }
}
