package com.bellelor.common.dto;

/**
 * A complaint reason, and whether the user ticked it.
 */
public class MasterComplainDto {
    private String info;
    private boolean selected;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
