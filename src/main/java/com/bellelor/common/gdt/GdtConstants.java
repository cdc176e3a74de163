package com.bellelor.common.gdt;

/**
 * The ad service's ids: the app id and the interstitial slot. The real ids are not in the code.
 */
public enum GdtConstants {
    Normal("GDT_APP_ID_PLACEHOLDER", "GDT_INTERSTITIAL_POS_ID_PLACEHOLDER");

    private String appId;
    private String interteristalPosID;

    GdtConstants(String appId, String interteristalPosID) {
        this.appId = appId;
        this.interteristalPosID = interteristalPosID;
    }

    public String getAppId() {
        return appId;
    }

    public String getInterteristalPosID() {
        return interteristalPosID;
    }
}
