/*
 * Holds one requirement line of a compose store entry: which goods it needs and how many.
 * MasterComposeStoreDto keeps a list of these, sums num into its maximum progress, and caps the
 * owned count of each goodsId at num for its current progress. Apart from toString, the class is
 * plain fields with getters and setters.
 */
package com.bellelor.zhuawawa.dto;

import com.bellelor.common.dto.GoodsDto;

/**
 * 合成仓库到商品
 */
public class MasterComposeStore2GoodsDto {
    private int composeStoreId;
    private int goodsId;//合成所需玩具
    private String goodsCommon;
    private int num;//需要的数量
    /**
     * Held as an int here, while MasterComposeStoreDto keeps its roomId as a String.
     */
    private int roomId;
    private GoodsDto curGoods2;

    public int getComposeStoreId() {
        return composeStoreId;
    }

    public void setComposeStoreId(int composeStoreId) {
        this.composeStoreId = composeStoreId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsCommon() {
        return goodsCommon;
    }

    public void setGoodsCommon(String goodsCommon) {
        this.goodsCommon = goodsCommon;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public GoodsDto getCurGoods2() {
        return curGoods2;
    }

    public void setCurGoods2(GoodsDto curGoods2) {
        this.curGoods2 = curGoods2;
    }

    @Override
    public String toString() {
        return "MasterComposeStore2GoodsDto [composeStoreId=" + composeStoreId + ", goodsId=" + goodsId
                + ", goodsCommon=" + goodsCommon + ", num=" + num + ", curGoods=" + curGoods2 + "]";
    }
}
