package com.bellelor.common.dto;

/**
 * The picture shown once per version when a screen (StaticType.FirstPopPos) first opens.
 */
public class MasterFirstPopDto {
    private int pos;
    private String version;
    private String image;

    public int getPos() {
        return pos;
    }

    public String getVersion() {
        return version;
    }

    public String getImage() {
        return image;
    }
}
