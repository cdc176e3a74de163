/*
 * Models a compose-store entry that has a target goods id and a list of required ingredient goods,
 * and measures progress toward it. getMaxProgress sums each ingredient's required num.
 * getNowProgress looks up owned counts in the shared UserDataManager and caps each one at its
 * required num. composeGoods must be set before either progress method is called.
 */
package com.bellelor.common.dto;

import com.bellelor.common.data.UserDataManager;

import java.util.List;

public class MasterComposeStoreDto {
    private int    id;
    private int              goodId;
    private String           common;

    private String roomId;
    private GoodsDto curGoods;
    private List<MasterComposeStore2GoodsDto> composeGoods;

    public int getId() {
        return id;
    }

    public void setId( int id ) {
        this.id = id;
    }

    public int getGoodId() {
        return goodId;
    }

    public void setGoodId( int goodId ) {
        this.goodId = goodId;
    }

    public String getCommon() {
        return common;
    }

    public void setCommon( String common ) {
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

	public void setComposeGoods(
			List<MasterComposeStore2GoodsDto> composeGoods) {
		this.composeGoods = composeGoods;
	}
	
	/**
	 * Example: ingredients needing 2 and 3 give 5; an empty list gives 0, while a null list throws
	 * NullPointerException.
	 */
	public int getMaxProgress() {
		int num = 0;
		for(MasterComposeStore2GoodsDto composeDto:composeGoods) {
			num += composeDto.getNum();
		}
		return num;
	}
	
	public int getNowProgress() {
		int num = 0;
		for(MasterComposeStore2GoodsDto composeDto:composeGoods) {
			int curNum = UserDataManager.Instance().goodsCountEntity.getCountByGoodsId(composeDto.getGoodsId());
			
			// Capping stops a surplus of one ingredient from filling another's share. With 7 owned
			// and 3 required only 3 count, so a finished entry equals getMaxProgress exactly.
			if(curNum >= composeDto.getNum()) {
				curNum = composeDto.getNum();
			}
			num += curNum;
		}
		return num;
	}

	@Override
	public String toString() {
		return "MasterComposeStoreDto [id=" + id + ", goodId=" + goodId
				+ ", common=" + common
				+ ", curGoods=" + curGoods
				+ ", composeGoods=" + composeGoods + "]";
	}
}
