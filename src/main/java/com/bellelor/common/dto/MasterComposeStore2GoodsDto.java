/*
 * Describes one ingredient of a compose-store entry: the store it belongs to, the goods id needed,
 * how many are needed, and an optional resolved goods object. MasterComposeStoreDto adds up the
 * num values to get its maximum progress, and counts owned goods up to each num for its current
 * progress.
 */
package com.bellelor.common.dto;

public class MasterComposeStore2GoodsDto {
    private int    composeStoreId;
    private int              goodsId;
    private String           goodsCommon;
    private int              num;
    
    private int roomId;
    
    private GoodsDto curGoods2;

    public int getComposeStoreId() {
        return composeStoreId;
    }

    public void setComposeStoreId( int composeStoreId ) {
        this.composeStoreId = composeStoreId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId( int goodsId ) {
        this.goodsId = goodsId;
    }

    public String getGoodsCommon() {
        return goodsCommon;
    }

    public void setGoodsCommon( String goodsCommon ) {
        this.goodsCommon = goodsCommon;
    }

    public int getNum() {
        return num;
    }

    public void setNum( int num ) {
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

	public void setCurGoods2(GoodsDto curGoods) {
		this.curGoods2 = curGoods;
	}

	@Override
	public String toString() {
		// roomId is left out of this text, and curGoods2 is printed under the label curGoods.
		return "MasterComposeStore2GoodsDto [composeStoreId=" + composeStoreId
				+ ", goodsId=" + goodsId + ", goodsCommon=" + goodsCommon
				+ ", num=" + num + ", curGoods=" + curGoods2
				+ "]";
	}
}
