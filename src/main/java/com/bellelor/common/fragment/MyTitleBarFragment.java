/*
 * Shows the coin, coupon, coupon maximum, time prop and paw prop counts from the user data in
 * UserDataManager, and counts down to the next coupon. onInflate reads the XML flags before
 * onCreateView binds the views, draws once and starts a timer. Two seconds later, and then every
 * second, the timer posts freshMe to the UI thread, and freshMe writes a text only when its value
 * differs from the cached temp field. When the countdown drops under a second, palyAnim, boomAnim
 * and textMove run in turn as a heart pulse, a frame animation and a rising, fading label, and the
 * last step asks for fresh user info. onDestroyView unbinds the views and stops the timer, which
 * is why the animation callbacks check for null views.
 */
package com.bellelor.common.fragment;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bellelor.common.callback.DataCallBack;
import com.bellelor.common.data.UserDataManager;
import com.bellelor.common.manager.UserInfoEntity;
import com.bellelor.common.tools.DateUtils;
import com.bellelor.common.tools.DensityUtil;
import com.bellelor.common.tools.MyLogTool;
import com.bellelor.common.tools.RequestTools;
import com.bellelor.common.tools.ShowTools;
import com.bellelor.common.widget.StrokeTextView;
import com.bellelor.zhuawawa.App;
import com.bellelor.zhuawawa.R;
import com.bellelor.zhuawawa.activity.AddHeartActivity;
import com.bellelor.zhuawawa.activity.RechargeActivity;

import java.util.Timer;
import java.util.TimerTask;

public class MyTitleBarFragment extends Fragment {


    Unbinder unbinder;
    @BindView(R.id.title_back)
    ImageView titleBack;

    @BindView(R.id.coin_icon)
    RelativeLayout coinIcon;
    @BindView(R.id.coin_num)
    StrokeTextView coinNum;
    @BindView(R.id.coin)
    RelativeLayout coin;
    @BindView(R.id.coupon_icon)
    RelativeLayout couponIcon;
    @BindView(R.id.coupon_num)
    StrokeTextView couponNum;
    @BindView(R.id.max_coupon_num)
    StrokeTextView maxCouponNum;
    @BindView(R.id.add_time)
    StrokeTextView addTime;
    @BindView(R.id.coupon)
    RelativeLayout coupon;


    /**
     * Filled from XML in onInflate and applied to the back button in onCreateView.
     */
    private boolean showBack = true;
    private boolean rechargeClickable = true;//是否可以充值，默认true
    /**
     * The timer and its task are replaced in each onCreateView and cancelled in onDestroyView.
     */
    Timer mTimer = null;
    TimerTask mTimerTask = null;

    /**
     * Start at -1 so the first freshMe sees a change and writes each text, unless the value itself
     * is -1.
     */
    private int tempCoin = -1;
    private int tempCoupon = -1;
    private int tempTime = -1;
    private int tempPaw = -1;
    private int tempMaxCouponNum = -1;
    /**
     * Last countdown text written, compared before each write to skip repeated setText calls.
     */
    private String addTimeStr = "";
    /**
     * True from the moment the countdown drops below a second until textMove finishes; it blocks a
     * second animation and blanks the countdown meanwhile.
     */
    private boolean playAnimStart = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_title_bar, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (showBack) {
            titleBack.setVisibility(View.VISIBLE);
        } else {
            titleBack.setVisibility(View.GONE);
        }
        // Cancels a timer left from an earlier view so only one keeps ticking.
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        setAddTime("");
        // The burst image starts hidden; its background is the frame animation that boomAnim
        // plays, so the drawable is fetched once here.
        animAddHeart.setVisibility(View.GONE);
        animAddHeart.setBackgroundResource(R.drawable.anim_add_heart1);
        animationDrawable = (AnimationDrawable) animAddHeart.getBackground();

        addAnim.setVisibility(View.GONE);

        // Draws the counts right away, since the first timer tick comes only after two seconds.
        freshMe();

        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on a background thread, and view updates have to happen on the UI
                // thread. A tick after the fragment is detached finds no activity and does nothing.
                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            freshMe();
                        }
                    });
                }
            }
        };
        // 2000 ms initial delay, then one tick every 1000 ms.
        mTimer.schedule(mTimerTask, 2000, 1000);

        return view;
    }

    @BindView(R.id.coin_icon_add)
    ImageView coinIconAdd;
    @BindView(R.id.time_icon)
    RelativeLayout timeIcon;
    @BindView(R.id.time_num)
    StrokeTextView timeNum;
    @BindView(R.id.prop_time)
    RelativeLayout propTime;
    @BindView(R.id.paw_icon)
    RelativeLayout pawIcon;
    @BindView(R.id.paw_num)
    StrokeTextView pawNum;
    @BindView(R.id.prop_paw)
    RelativeLayout propPaw;
    @BindView(R.id.l1)
    RelativeLayout l1;

    private void freshMe() {
        try {
            // Nothing is refreshed while the fragment is hidden or no user is loaded; the cached
            // values stay, so the next visible tick writes only what changed.
            if (isHidden()) return;
            if (UserDataManager.Instance().getUserInfoEntity() == null) return;
            if (UserDataManager.Instance().getUserInfoEntity().getUser() == null) return;
            UserInfoEntity.UserBean userBean = UserDataManager.Instance().getUserInfoEntity().getUser();
            if (tempCoin != userBean.getCoin()) {
                tempCoin = userBean.getCoin();
                coinNum.setText("" + tempCoin);
            }
            // Nothing here shows the plus icon again, so with recharging off it stays hidden.
            if (!rechargeClickable) {
                coinIconAdd.setVisibility(View.GONE);
            }if (tempCoupon != userBean.getCoupon()) {
                tempCoupon = userBean.getCoupon();
                couponNum.setText("" + tempCoupon);
            }
            if (tempMaxCouponNum != userBean.allCouponMax()) {
                tempMaxCouponNum = userBean.allCouponMax();
                // Written with a leading slash, for example /5 for a maximum of 5.
                maxCouponNum.setText("/" + userBean.allCouponMax());
            }if (tempTime != userBean.getPropTime()) {
                tempTime = userBean.getPropTime();
                timeNum.setText("" + tempTime);
            }
            if (tempPaw != userBean.getPropPaw3()) {
                tempPaw = userBean.getPropPaw3();
                pawNum.setText("" + tempPaw);
            }
            // At the maximum no countdown runs, so its text is blanked once.
            if (userBean.isCouponMax()) {
                if (!addTimeStr.equals("")) {
                    addTimeStr = "";
                    setAddTime(addTimeStr);
                }
            } else {
                // leftTime is the time elapsed since the stored coupon add time, and the interval
                // is configured in minutes and converted to ms. Example: an interval of 5 min is
                // 300000 ms, and 420000 ms elapsed gives 420000 % 300000 = 120000, so 180000 ms
                // remain and the text reads 03:00. An interval of 0 makes the modulo throw
                // ArithmeticException, which the catch below logs.
                long leftTime = System.currentTimeMillis() - userBean.getCouponAddTime();
                long couponAddTime = (UserDataManager.Instance().systemVariableDto.getCouponAddTime() * 60 * 1000);
                long deltTime = couponAddTime - leftTime % couponAddTime;
                // Starts the animation once per cycle, in its last second; playAnimStart stays
                // true until textMove resets it.
                if (deltTime < 1000 && !playAnimStart) {
                    playAnimStart = true;
                    palyAnim();
                }
                String result = DateUtils.timeToStr(deltTime, "mm:ss");
                if (!playAnimStart) {
                    if (!addTimeStr.equals(result)) {
                        addTimeStr = result;
                        setAddTime(addTimeStr);
                    }
                } else {
                    setAddTime("");
                }
            }
        } catch (Exception e) {
            // Any exception is logged rather than thrown out of the posted runnable, so the next
            // tick tries again.
            MyLogTool.logException(e);
        }
    }

    private void setAddTime(String str) {
        // Called from onCreateView and freshMe; a null view or null text is logged instead of
        // written.
        if (addTime != null && str != null) {
            addTime.setText(str);
        } else {
            MyLogTool.logErro("addTime=" + addTime + "  str=" + str);
        }
    }

    /**
     * 获取到xml中的属性值
     */
    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        // Both default to true.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyTitleBarFragmentAttrs, 0, 0);
        // Runs before onCreateView, so the flags are set by the time the back button and the
        // recharge click use them.
        if (typedArray != null) {
            showBack = typedArray.getBoolean(R.styleable.MyTitleBarFragmentAttrs_showBack, true);
            rechargeClickable = typedArray.getBoolean(R.styleable.MyTitleBarFragmentAttrs_rechargeClickable, true);
        }
        typedArray.recycle();
    }


    @Override
    public void onDestroyView() {
        // unbind nulls every bound view, which the animation callbacks check for; the back
        // listener is dropped too, so a new view needs addOnClickBack again.
        super.onDestroyView();
        unbinder.unbind();
        unbinder = null;
        onClickBackListener = null;
        // Stops the ticks so freshMe is no longer posted against unbound views.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    @OnClick({R.id.title_back, R.id.coupon, R.id.coin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.coin:
                // With recharging off, the coin area ignores clicks.
                if (rechargeClickable) {
                    // The Intent uses the application context but is started through the fragment.
                    Intent intent = new Intent(App.getmApplication().getApplicationContext(), RechargeActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.coupon:
                Intent intent = new Intent(App.getmApplication().getApplicationContext(), AddHeartActivity.class);
                startActivity(intent);
                break;
            case R.id.title_back:
                // Without a registered listener, the back button does nothing.
                if (onClickBackListener != null) {
                    onClickBackListener.onClick(view);
                }
                break;
            default:
                break;

        }
    }

    private View.OnClickListener onClickBackListener;

    /**
     * Replaces any earlier listener, since there is only one slot.
     */
    public void addOnClickBack(View.OnClickListener onClickListener) {
        this.onClickBackListener = onClickListener;
    }

    //爱心膨胀效果
    @BindView(R.id.anim_add_heart)
    ImageView animAddHeart;
    /**
     * Taken from animAddHeart's background in onCreateView.
     */
    private AnimationDrawable animationDrawable;

    @BindView(R.id.heart)
    ImageView heart;
    @BindView(R.id.add_anim)
    TextView addAnim;

    private void palyAnim() {
        // Steps from 1 to 4 over 400 ms: step 1 enlarges the heart by 1.2, step 2 restores it, and
        // step 3 starts the burst and cancels, so step 4 has no case.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 4);
        valueAnimator.setDuration(400);
        valueAnimator.setInterpolator(new DecelerateInterpolator(1f));
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The views are unbound once the fragment's view is gone.
                if (heart == null) {
                    return;
                }
                int value = (int) animation.getAnimatedValue();
                switch (value) {
                    case 1:
                        heart.setScaleY(1.2f);
                        heart.setScaleX(1.2f);
                        break;
                    case 2:
                        heart.setScaleY(1f);
                        heart.setScaleX(1f);
                        break;
                    case 3:
                        animAddHeart.setVisibility(View.VISIBLE);
                        boomAnim();
                        valueAnimator.cancel();
                        break;

                }
            }
        });
        valueAnimator.start();
    }

    private void boomAnim() {
        // Shows the frame animation for 700 ms, then swaps it for the label and starts its rise.
        // The Handler posts to the looper of the calling thread, which is the UI thread here
        // because freshMe runs there.
        animAddHeart.setVisibility(View.VISIBLE);
        animationDrawable.start();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (addAnim == null) {
                    return;
                }
                animationDrawable.stop();
                animAddHeart.setVisibility(View.GONE);
                addAnim.setVisibility(View.VISIBLE);
                textMove();
            }
        }, 700);
    }

    private void textMove() {
        // Moves from 0 to 14 over 1000 ms but ends near 12: the label rises value dp and its alpha
        // is (12 - value) / 12, so at 6 it is 6 dp up and half visible, and at 12 it is fully
        // transparent.
        final ValueAnimator moveAnimator = ValueAnimator.ofFloat(0, 14);
        moveAnimator.setDuration(1000);
        moveAnimator.setInterpolator(new DecelerateInterpolator(.5f));
        moveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (addAnim == null) {
                    return;
                }
                float value = (float) animation.getAnimatedValue();
                addAnim.setTranslationY(DensityUtil.dip2px(App.getmApplication(), -value));
                addAnim.setAlpha((12 - value) / 12f);
                // Ends the move once value reaches 11.9: the label hides, the animator stops, user
                // info is requested and playAnimStart is cleared, so the countdown text returns on
                // the next tick.
                if (value >= 12 - 0.1f) {
                    addAnim.setVisibility(View.GONE);
                    moveAnimator.cancel();
                    //向服务器请求点数
                    RequestTools.requestUserInfo(getActivity(), new DataCallBack() {
                        @Override
                        public void solve(String result) {
                        }
                    });
                    playAnimStart = false;
                }
            }
        });
        moveAnimator.start();
    }

    @OnClick({R.id.prop_time, R.id.prop_paw})
    public void onTimePawClicked(View view) {
        switch (view.getId()) {
            case R.id.prop_paw:
                // Each prop area opens an alert with its description text from the system
                // variables.
                ShowTools.alertS(getActivity(), UserDataManager.Instance().systemVariableDto.getPawCommon(), null);
                break;
            case R.id.prop_time:
                ShowTools.alertS(getActivity(), UserDataManager.Instance().systemVariableDto.getTimeCommon(), null);
                break;
        }
    }
}
