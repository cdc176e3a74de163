package com.bellelor.common.dto;

/**
 * An announcement; pos is the screen it shows on (1 = every screen).
 */
public class AnnouncementDto {
    private int pos;

    public int getPos() {
        return pos;
    }
}
