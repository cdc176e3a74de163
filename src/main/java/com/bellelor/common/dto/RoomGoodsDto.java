package com.bellelor.common.dto;

/**
 * A room with its goods: the id players enter with (rgId), the goods' name and picture, what a
 * game costs (costType 2 coupons, otherwise coins; costNum how many) and the room itself.
 */
public class RoomGoodsDto {
    private int rgId;
    private String name;
    private String pic;
    private int costType;
    private int costNum;
    private RoomDto roomDto;

    public int getRgId() {
        return rgId;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public int getCostType() {
        return costType;
    }

    public int getCostNum() {
        return costNum;
    }

    public RoomDto getRoomDto() {
        return roomDto;
    }
}
