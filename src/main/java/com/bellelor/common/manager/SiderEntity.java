package com.bellelor.common.manager;

import java.util.List;

/**
 * The banner slides of /user/getSlideActivity.do.
 */
public class SiderEntity extends EntityBase {
    private List<MasterSlideActivityDto> data;

    public List<MasterSlideActivityDto> getData() {
        return data;
    }

    /**
     * One slide: where it shows (1 every banner, else StaticType.BannerPos), its image path
     * relative to App.getImgUrl(), and its click target (recharge, store, complain or a web URL).
     */
    public static class MasterSlideActivityDto {
        private int position;
        private String image;
        private String imgUrl;

        public int getPosition() {
            return position;
        }

        public String getImage() {
            return image;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
