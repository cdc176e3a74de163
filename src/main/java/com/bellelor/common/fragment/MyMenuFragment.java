/*
 * Slide-out menu. A tap on left or right toggles between closed and open; opening animates the
 * right panel outward while widening mid to match, and closing snaps back without animation.
 * Tapping a menu icon starts the activity for that entry. isOpen tracks the state, moveAnimator is
 * built once per view in onCreateView, and setShowItem lets a host choose which of the seven
 * entries appear. onDestroyView cancels the animator before unbinding, because the animator's
 * update listener writes to bound views.
 */
package com.bellelor.common.fragment;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bellelor.common.tools.DensityUtil;
import com.bellelor.common.tools.MyLogTool;
import com.bellelor.zhuawawa.App;
import com.bellelor.zhuawawa.R;
import com.bellelor.zhuawawa.activity.CoinRecordActivity;
import com.bellelor.zhuawawa.activity.ComposeStoreActivity;
import com.bellelor.zhuawawa.activity.GameRecordActivity;
import com.bellelor.zhuawawa.activity.InvitationCodeActivity;
import com.bellelor.zhuawawa.activity.MenuActivity;
import com.bellelor.zhuawawa.activity.PersonalInfoActivity;
import com.bellelor.zhuawawa.activity.RechargeActivity;

public class MyMenuFragment extends Fragment {
    @BindView(R.id.menu_bt)
    ImageView menuBt;
    @BindView(R.id.my)
    ImageView my;
    @BindView(R.id.invit)
    ImageView invit;
    @BindView(R.id.recharge)
    ImageView recharge;
    @BindView(R.id.compose_store)
    ImageView composeStore;
    @BindView(R.id.setting)
    ImageView setting;
    @BindView(R.id.game_record)
    ImageView gameRecord;
    @BindView(R.id.coin_record)
    ImageView coinRecord;
    @BindView(R.id.leftbg)
    ImageView leftbg;
    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.right)
    RelativeLayout right;
    @BindView(R.id.mid)
    RelativeLayout mid;

    @BindView(R.id.rightbg)
    ImageView rightbg;


    Unbinder unbinder;
    /**
     * Toggled only in the no-argument onViewClicked; true while the panel is open or still
     * opening.
     */
    private boolean isOpen = false;
    /**
     * Animates from 0 to the pixel value DensityUtil.dip2px gives for 300; on each frame it moves
     * right to that x and sets mid's width to x, so the two stay in step.
     */
    ValueAnimator moveAnimator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_menu, container, false);
        unbinder = ButterKnife.bind(this, view);
        menuBt.setImageResource(R.mipmap.main_29_2);
        // A new view starts closed.
        isOpen = false;
        // The update listener reads the right and mid fields on every frame, so it always uses the
        // views bound to the current view.
        moveAnimator = ValueAnimator.ofFloat(0, DensityUtil.dip2px(App.getmApplication(), 300));
        // Runs for 1000 ms with a DecelerateInterpolator factor of 2, so the motion is fast at
        // first and slows toward the end value.
        moveAnimator.setDuration(1000);
        moveAnimator.setInterpolator(new DecelerateInterpolator(2));
        moveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofFloat animates Float values, so the cast unboxes each one to float.
                float x = (float) (animation.getAnimatedValue());
                right.setX(x);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mid.getLayoutParams();
                // The width is truncated to an int; for example 150.7 becomes 150.
                layoutParams.width = (int) (x);
                mid.setLayoutParams(layoutParams);
            }
        });
        freshMe();
        return view;
    }

    public void freshMe() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // An opening still under way stops before its views are unbound.
        moveAnimator.cancel();
        unbinder.unbind();
    }


    /**
     * Either side flips the state; a tap while the opening animation still runs takes the else
     * branch, because isOpen is already true.
     */
    @OnClick({R.id.right, R.id.left})
    public void onViewClicked() {
        MyLogTool.logInfo("isOpen=" + isOpen);
        if (!isOpen) {
            menuBt.setImageResource(R.mipmap.main_29_1);
            // start() plays from the beginning each time, so a reopened menu always slides out
            // from 0.
            moveAnimator.start();

        } else {
            menuBt.setImageResource(R.mipmap.main_29_2);
            // Closing stops an opening still under way, puts the panel back at 0 and makes the
            // middle 1dp wide, not 0.
            moveAnimator.cancel();
            right.setX(DensityUtil.dip2px(App.getmApplication(), 0));
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mid.getLayoutParams();
            layoutParams.width = DensityUtil.dip2px(App.getmApplication(), 1);
            mid.setLayoutParams(layoutParams);
        }
        // The flip comes after either branch, so each branch acts on the state from before the
        // tap.
        isOpen = !isOpen;
    }

    @OnClick({R.id.my, R.id.invit, R.id.recharge, R.id.compose_store, R.id.setting, R.id.game_record, R.id.coin_record, R.id.mid})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.my:
                intent = new Intent(App.getmApplication().getApplicationContext(), PersonalInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.invit:
                intent = new Intent(App.getmApplication().getApplicationContext(), InvitationCodeActivity.class);
                startActivity(intent);
                break;
            case R.id.recharge:
                intent = new Intent(App.getmApplication().getApplicationContext(), RechargeActivity.class);
                startActivity(intent);
                break;
            case R.id.compose_store:
                intent = new Intent(App.getmApplication().getApplicationContext(), ComposeStoreActivity.class);
                startActivity(intent);
                break;
            case R.id.setting:
                intent = new Intent(App.getmApplication().getApplicationContext(), MenuActivity.class);
                startActivity(intent);
                break;
            case R.id.game_record:
                intent = new Intent(App.getmApplication().getApplicationContext(), GameRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.coin_record:
                intent = new Intent(App.getmApplication().getApplicationContext(), CoinRecordActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Hides all seven entries first, then shows only those whose flag is true, so each call fully
     * replaces the previous selection and all-false flags leave no entry visible. It needs the
     * bound views, so it must be called after onCreateView.
     */
    public void setShowItem(boolean isShowMy, boolean isShowInvit, boolean isShowRecharge, boolean isShowComposeStore,
                            boolean isShowSetting, boolean isShowGameRecord, boolean isShowCoinRecord) {
        my.setVisibility(View.GONE);
        invit.setVisibility(View.GONE);
        recharge.setVisibility(View.GONE);
        composeStore.setVisibility(View.GONE);
        setting.setVisibility(View.GONE);
        gameRecord.setVisibility(View.GONE);
        coinRecord.setVisibility(View.GONE);

        if (isShowMy) {
            my.setVisibility(View.VISIBLE);
        }
        if (isShowInvit) {
            invit.setVisibility(View.VISIBLE);
        }
        if (isShowRecharge) {
            recharge.setVisibility(View.VISIBLE);
        }
        if (isShowComposeStore) {
            composeStore.setVisibility(View.VISIBLE);
        }
        if (isShowSetting) {
            setting.setVisibility(View.VISIBLE);
        }
        if (isShowGameRecord) {
            gameRecord.setVisibility(View.VISIBLE);
        }
        if (isShowCoinRecord) {
            coinRecord.setVisibility(View.VISIBLE);
        }
    }
}
