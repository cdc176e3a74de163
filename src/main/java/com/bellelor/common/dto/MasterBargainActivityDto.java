/*
 * Plain bean for the bargain campaign's settings, with a getter and setter pair for each field,
 * which is what fastjson uses to match JSON keys to fields; renaming a field or accessor breaks
 * that match. A key the JSON omits leaves its field at the default, 0 for the ints and null for
 * the strings and the list. The durations are whole numbers in the units that their own comments
 * give, and the share texts come one per channel.
 */
package com.bellelor.common.dto;

import java.util.List;

/**
 * The settings of a bargain campaign: its texts, how long a round and the campaign last, the
 * cooldown of each share channel, the share texts and the goods that shares show. Built by
 * fastjson, hence the setters.
 */
public class MasterBargainActivityDto {
    /**
     * Three separate text values with no fixed meaning in this class; each can be null.
     */
    private String common;
    private String common1;
    private String common2;
    private int onceTime;    //每轮砍价的小时数
    private int expireDay;    //活动的天数
    /**
     * One cooldown per share channel: this one, skillTimeWeixinCircle and skillTimeQq; any of them
     * is 0 if its key is absent.
     */
    private int skillTimeWeixin;    //分享技能冷却分钟
    private int skillTimeWeixinCircle;
    private int skillTimeQq;
    private String shareUrl;    //格式: userId, goodsId
    private String shareTitle;    //格式: 商品名
    /**
     * The share body text, one per channel (QQ, WeChat, WeChat Moments), kept apart so that each
     * channel can carry its own wording.
     */
    private String shareContentQq;
    private String shareContentWeixin;
    private String shareContentWeixinCircle;
    /**
     * The goods that shares show; null if the JSON has no such key.
     */
    private List<SimpleGoodsDto> simpleGoods;

    public String getCommon() {
        return common;
    }

    public void setCommon(String common) {
        this.common = common;
    }

    public String getCommon1() {
        return common1;
    }

    public void setCommon1(String common1) {
        this.common1 = common1;
    }

    public String getCommon2() {
        return common2;
    }

    public void setCommon2(String common2) {
        this.common2 = common2;
    }

    public int getOnceTime() {
        return onceTime;
    }

    public void setOnceTime(int onceTime) {
        this.onceTime = onceTime;
    }

    public int getExpireDay() {
        return expireDay;
    }

    public void setExpireDay(int expireDay) {
        this.expireDay = expireDay;
    }

    public int getSkillTimeWeixin() {
        return skillTimeWeixin;
    }

    public void setSkillTimeWeixin(int skillTimeWeixin) {
        this.skillTimeWeixin = skillTimeWeixin;
    }

    public int getSkillTimeWeixinCircle() {
        return skillTimeWeixinCircle;
    }

    public void setSkillTimeWeixinCircle(int skillTimeWeixinCircle) {
        this.skillTimeWeixinCircle = skillTimeWeixinCircle;
    }

    public int getSkillTimeQq() {
        return skillTimeQq;
    }

    public void setSkillTimeQq(int skillTimeQq) {
        this.skillTimeQq = skillTimeQq;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContentQq() {
        return shareContentQq;
    }

    public void setShareContentQq(String shareContentQq) {
        this.shareContentQq = shareContentQq;
    }

    public String getShareContentWeixin() {
        return shareContentWeixin;
    }

    public void setShareContentWeixin(String shareContentWeixin) {
        this.shareContentWeixin = shareContentWeixin;
    }

    public String getShareContentWeixinCircle() {
        return shareContentWeixinCircle;
    }

    public void setShareContentWeixinCircle(String shareContentWeixinCircle) {
        this.shareContentWeixinCircle = shareContentWeixinCircle;
    }

    public List<SimpleGoodsDto> getSimpleGoods() {
        return simpleGoods;
    }

    /**
     * The list is stored as given, so this object and whoever passed it in share the same list.
     */
    public void setSimpleGoods(List<SimpleGoodsDto> simpleGoods) {
        this.simpleGoods = simpleGoods;
    }
}
