/*
 * Holds system-wide settings as a plain bean on top of EntityBase: a frequency, a display
 * percentage, shared text values, coupon limits, mail tips, a store state switch, base URLs, and
 * three numbered pairs of paw2coin and paw2propbility values. Apart from plain getters and
 * setters, getPaw2coin and getPaw2Probability pick one of the three numbered pairs by a 1-based
 * index. No method checks or clamps any value, so each one holds whatever the caller last set.
 */
package com.bellelor.common.dto;

import com.bellelor.common.manager.EntityBase;

public class SystemVariableDto extends EntityBase
{
    private long  frequency;
    /**
     * The setter stores any int as given, so the 0-100 range holds only if callers keep to it.
     */
    private int   gdtShowPercent;           //广点通的所有有效用户展示百分比，0-100

    private String timeCommon;              //动态公共变量
    private String pawCommon;
    private String bargainActivityCommon;
    private int orderdays;

    private String complainStr;             //人工申诉字符串

    private int couponMax;                  //优惠券数目
    private int couponAddTime;              //添加的时间间隔

    /**
     * These three fields pair by suffix with the three paw2propbility fields below: paw2coin1 goes
     * with paw2propbility1, and so on.
     */
    private int paw2coin1;
    private int paw2coin2;
    private int paw2coin3;
    private int paw2propbility1;
    private int paw2propbility2;
    private int paw2propbility3;
    private String mailtip;
    private String mailtip2;

    private int composestorestate;          // 状态开关
    /**
     * The index is 1-based: getPaw2coin(2) returns paw2coin2. An index of 0, 4 or a negative
     * number returns 0, and a caller can't tell that apart from a stored 0.
     */
    public int getPaw2coin(int index){
        if(index==1) return paw2coin1;
        else if(index==2) return paw2coin2;
        else if(index==3) return paw2coin3;
        else
            return 0;
    }
    /**
     * Uses the same 1-based mapping over the paw2propbility fields, so getPaw2Probability(1)
     * returns the same value as getPaw2propbility1(). Any other index gives 0.
     */
    public int getPaw2Probability(int index){
        if(index == 1) return paw2propbility1;
        else if(index == 2) return paw2propbility2;
        else if(index == 3) return paw2propbility3;
        else
            return 0;
    }
    public int getPaw2coin1() {
        return paw2coin1;
    }

    public void setPaw2coin1(int paw2coin1) {
        this.paw2coin1 = paw2coin1;
    }

    public int getPaw2coin2() {
        return paw2coin2;
    }

    public void setPaw2coin2(int paw2coin2) {
        this.paw2coin2 = paw2coin2;
    }

    public int getPaw2coin3() {
        return paw2coin3;
    }

    public void setPaw2coin3(int paw2coin3) {
        this.paw2coin3 = paw2coin3;
    }


    private String baseUrl;

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }


    public int getPaw2propbility1() {
        return paw2propbility1;
    }

    public void setPaw2propbility1(int paw2propbility1) {
        this.paw2propbility1 = paw2propbility1;
    }

    public int getPaw2propbility2() {
        return paw2propbility2;
    }

    public void setPaw2propbility2(int paw2propbility2) {
        this.paw2propbility2 = paw2propbility2;
    }

    public int getPaw2propbility3() {
        return paw2propbility3;
    }

    public void setPaw2propbility3(int paw2propbility3) {
        this.paw2propbility3 = paw2propbility3;
    }

    public String getMailtip() {
        return mailtip;
    }

    public void setMailtip(String mailtip) {
        this.mailtip = mailtip;
    }

    public int getOrderdays() {
        return orderdays;
    }

    public void setOrderdays(int orderdays) {
        this.orderdays = orderdays;
    }

    public int getComposestorestate() {
        return composestorestate;
    }

    public void setComposestorestate(int composestorestate) {
        this.composestorestate = composestorestate;
    }

    private String baseImageUrl;

    public String getBaseImageUrl() {
        return baseImageUrl;
    }

    public void setBaseImageUrl(String baseImageUrl) {
        this.baseImageUrl = baseImageUrl;
    }

    public String getMailtip2() {
        return mailtip2;
    }

    public void setMailtip2(String mailtip2) {
        this.mailtip2 = mailtip2;
    }

    public long getFrequency() {
        return frequency;
    }

    public void setFrequency(long frequency) {
        this.frequency = frequency;
    }

    public int getCouponMax() {
        return couponMax;
    }

    public void setCouponMax(int couponMax) {
        this.couponMax = couponMax;
    }

    public int getCouponAddTime() {
        return couponAddTime;
    }

    public void setCouponAddTime(int couponAddTime) {
        this.couponAddTime = couponAddTime;
    }

    public String getComplainStr() {
        return complainStr;
    }

    public void setComplainStr(String complainStr) {
        this.complainStr = complainStr;
    }

    public String getTimeCommon() {
        return timeCommon;
    }

    public void setTimeCommon(String timeCommon) {
        this.timeCommon = timeCommon;
    }

    public String getPawCommon() {
        return pawCommon;
    }

    public void setPawCommon(String pawCommon) {
        this.pawCommon = pawCommon;
    }

    public String getBargainActivityCommon() {
        return bargainActivityCommon;
    }

    public void setBargainActivityCommon(String bargainActivityCommon) {
        this.bargainActivityCommon = bargainActivityCommon;
    }

    public int getGdtShowPercent() {
        return gdtShowPercent;
    }

    public void setGdtShowPercent(int gdtShowPercent) {
        this.gdtShowPercent = gdtShowPercent;
    }
}
