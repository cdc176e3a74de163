package com.bellelor.zhuawawa.activity;

import com.bellelor.common.dto.MasterRewardDto;

// TODO(lead): skeleton so the tree compiles; its issue writes it.
public class RewardPopActivity extends BaseActivity {
    public static MasterRewardDto masterRewardDto;
}
