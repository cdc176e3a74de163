package com.bellelor.common.dto;

/**
 * A goods shown in bargain shares; detailPic holds comma-separated picture paths. Built by
 * fastjson, hence the setters.
 */
public class SimpleGoodsDto {
    private int goodsId;
    private String name;
    private String detailPic;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetailPic() {
        return detailPic;
    }

    public void setDetailPic(String detailPic) {
        this.detailPic = detailPic;
    }
}
