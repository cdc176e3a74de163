package com.bellelor.common.dto;

/**
 * An announcement; pos is the screen it shows on (1 = every screen).
 */
public class AnnouncementDto {
    private int pos;
    private String title;
    private String content;

    public int getPos() {
        return pos;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
