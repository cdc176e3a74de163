/*
 * Describes one room: its id and display text, cloud device data and status, two stream endpoints
 * A and B with push and pull addresses, its cost settings, paw amounts for three tiers, and int
 * flags for default state, type, guide and game state. All fields are private with plain accessors
 * and stay 0 or null until set. The only logic is getPawByType, which picks one of the three paw
 * fields by tier number.
 */
package com.bellelor.common.dto;

public class RoomDto {
	private int roomId;
	private String name;
	private String comment;
	/**
	 * cost, costType, coupon and the paw fields are stored side by side; nothing in this class
	 * derives one from another.
	 */
	private int cost;
	private String cloudId;
	private String cloudMac;
	private int cloudStatus;
	private String cloudCode;
	/**
	 * Streams A and B have the same shape: an id, an RTMP push address, an RTMP pull address and
	 * an HLS pull address. They are stored separately and never checked against each other.
	 */
	private String streamAId;
	private String rtmpAPush;
	private String rtmpAPull;
	private String hlsAPull;
	private String streamBId;
	private String rtmpBPush;
	private String rtmpBPull;
	private String hlsBPull;
	private String deviceLocation;
	private int roomStatus;
	private String roomPic;
	
	/**
	 * The value of each int flag is interpreted by the code that reads it; this class only stores
	 * it.
	 */
	private int defaultState;
	
	private int costType;
	
	/** 体验券 */
	private int coupon;

	/** 普通迷你爪 */
	private int paw1;

	/** 稀有迷你爪 */
	private int paw2;

	/** 豪华迷你爪 */
	private int paw3;	
	
	private int type;

	//新手引导
	private int jumpGuide;
	
	/** 游戏状态 */
	private int gameState;
	
	public int getRoomId() {
		return roomId;
	}
	public void setRoomId(int roomId) {
		this.roomId = roomId;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getComment() {
		return comment;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public int getCost() {
		return cost;
	}
	public void setCost(int cost) {
		this.cost = cost;
	}
	public String getCloudId() {
		return cloudId;
	}
	public void setCloudId(String cloudId) {
		this.cloudId = cloudId;
	}
	public String getCloudMac() {
		return cloudMac;
	}
	public void setCloudMac(String cloudMac) {
		this.cloudMac = cloudMac;
	}
	public int getCloudStatus() {
		return cloudStatus;
	}

	public void setCloudStatus(int cloudStatus) {
		this.cloudStatus = cloudStatus;
	}

	public String getCloudCode() {
		return cloudCode;
	}
	public void setCloudCode(String cloudCode) {
		this.cloudCode = cloudCode;
	}
	public String getStreamAId() {
		return streamAId;
	}
	public void setStreamAId(String streamAId) {
		this.streamAId = streamAId;
	}
	public String getRtmpAPush() {
		return rtmpAPush;
	}
	public void setRtmpAPush(String rtmpAPush) {
		this.rtmpAPush = rtmpAPush;
	}
	public String getRtmpAPull() {
		return rtmpAPull;
	}
	public void setRtmpAPull(String rtmpAPull) {
		this.rtmpAPull = rtmpAPull;
	}
	public String getHlsAPull() {
		return hlsAPull;
	}
	public void setHlsAPull(String hlsAPull) {
		this.hlsAPull = hlsAPull;
	}
	public String getStreamBId() {
		return streamBId;
	}
	public void setStreamBId(String streamBId) {
		this.streamBId = streamBId;
	}
	public String getRtmpBPush() {
		return rtmpBPush;
	}
	public void setRtmpBPush(String rtmpBPush) {
		this.rtmpBPush = rtmpBPush;
	}
	public String getRtmpBPull() {
		return rtmpBPull;
	}
	public void setRtmpBPull(String rtmpBPull) {
		this.rtmpBPull = rtmpBPull;
	}
	public String getHlsBPull() {
		return hlsBPull;
	}
	public void setHlsBPull(String hlsBPull) {
		this.hlsBPull = hlsBPull;
	}
	public String getDeviceLocation() {
		return deviceLocation;
	}
	public void setDeviceLocation(String deviceLocation) {
		this.deviceLocation = deviceLocation;
	}
	
	public int getRoomStatus() {
		return roomStatus;
	}
	public void setRoomStatus(int roomStatus) {
		this.roomStatus = roomStatus;
	}
	public String getRoomPic() {
		return roomPic;
	}
	public void setRoomPic(String roomPic) {
		this.roomPic = roomPic;
	}
	
	public int getDefaultState() {
		return defaultState;
	}
	public void setDefaultState(int defaultState) {
		this.defaultState = defaultState;
	}
	public int getCostType() {
		return costType;
	}
	public void setCostType(int costType) {
		this.costType = costType;
	}
	public int getCoupon() {
		return coupon;
	}
	public void setCoupon(int coupon) {
		this.coupon = coupon;
	}
	public int getPaw1() {
		return paw1;
	}
	public void setPaw1(int paw1) {
		this.paw1 = paw1;
	}
	public int getPaw2() {
		return paw2;
	}
	public void setPaw2(int paw2) {
		this.paw2 = paw2;
	}
	public int getPaw3() {
		return paw3;
	}
	public void setPaw3(int paw3) {
		this.paw3 = paw3;
	}
	
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public int getJumpGuide() {
		return jumpGuide;
	}
	public void setJumpGuide(int jumpGuide) {
		this.jumpGuide = jumpGuide;
	}
	public int getGameState() {
		return gameState;
	}
	public void setGameState(int gameState) {
		this.gameState = gameState;
	}
	/**
	 * Quotes every String field, so an empty value prints as '' instead of disappearing; int
	 * fields print without quotes.
	 */
	@Override
	public String toString() {
		return "RoomDto{" +
				"roomId=" + roomId +
				", name='" + name + '\'' +
				", comment='" + comment + '\'' +
				", cost=" + cost +
				", cloudId='" + cloudId + '\'' +
				", cloudMac='" + cloudMac + '\'' +
				", cloudStatus=" + cloudStatus +
				", cloudCode='" + cloudCode + '\'' +
				", streamAId='" + streamAId + '\'' +
				", rtmpAPush='" + rtmpAPush + '\'' +
				", rtmpAPull='" + rtmpAPull + '\'' +
				", hlsAPull='" + hlsAPull + '\'' +
				", streamBId='" + streamBId + '\'' +
				", rtmpBPush='" + rtmpBPush + '\'' +
				", rtmpBPull='" + rtmpBPull + '\'' +
				", hlsBPull='" + hlsBPull + '\'' +
				", deviceLocation='" + deviceLocation + '\'' +
				", roomStatus=" + roomStatus +
				", roomPic='" + roomPic + '\'' +
				", defaultState=" + defaultState +
				", costType=" + costType +
				", coupon=" + coupon +
				", paw1=" + paw1 +
				", paw2=" + paw2 +
				", paw3=" + paw3 +
				", type=" + type +
				", jumpGuide=" + jumpGuide +
				", gameState=" + gameState +
				'}';
	}
	
	/**
	 * Maps tier 1, 2 or 3 to paw1, paw2 or paw3. Any other value, including 0 or a negative
	 * number, gives 0, which looks the same as a tier whose paw amount really is 0. Example: with
	 * paw2 = 5, getPawByType(2) returns 5 and getPawByType(4) returns 0. The parameter shadows the
	 * type field, so the comparison uses the argument and not this room's own type.
	 */
	public int getPawByType(int type) {
		int num = 0;
		if(type  == 1) {
			num = paw1;
		}else if(type == 2) {
			num = paw2;
		}else if(type == 3) {
			num = paw3;
		}
		return num;
	}
	
}
