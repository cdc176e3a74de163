package com.bellelor.common.dto;

/**
 * A goods: its name, size, list picture and detail pictures (comma-separated paths).
 */
public class GoodsDto {
    private String name;
    private String size;
    private String topPic;
    private String detailPic;

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }

    public String getTopPic() {
        return topPic;
    }

    public String getDetailPic() {
        return detailPic;
    }
}
