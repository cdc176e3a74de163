package com.bellelor.common.dto;

/**
 * A mail (shipping) strategy: its name and the postage of one mailing of its prizes, in coins or
 * in mail cards.
 */
public class MasterMailStrategyDto {
    private String name;
    private int coin;
    private int mailCard;

    public String getName() {
        return name;
    }

    public int getCoin() {
        return coin;
    }

    public int getMailCard() {
        return mailCard;
    }
}
