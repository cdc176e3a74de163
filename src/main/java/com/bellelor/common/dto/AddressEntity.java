/*
 * Holds one shipping address: its id, the receiver and their phone, province, city and area, and
 * the street text. It has getters only and no setters, so callers can read its values but not
 * change them.
 */
package com.bellelor.common.dto;

/**
 * One shipping address of the user.
 */
public class AddressEntity {
    private int addrId;
    private String addrReceiver;
    private String addrTel;
    private String addrProvince;
    private String addrCity;
    private String addrArea;
    private String addrContent;

    public int getAddrId() {
        return addrId;
    }

    public String getAddrReceiver() {
        return addrReceiver;
    }

    public String getAddrTel() {
        return addrTel;
    }

    public String getAddrProvince() {
        return addrProvince;
    }

    public String getAddrCity() {
        return addrCity;
    }

    public String getAddrArea() {
        return addrArea;
    }

    public String getAddrContent() {
        return addrContent;
    }
}
