/*
 * Holds one room's settings as plain mutable fields with getters and setters. These cover its
 * name, cost, device identifiers, two stream groups (A and B), status flags and three paw values.
 * No setter validates or converts its input, so int fields read 0 and String fields read null
 * until set. The only logic is in getPawByType, which picks one of the three paw values by a
 * number from 1 to 3. toString renders every field for logging.
 */
package com.bellelor.zhuawawa.dto;

public class RoomDto {
	private int roomId;
	private String name;
	private String comment;
	//金币
	private int cost;
	// 设备唯一标识
	private String cloudId;
	// 设备mac地址
	private String cloudMac;
	// 设备连接状态
	private int cloudStatus;
	// 设备序列号
	private String cloudCode;
	//路游 ID
	private String streamAId;
	/**
	 * Stream A keeps three address strings: an RTMP push address, an RTMP pull address and an HLS
	 * pull address. They are stored as given, with no format check.
	 */
	private String rtmpAPush;
	private String rtmpAPull;
	private String hlsAPull;
	//奶牛ID
	private String streamBId;
	/**
	 * Stream B mirrors the three stream A address fields. The two groups are independent, so
	 * setting one group leaves the other untouched.
	 */
	private String rtmpBPush;
	private String rtmpBPull;
	private String hlsBPull;
	//位置
	private String deviceLocation;
	//娃娃机状态
	private int roomStatus;
	// 房间图片
	private String roomPic;
	//推荐位
	private int defaultState;
	//费用类型
	private int costType;
	//多少个月(月卡|季卡|年卡)
	private int coupon;
	//抓取成功的概率
	private int paw1;
	/**
	 * paw2 and paw3 are read alongside paw1 through getPawByType, which maps selector 2 to paw2
	 * and 3 to paw3.
	 */
	private int paw2;
	private int paw3;
	/**
	 * The type field is separate from the argument of getPawByType. That argument has the same
	 * name and shadows this field, so the method never reads the stored type.
	 */
	private int type;
	//1:引导  0:正常
	private int jumpGuide;
	//皝人中 兑出中
	private int gameState;
	/**
	 * Every getter and setter below only reads or writes its own field, with no side effects on
	 * other fields.
	 */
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
	 * Selects a paw value with a chained ternary. For example, type=1 gives paw1 and type=3 gives
	 * paw3. Any other value, such as 0, 4 or -1, gives 0, which callers cannot tell apart from a
	 * configured paw of 0.
	 */
	public int getPawByType(int type)
	{
		return type==1?paw1:(type==2)?paw2:(type==3)?paw3:0;
	}
	
	@Override
	public String toString() {
		// Lists fields in declaration order. String fields are wrapped in single quotes, so a null
		// string prints as 'null', while int fields print unquoted.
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

}
