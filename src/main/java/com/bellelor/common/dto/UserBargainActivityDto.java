/*
 * Carries one user's bargain record for one product: ids, name and picture, cost, original price
 * and the amount bargained so far, timestamps, share counts and skill times for four channels,
 * state, strategy id and an optional nested MasterBargainActivityDto. Almost every field is
 * reached through plain accessors; the exception is selectState, a public flag that front-end code
 * sets directly. getAllShareNum adds up the four share counters. UserBargainEntity uses
 * masterPddId as the key for finding, replacing and collecting these records.
 */
package com.bellelor.common.dto;

import java.util.List;

public class UserBargainActivityDto
{
    /**
     * goodsId and masterPddId are separate ids: UserBargainEntity matches and collects records by
     * masterPddId, never by goodsId.
     */
    private int  goodsId;        //商品id
    private int  masterPddId;    //商品在拼多多的唯一id
    private String goodsName;    //商品的名称
    private String goodsPic;     //商品的图片
    /**
     * cost and bargain are in fen, per their comments; origin has no unit noted, and nothing here
     * compares or subtracts these values.
     */
    private int cost;            //成本价格,为分
    private int origin;          //原价
    private int bargain;         //已帮砍金额,为分

    private String passport;

    /**
     * createTime and startTime are kept as strings, while the skill start times below are longs;
     * this class does no parsing or conversion between them.
     */
    private String createTime;   //记录的生成时间
    private String startTime;    //活动的开始砍价的时间

    /**
     * There are four start-time fields but only three remaining-time fields: there is no Qzone
     * remaining-time field.
     */
    private long startSkillTimeWeixin;       //微信分享技能开始时间
    private long startSkillTimeWeixinCircle; //朋友圈分享技能开始时间
    private long startSkillTimeQq;           //QQ分享技能开始时间
    private long startSkillTimeQzone;        //空间分享技能开始时间

    /**
     * These four counters are the only inputs to getAllShareNum.
     */
    private int shareNumWeixin;              //微信分享次数
    private int shareNumWeixinCircle;        //朋友圈分享次数
    private int shareNumQq;                  //QQ分享次数
    private int shareNumQzone;               //空间分享次数

    private int state;                       //活动状态
    private int firstShow;
    private int bargainStrategyId;           //砍价策略id
    private long leftSkillTimeWeixin;        //剩余微信分享技能时间
    private long leftSkillTimeWeixinCircle;        //剩余朋友圈分享技能时间
    private long leftSkillTimeQq;                  //剩余QQ分享技能时间
    private int criticalAll;                 //二度开启总暴击率
    /**
     * The setter keeps the given list reference, so later changes to the caller's list show up
     * through getPddIds.
     */
    private List<Integer> pddIds;            //拼多多id列表

    public String getPassport() {
        return passport;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    //对于前台添加的活动需要label选中
    public boolean selectState = false;

    /**
     * Stays null until setMasterBargainActivityDto is called; nothing in this class creates one.
     */
    private MasterBargainActivityDto masterBargainActivityDto;

    /**
     * UserBargainEntity.setBargainDto and getAllSelectIds key on this value.
     */
    public int getMasterPddId() {
        return masterPddId;
    }
    
    public void setMasterPddId(int masterPddId) {
        this.masterPddId = masterPddId;
    }
    
    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public int getBargain() {
        return bargain;
    }

    public void setBargain(int bargain) {
        this.bargain = bargain;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public long getStartSkillTimeWeixin() {
        return startSkillTimeWeixin;
    }

    public void setStartSkillTimeWeixin(long startSkillTimeWeixin) {
        this.startSkillTimeWeixin = startSkillTimeWeixin;
    }

    public long getStartSkillTimeWeixinCircle() {
        return startSkillTimeWeixinCircle;
    }

    public void setStartSkillTimeWeixinCircle(long startSkillTimeWeixinCircle) {
        this.startSkillTimeWeixinCircle = startSkillTimeWeixinCircle;
    }

    public long getStartSkillTimeQq() {
        return startSkillTimeQq;
    }

    public void setStartSkillTimeQq(long startSkillTimeQq) {
        this.startSkillTimeQq = startSkillTimeQq;
    }

    public long getStartSkillTimeQzone() {
        return startSkillTimeQzone;
    }

    public void setStartSkillTimeQzone(long startSkillTimeQzone) {
        this.startSkillTimeQzone = startSkillTimeQzone;
    }

    public int getShareNumWeixin() {
        return shareNumWeixin;
    }

    public void setShareNumWeixin(int shareNumWeixin) {
        this.shareNumWeixin = shareNumWeixin;
    }

    public int getShareNumWeixinCircle() {
        return shareNumWeixinCircle;
    }

    public void setShareNumWeixinCircle(int shareNumWeixinCircle) {
        this.shareNumWeixinCircle = shareNumWeixinCircle;
    }

    public int getShareNumQq() {
        return shareNumQq;
    }

    public void setShareNumQq(int shareNumQq) {
        this.shareNumQq = shareNumQq;
    }

    public int getShareNumQzone() {
        return shareNumQzone;
    }

    public void setShareNumQzone(int shareNumQzone) {
        this.shareNumQzone = shareNumQzone;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getFirstShow() {
        return firstShow;
    }

    public void setFirstShow(int firstShow) {
        this.firstShow = firstShow;
    }

    public int getOrigin() {
        return origin;
    }

    public void setOrigin(int origin) {
        this.origin = origin;
    }

    public int getBargainStrategyId() {
        return bargainStrategyId;
    }

    public void setBargainStrategyId(int bargainStrategyId) {
        this.bargainStrategyId = bargainStrategyId;
    }

    public int getCriticalAll() {
        return criticalAll;
    }

    public void setCriticalAll(int criticalAll) {
        this.criticalAll = criticalAll;
    }

    public long getLeftSkillTimeWeixin() {
        return leftSkillTimeWeixin;
    }

    public void setLeftSkillTimeWeixin(long leftSkillTimeWeixin) {
        this.leftSkillTimeWeixin = leftSkillTimeWeixin;
    }

    public long getLeftSkillTimeWeixinCircle() {
        return leftSkillTimeWeixinCircle;
    }

    public void setLeftSkillTimeWeixinCircle(long leftSkillTimeWeixinCircle) {
        this.leftSkillTimeWeixinCircle = leftSkillTimeWeixinCircle;
    }

    public long getLeftSkillTimeQq() {
        return leftSkillTimeQq;
    }

    public void setLeftSkillTimeQq(long leftSkillTimeQq) {
        this.leftSkillTimeQq = leftSkillTimeQq;
    }

    public List<Integer> getPddIds() {
        return pddIds;
    }

    public void setPddIds(List<Integer> pddIds) {
        this.pddIds = pddIds;
    }

    public MasterBargainActivityDto getMasterBargainActivityDto() {
        return masterBargainActivityDto;
    }

    public void setMasterBargainActivityDto(MasterBargainActivityDto masterBargainActivityDto) {
        this.masterBargainActivityDto = masterBargainActivityDto;
    }
    
    /**
     * Sums the four channel counts. For example, 2 Weixin, 1 WeixinCircle, 0 Qq and 3 Qzone give
     * 6. It uses int addition, so a total above Integer.MAX_VALUE wraps to a negative number.
     */
    public int getAllShareNum()
    {
        return shareNumWeixin + shareNumWeixinCircle + shareNumQq + shareNumQzone;
    }
}
