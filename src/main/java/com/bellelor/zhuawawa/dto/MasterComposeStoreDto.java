/*
 * Describes one compose recipe: the target goods, a description, and the requirement entries it
 * needs. getMaxProgress and getNowProgress give a progress bar its total and its current value.
 * Both loop over composeGoods, so that list must be set first. getNowProgress also reads inventory
 * counts from UserDataManager's goodsCountEntity, so that field must be filled before it is
 * called. Because each requirement's owned count is capped at its num, the current value never
 * exceeds the total.
 */
package com.bellelor.zhuawawa.dto;

import com.bellelor.common.dto.GoodsDto;
import com.bellelor.zhuawawa.data.UserDataManager;

import java.util.List;

/**
 * 合成仓库
 */
public class MasterComposeStoreDto {
    private int id;//合成仓库id
    private int goodId;//目的玩具
    private String common;//描述
    /**
     * A String here, while the requirement entries hold roomId as an int.
     */
    private String roomId;//目标房间
    private GoodsDto curGoods;
    private List<MasterComposeStore2GoodsDto> composeGoods;//合成所需玩具

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGoodId() {
        return goodId;
    }

    public void setGoodId(int goodId) {
        this.goodId = goodId;
    }

    public String getCommon() {
        return common;
    }

    public void setCommon(String common) {
        this.common = common;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public GoodsDto getCurGoods() {
        return curGoods;
    }

    public void setCurGoods(GoodsDto curGoods) {
        this.curGoods = curGoods;
    }

    public List<MasterComposeStore2GoodsDto> getComposeGoods() {
        return composeGoods;
    }

    public void setComposeGoods(List<MasterComposeStore2GoodsDto> composeGoods) {
        this.composeGoods = composeGoods;
    }
    /**
     * 合成所需玩具总数
     */
    public int getMaxProgress() {
        // Requirements of 3 and 2 give a total of 5.
        int num = 0;
        for (MasterComposeStore2GoodsDto composeGood : composeGoods) {
            num += composeGood.getNum();
        }
        return num;
    }

    /**
     * 背包中已有的合成所需玩具数,每种最多计所需数量
     */
    public int getNowProgress() {
        int num = 0;
        for (MasterComposeStore2GoodsDto composeGood : composeGoods) {
            // Owned count for this requirement's goods, taken from the shared inventory.
            int curNum = UserDataManager.Instance().goodsCountEntity.getCountByGoodsId(composeGood.getGoodsId());
            // Requiring 3 of goods A and 2 of goods B while owning 5 A and 1 B gives 3 + 1 = 4.
            // The surplus A cannot make up for the missing B.
            if(curNum>composeGood.getNum()){
                curNum = composeGood.getNum();
            }
            num += curNum;
        }
        return num;
    }
    @Override
    public String toString() {
        return "MasterComposeStoreDto [id=" + id + ", goodId=" + goodId + ", common=" + common + ", curGoods="
                + curGoods + ", composeGoods=" + composeGoods + "]";
    }
}
