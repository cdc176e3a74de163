package com.bellelor.common.dto;

import java.util.List;

/**
 * What the share-for-hearts screen shows and shares: the lines of its list (HTML), the page URL
 * (a format, %s = userId), the title (a format, %s = goods name), the text, and goods: the text of
 * a JSON array of "name,imagePath" entries.
 */
public class HeartShareInfosDto {
    private List<String> shareInfoContents;
    private String url;
    private String title;
    private String content;
    private String goods;

    public List<String> getShareInfoContents() {
        return shareInfoContents;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getGoods() {
        return goods;
    }
}
