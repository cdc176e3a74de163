/*
 * Shows the signed-in user's invitation code, shares an invitation link to WeChat and opens
 * ExChangeActivity for redeeming a friend's code. The code, link, title and description all come
 * from the login data held by UserDataManager, which is read once in onCreate. A GET to
 * /user/getMyInvit.do fills the invited-friend count and the two reward texts when its response
 * arrives. Share outcomes reach shareListener because onActivityResult forwards results to the
 * share SDK.
 */
package com.bellelor.zhuawawa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.bellelor.common.data.UserDataManager;
import com.bellelor.common.dto.MyInvitDto;
import com.bellelor.common.entity.MyInvitEntity;
import com.bellelor.common.fragment.MyTitleBarFragment;
import com.bellelor.common.manager.LoginFlagEntity;
import com.bellelor.common.tools.MyStringCallBack;
import com.bellelor.common.tools.ShowTools;
import com.bellelor.zhuawawa.App;
import com.bellelor.zhuawawa.R;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * The user's invitation code (from the login) and its share, the friends invited so far with the
 * rewards an invitation earns, and the way to the screen that redeems a friend's code.
 */
public class InvitationCodeActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_code);
        // Declared final so the share click listener can use it, which means the share sends the
        // link, title and text as they were when the screen was created.
        final LoginFlagEntity.DataEntity login = UserDataManager.Instance().loginFlagEntity.getData();
        ((TextView) findViewById(R.id.info)).setText("我的邀请码：" + login.getInvitcode());
        MyTitleBarFragment myTitleBarFragment = (MyTitleBarFragment) getSupportFragmentManager().findFragmentById(R.id.top);
        myTitleBarFragment.addOnClickBack(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InvitationCodeActivity.this.finish();
            }
        });
        findViewById(R.id.share_invit_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UMWeb web = new UMWeb(login.getInvitUrl());
                web.setTitle(login.getInvitTitle());
                web.setDescription(login.getInvitContent());
                // Shares only to WeChat, and shareListener reports success, error or cancel with a
                // toast.
                new ShareAction(InvitationCodeActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web)
                        .setCallback(shareListener).share();
            }
        });
        findViewById(R.id.receive_invit_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(InvitationCodeActivity.this, ExChangeActivity.class));
            }
        });

        // The request is asynchronous, so the three stat views keep their layout text until the
        // response arrives.
        OkHttpUtils.get().url(App.getUrl() + "/user/getMyInvit.do").build().execute(new MyStringCallBack(this) {
            @Override
            public void myOnResponse(String response) {
                MyInvitEntity myInvitEntity = new Gson().fromJson(response, MyInvitEntity.class);
                // Only result 0 fills the views, and any other result leaves them unchanged; with
                // 3 friends invited and a maximum of 10, the first line reads 已邀请好友：3/10.
                if (myInvitEntity.getResult() == 0) {
                    // invitReward is the text shown per friend and invitReward2 the text shown per
                    // friend past the maximum, and RewardPopActivity.rewardText turns each into
                    // display text.
                    MyInvitDto dto = myInvitEntity.getData();
                    ((TextView) findViewById(R.id.inviteFriendInfo)).setText("已邀请好友：" + dto.getInvitFriendNum() + "/" + dto.getMaxInvitNum());
                    ((TextView) findViewById(R.id.info1)).setText("每邀请一位好友：\n" + RewardPopActivity.rewardText(dto.getInvitReward()));
                    ((TextView) findViewById(R.id.maxinfo)).setText("满" + dto.getMaxInvitNum() + "位后每邀请一位：\n" + RewardPopActivity.rewardText(dto.getInvitReward2()));
                }
            }
        });
    }

    /**
     * Created with the activity, so it already exists when the share button is first tapped.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ShowTools.toast(InvitationCodeActivity.this, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ShowTools.toast(InvitationCodeActivity.this, "失败" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ShowTools.toast(InvitationCodeActivity.this, "取消了");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the share SDK so it can deliver callbacks to shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
