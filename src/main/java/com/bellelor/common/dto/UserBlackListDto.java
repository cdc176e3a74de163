/*
 * Plain bean of per-user values: user id, a login state with its hint text, the ints costAreaPr
 * and freeAreaPr, and a free-form others string, each with a getter and setter and no checks.
 */
package com.bellelor.common.dto;

public class UserBlackListDto
{
    private int userId;
    private int loginState;
    /**
     * Stored separately from loginState, so it stays null if only loginState is set; nothing here
     * ties the two together.
     */
    private String loginHint;
    private int costAreaPr;
    private int freeAreaPr;
    private String others;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getLoginState() {
        return loginState;
    }

    public void setLoginState(int loginState) {
        this.loginState = loginState;
    }

    public String getLoginHint() {
        return loginHint;
    }

    public void setLoginHint(String loginHint) {
        this.loginHint = loginHint;
    }

    public int getCostAreaPr() {
        return costAreaPr;
    }

    public void setCostAreaPr(int costAreaPr) {
        this.costAreaPr = costAreaPr;
    }

    public int getFreeAreaPr() {
        return freeAreaPr;
    }

    public void setFreeAreaPr(int freeAreaPr) {
        this.freeAreaPr = freeAreaPr;
    }

    public String getOthers() {
        return others;
    }

    public void setOthers(String others) {
        this.others = others;
    }
}
