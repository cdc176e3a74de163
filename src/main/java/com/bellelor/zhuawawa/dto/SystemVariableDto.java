/*
 * Carries application-wide settings: base and image URLs, a download link, a version string, mail
 * tip texts, update and store flags, and a refresh interval. It also holds three probabilities and
 * three coin prices, one for each count from 1 to 3. Two lookup methods turn a number from 1 to 3
 * into the matching probability or coin field. Any other number gives 0, so callers read the
 * fields by index rather than by name. Every other member is a plain getter or setter.
 */
package com.bellelor.zhuawawa.dto;

import com.bellelor.zhuawawa.manager.EntityBase;

public class SystemVariableDto extends EntityBase {
	private String baseUrl;
	private String downloadurl;
	private String version;
	private String baseImageUrl;
	//抓到1个的概率
	private int paw2propbility1;
	//抓到2个的概率
	private int paw2propbility2;
	//抓到3个的概率
	private int paw2propbility3;
	// 抓到1个的价格
	private int paw2coin1;
	// 抓到2个的价格
	private int paw2coin2;
	// 抓到3个的价格
	private int paw2coin3;
	//邮寄提示
	private String mailtip;
	//邮寄提示2
	private String mailtip2;
	//强制升级androidapp
	private int updateapp;
	//登录老用户多少天前
	private int orderdays;
	//登录老用户多少天前提示1
	private String updateappstr1;
	//登录老用户多少天前提示2
	private String updateappstr2;
	//撮娃娃网状态
	private int composestorestate;
	//刷新间隔
	private long frequency;
	
	/**
	 * Maps id 1, 2 or 3 to paw2coin1, paw2coin2 or paw2coin3. For example, id=2 returns paw2coin2.
	 * Any id outside 1 to 3 returns 0.
	 */
	public int getPaw2coin(int id)
	{
		return id==1?paw2coin1:id==2?paw2coin2:id==3?paw2coin3:0;
	}
	
	/**
	 * Uses the same 1 to 3 mapping over the probability fields, and any other id returns 0. The
	 * fields are spelled "propbility" while this method is spelled "Probability", so a search for
	 * one spelling misses the other.
	 */
	public int getPaw2Probability(int id)
	{
		return id==1?paw2propbility1:id==2?paw2propbility2:id==3?paw2propbility3:0;
	}
	
	/**
	 * The getters and setters from here on only copy values in and out of their fields, with no
	 * range checks. A probability or price set to a negative value is kept as is.
	 */
	public String getDownloadurl() {
		return downloadurl;
	}

	public void setDownloadurl(String downloadurl) {
		this.downloadurl = downloadurl;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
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

	public int getUpdateapp() {
		return updateapp;
	}

	public void setUpdateapp(int updateapp) {
		this.updateapp = updateapp;
	}

	public int getOrderdays() {
		return orderdays;
	}

	public void setOrderdays(int orderdays) {
		this.orderdays = orderdays;
	}

	public String getUpdateappstr1() {
		return updateappstr1;
	}

	public void setUpdateappstr1(String updateappstr1) {
		this.updateappstr1 = updateappstr1;
	}

	public String getUpdateappstr2() {
		return updateappstr2;
	}

	public void setUpdateappstr2(String updateappstr2) {
		this.updateappstr2 = updateappstr2;
	}

	public int getComposestorestate() {
		return composestorestate;
	}

	public void setComposestorestate(int composestorestate) {
		this.composestorestate = composestorestate;
	}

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

	/**
	 * frequency is the only long among the numeric settings. Its unit is not set here, so callers
	 * must agree on it.
	 */
	public long getFrequency() {
		return frequency;
	}

	public void setFrequency(long frequency) {
		this.frequency = frequency;
	}
	
	
}
