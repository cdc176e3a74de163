package com.bellelor.common.manager;

import com.bellelor.common.dto.MasterRewardDto;

/**
 * The reward that an invitation code gives (/user/getInvitReward.do).
 */
public class MasterRewardEntity extends EntityBase {
    private MasterRewardDto data;

    public MasterRewardDto getData() {
        return data;
    }
}
