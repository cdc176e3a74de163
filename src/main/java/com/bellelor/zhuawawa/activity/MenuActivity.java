/*
 * Shows a settings menu with three on/off toggles and a sign-out control. The music and
 * sound-effect toggles read and flip flags held in SoundPlayUtils, while the paw toggle mirrors
 * the usePaw field into shared preferences under use_paw. Sign-out reads the stored platform index
 * and asks the social SDK to revoke authorization for it. authListener then clears the stored
 * platform, opens LoginActivity and closes both this screen and the main screen. ButterKnife.bind
 * must follow setContentView so the annotated fields are found in the inflated layout.
 */
package com.bellelor.zhuawawa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.bellelor.common.manager.SoundPlayUtils;
import com.bellelor.common.tools.SharedPrefsUtil;
import com.bellelor.common.tools.ShowTools;
import com.bellelor.zhuawawa.R;

import java.util.Map;

public class MenuActivity extends BaseActivity {
    @BindView(R.id.soundBtn1)
    ImageButton soundBtn1;
    @BindView(R.id.pawBtn)
    ImageButton pawBtn;
    @BindView(R.id.soundBtn2)
    ImageButton soundBtn2;
    @BindView(R.id.popbg)
    RelativeLayout popbg;
    @BindView(R.id.delete_qq)
    ImageView deleteQq;
    @BindView(R.id.head)
    RelativeLayout head;
    private RelativeLayout invitationRl;
    /**
     * Current paw setting. It is loaded in onCreate, defaults to true when nothing is stored, and
     * is written back on every toggle.
     */
    private boolean usePaw;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_layout);
        ButterKnife.bind(this);
        deleteQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored number is used as an index into SHARE_MEDIA.values(), so it must be a
                // SHARE_MEDIA ordinal.
                int value = SharedPrefsUtil.getValue("platform", -1);
                UMShareAPI.get(MenuActivity.this).deleteOauth(MenuActivity.this, SHARE_MEDIA.values()[value], authListener);
                // Ends the analytics profile session at once, without waiting for the revoke
                // result.
                MobclickAgent.onProfileSignOff();
            }
        });

        // Initialised before any of its flags are read or its start and stop methods are called.
        SoundPlayUtils.init(this);
        // The icon starts in the state SoundPlayUtils already holds, so the menu shows the current
        // setting each time it opens.
        if (SoundPlayUtils.isPlayBackground) {
            soundBtn1.setBackgroundResource(R.mipmap.menu_select_yes);
        } else {
            soundBtn1.setBackgroundResource(R.mipmap.menu_select_no);
        }
        soundBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the icon is changed here. The handler relies on stopBackground and
                // startBackground to flip isPlayBackground for the next click.
                if (SoundPlayUtils.isPlayBackground) {
                    v.setBackgroundResource(R.mipmap.menu_select_no);
                    SoundPlayUtils.stopBackground();
                } else {
                    v.setBackgroundResource(R.mipmap.menu_select_yes);
                    SoundPlayUtils.startBackground();
                }
            }
        });
        if (SoundPlayUtils.isPlayEffect) {
            soundBtn2.setBackgroundResource(R.mipmap.menu_select_yes);
        } else {
            soundBtn2.setBackgroundResource(R.mipmap.menu_select_no);
        }
        soundBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle pattern as the music button; stopEffect and startEffect must flip
                // isPlayEffect.
                if (SoundPlayUtils.isPlayEffect) {
                    v.setBackgroundResource(R.mipmap.menu_select_no);
                    SoundPlayUtils.stopEffect();
                } else {
                    v.setBackgroundResource(R.mipmap.menu_select_yes);
                    SoundPlayUtils.startEffect();
                }
            }
        });
        // Defaults to true, so when no value is stored the paw option shows as on.
        usePaw = SharedPrefsUtil.getValue("use_paw", true);
        if (usePaw) {
            pawBtn.setBackgroundResource(R.mipmap.menu_select_yes);
        } else {
            pawBtn.setBackgroundResource(R.mipmap.menu_select_no);
        }
        pawBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (usePaw) {
                    v.setBackgroundResource(R.mipmap.menu_select_no);
                    usePaw = false;
                } else {
                    v.setBackgroundResource(R.mipmap.menu_select_yes);
                    usePaw = true;
                }
                // Saved on every click so the choice persists after the menu closes.
                SharedPrefsUtil.putValue("use_paw", usePaw);
            }
        });
    }
    /**
     * Receives the result of deleteOauth. It is a field initialiser, so it exists before the
     * delete click can pass it.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.d("LoginActivity", "开始");
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // Only a null result map counts as a finished sign-out; a non-null map leaves the user
            // signed in and the menu open.
            if (map == null) {
                // Resetting to -1 records that no platform is signed in.
                SharedPrefsUtil.putValue("platform", -1);
                Intent intent = new Intent(MenuActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
                // Closes the main screen through its static instance so it is not left behind
                // LoginActivity.
                MainOneActivity.instance.finish();
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // On error the code only logs and shows a long toast; the stored platform and open
            // screens stay as they were.
            Log.d("LoginActivity", throwable.getMessage());
            Toast.makeText(MenuActivity.this, "授权失败：" + throwable.getMessage(),
                    Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            // A cancel only shows which platform was cancelled and changes nothing else.
            ShowTools.toast(MenuActivity.this, share_media.name() + "授权取消");
        }
    };
}
