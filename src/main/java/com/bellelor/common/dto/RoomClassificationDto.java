package com.bellelor.common.dto;

/**
 * A room category (id 1 to 15); roomList is the text of a JSON array of room ids, e.g. "[3,1]".
 */
public class RoomClassificationDto {
    private int id;
    private String roomList;

    public int getId() {
        return id;
    }

    public String getRoomList() {
        return roomList;
    }
}
