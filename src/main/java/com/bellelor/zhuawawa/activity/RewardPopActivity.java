package com.bellelor.zhuawawa.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bellelor.common.dto.MasterRewardDto;
import com.bellelor.common.tools.RequestTools;
import com.bellelor.zhuawawa.R;

/**
 * Pop-up showing the reward that the caller put into masterRewardDto before starting it: its name
 * and each amount it gives. Closing it returns to the caller.
 */
public class RewardPopActivity extends BaseActivity {
    public static MasterRewardDto masterRewardDto;

    /** 奖励各项的名称，顺序与 rewardText 中的数量相同 */
    private static final String[] NAMES = {"娃娃币", "体验券", "体验券上限", "时长卡", "普通迷你爪",
            "稀有迷你爪", "豪华迷你爪", "普通邮寄单", "豪华邮寄单", "至尊邮寄单"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_pop);
        ((TextView) findViewById(R.id.name)).setText(masterRewardDto.getName());
        ((TextView) findViewById(R.id.info)).setText(rewardText(masterRewardDto));
        // The server has granted the reward: the cached user is fetched again for the title bars.
        RequestTools.requestUserInfo(this, null);
    }

    /**
     * One line "name ×amount" for each kind that the reward gives.
     */
    public static String rewardText(MasterRewardDto dto) {
        int[] nums = {dto.getCoin(), dto.getCoupon(), dto.getCouponAddMax(), dto.getPropTime(), dto.getPropPaw(),
                dto.getPropPaw2(), dto.getPropPaw3(), dto.getPropMail1(), dto.getPropMail2(), dto.getPropMailAll()};
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < nums.length; i++) {
            if (nums[i] > 0) {
                text.append(NAMES[i]).append(" ×").append(nums[i]).append("\n");
            }
        }
        return text.toString().trim();
    }

    public void close(View view) {
        finish();
    }
}
