/*
 * Holds invite information: two reward objects and two counts, with getters and setters. The
 * fields have package access, so classes in the same package can also read and write them
 * directly.
 */
package com.bellelor.zhuawawa.dto;

import com.bellelor.common.dto.MasterRewardDto;

//邀请好友
public class MyInvitDto {
    MasterRewardDto invitReward,invitReward2;
    /**
     * Two separate counts. Nothing in this class compares them or checks one against the other.
     */
    int maxInvitNum,invitFriendNum;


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
