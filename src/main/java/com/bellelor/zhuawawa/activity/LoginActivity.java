/*
 * Both sign-in buttons ask the share SDK for the user's platform profile and hand the outcome to
 * one shared authListener, which learns the chosen platform from its callback argument. On success
 * the steps run in a fixed order: store the platform, fetch master data, and only in that
 * request's callback send the backend login with the platform and the profile map.
 * onActivityResult forwards results to the SDK, which delivers the authListener callbacks.
 */
package com.bellelor.zhuawawa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bellelor.common.callback.DataCallBack;
import com.bellelor.common.tools.RequestTools;
import com.bellelor.common.tools.SharedPrefsUtil;
import com.bellelor.common.tools.ShowTools;
import com.bellelor.zhuawawa.R;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 登录界面: signs in with QQ or WeChat through the share SDK, keeps the platform for the sign-out,
 * loads the master data the later screens read, and then logs in to the backend, which opens the
 * main screen.
 */
public class LoginActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        findViewById(R.id.login_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMShareAPI.get(LoginActivity.this).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ, authListener);
            }
        });
        findViewById(R.id.login_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMShareAPI.get(LoginActivity.this).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
            }
        });
    }

    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        // The platform and profile map are final so the nested master-data callback can pass them
        // to requestLogin unchanged; the platform is stored by ordinal, so reading it back depends
        // on the same SHARE_MEDIA enum order.
        @Override
        public void onComplete(final SHARE_MEDIA share_media, int i, final Map<String, String> map) {
            // MenuActivity signs out of the platform stored here.
            SharedPrefsUtil.putValue("platform", share_media.ordinal());
            // The login starts only after the master data request calls back, so the screens
            // opened after login find that data loaded; if solve is never called, no login is
            // sent.
            RequestTools.requestMasterData(LoginActivity.this, new DataCallBack() {
                @Override
                public void solve(String result) {
                    RequestTools.requestLogin(LoginActivity.this, share_media, map);
                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            ShowTools.toast(LoginActivity.this, "授权失败：" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            // Uses the enum constant name, such as QQ or WEIXIN, as the platform label in the
            // toast.
            ShowTools.toast(LoginActivity.this, share_media.name() + "授权取消");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
