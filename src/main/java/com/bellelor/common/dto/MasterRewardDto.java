/*
 * Holds the amounts one reward grants: coupons with a per-grant increase cap, coins, a time prop,
 * three paw props and three mail props, plus an id and a name. It is pure data. Nothing here
 * applies or limits the amounts, so couponAddMax is only stored next to coupon for other code to
 * enforce. MyInvitDto holds two of these as its invite rewards.
 */
package com.bellelor.common.dto;

public class MasterRewardDto {
	private int rewardId;
	
	private String name;

	/** 体验券 */
	private int coupon;
	
	/** 体验券每次增加上限 */
	private int couponAddMax;

	/**
	 * Like every amount here, coin stays 0 when it is never set.
	 */
	private int coin;

	/** 普通迷你爪 */
	private int propPaw;

	/** 时长 */
	private int propTime;

	/** 稀有迷你爪 */
	private int propPaw2;

	/** 豪华迷你爪 */
	private int propPaw3;
	
	/** 普通邮寄单 */
	private int propMail1;
	
	/** 豪华邮寄单 */
	private int propMail2;
	
	/** 会员/至尊邮寄单 */
	private int propMailAll;

	public int getRewardId() {
		return rewardId;
	}

	public void setRewardId(int rewardId) {
		this.rewardId = rewardId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getCoupon() {
		return coupon;
	}

	public void setCoupon(int coupon) {
		this.coupon = coupon;
	}

	public int getCouponAddMax() {
		return couponAddMax;
	}

	public void setCouponAddMax(int couponAddMax) {
		this.couponAddMax = couponAddMax;
	}

	public int getCoin() {
		return coin;
	}

	public void setCoin(int coin) {
		this.coin = coin;
	}

	public int getPropPaw() {
		return propPaw;
	}

	public void setPropPaw(int propPaw) {
		this.propPaw = propPaw;
	}

	public int getPropTime() {
		return propTime;
	}

	public void setPropTime(int propTime) {
		this.propTime = propTime;
	}

	public int getPropPaw2() {
		return propPaw2;
	}

	public void setPropPaw2(int propPaw2) {
		this.propPaw2 = propPaw2;
	}

	public int getPropPaw3() {
		return propPaw3;
	}

	public void setPropPaw3(int propPaw3) {
		this.propPaw3 = propPaw3;
	}

	public int getPropMail1() {
		return propMail1;
	}

	public void setPropMail1(int propMail1) {
		this.propMail1 = propMail1;
	}

	public int getPropMail2() {
		return propMail2;
	}

	public void setPropMail2(int propMail2) {
		this.propMail2 = propMail2;
	}

	public int getPropMailAll() {
		return propMailAll;
	}

	@Override
	public String toString() {
		// Prints every field, including propMailAll, whose setter comes after this method instead
		// of beside its getter.
		return "MasterRewardDto{" +
				"rewardId=" + rewardId +
				", name='" + name + '\'' +
				", coupon=" + coupon +
				", couponAddMax=" + couponAddMax +
				", coin=" + coin +
				", propPaw=" + propPaw +
				", propTime=" + propTime +
				", propPaw2=" + propPaw2 +
				", propPaw3=" + propPaw3 +
				", propMail1=" + propMail1 +
				", propMail2=" + propMail2 +
				", propMailAll=" + propMailAll +
				'}';
	}

	/**
	 * Stores the raw value with no checks, the same as every other setter here.
	 */
	public void setPropMailAll(int propMailAll) {
		this.propMailAll = propMailAll;
	}
}
