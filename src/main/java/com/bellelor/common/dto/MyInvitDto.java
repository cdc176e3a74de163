/*
 * Groups an invite count and its cap with two MasterRewardDto rewards. The fields are
 * package-private, so code in this package can read them without the getters. Nothing here
 * compares invitFriendNum against maxInvitNum or picks which reward applies.
 */
package com.bellelor.common.dto;

public class MyInvitDto {
	int invitFriendNum;// 邀请人数
	MasterRewardDto invitReward;// 邀请奖励
	int maxInvitNum;// 邀请人数最大值
	MasterRewardDto invitReward2;// 满人后续邀请的奖励

	public MasterRewardDto getInvitReward() {
		return invitReward;
	}

	public void setInvitReward(MasterRewardDto invitReward) {
		this.invitReward = invitReward;
	}

	public int getMaxInvitNum() {
		return maxInvitNum;
	}

	public void setMaxInvitNum(int maxInvitNum) {
		this.maxInvitNum = maxInvitNum;
	}

	public int getInvitFriendNum() {
		return invitFriendNum;
	}

	public void setInvitFriendNum(int invitFriendNum) {
		this.invitFriendNum = invitFriendNum;
	}

	public MasterRewardDto getInvitReward2() {
		return invitReward2;
	}

	public void setInvitReward2(MasterRewardDto invitReward2) {
		this.invitReward2 = invitReward2;
	}

}
