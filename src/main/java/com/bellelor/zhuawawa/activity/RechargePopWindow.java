/*
 * Shows a single shared recharge popup that lists five recharge tiers, each with a coin amount and
 * a price, and passes the chosen tier on to a payment-method popup. rechargePop inflates the
 * layout, dims the activity and fills the ten labels. It reads the labels from the RechargeEntity
 * cached in UserDataManager, or, when none is cached, from a GET of the item list whose parsed
 * result it stores back into that cache. A click on a tier row passes the tier id at the same
 * index, plus the caller's DataCallBack, to the shared RechargeSelectPopWindow. closeAll restores
 * the dimmed background and dismisses this window and then the child popup; the payment popup
 * calls closeAll after a successful payment.
 */
package com.bellelor.zhuawawa.activity;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bellelor.zhuawawa.App;
import com.bellelor.zhuawawa.R;
import com.bellelor.common.callback.DataCallBack;
import com.bellelor.common.data.UserDataManager;
import com.bellelor.common.manager.RechargeEntity;
import com.bellelor.common.tools.MyStringCallBack;
import com.bellelor.common.tools.ShowTools;
import com.zhy.http.okhttp.OkHttpUtils;

public class RechargePopWindow {

    /**
     * The one shared instance returned by Instance(). Because it keeps the window and activity
     * references in fields, each rechargePop call overwrites the references left by the previous
     * call.
     */
    private static RechargePopWindow rpw = new RechargePopWindow();
    /**
     * Set on every rechargePop call and read later by closeAll and the dismiss listener to restore
     * the activity's opacity.
     */
    private Activity fatherActivity;
    private PopupWindow popupWindow;
    private ViewGroup backGround;
    Handler handler = new Handler();
    /**
     * The payment-method popup, created once and reused for every tier click; closeChild dismisses
     * whatever it is showing.
     */
    private RechargeSelectPopWindow rsp = new RechargeSelectPopWindow();

    /**
     * Returns the instance created when the class loads, so every caller shares the same
     * popupWindow and rsp.
     */
    public static RechargePopWindow Instance() {
        return rpw;
    }

    /**
     * Requires the tier list to hold at least five entries. The labels and click handlers use
     * indexes 0 to 4, and get(4) throws IndexOutOfBoundsException on a shorter list.
     */
    public void rechargePop(Activity ctx, final ViewGroup backGround, final DataCallBack callBack) {
        this.fatherActivity = ctx;
        this.backGround = backGround;
        backGround.setDrawingCacheEnabled(false);
        backGround.buildDrawingCache();
        View recharge = LayoutInflater.from(fatherActivity).inflate(R.layout.recharge_layout_pop, null, false);
        int screenWidth = ShowTools.getScreenWidth(ctx);
        // The width is the full screen width in pixels and the height wraps the content. The
        // focusable flag passed here as true is switched to false by the next line.
        popupWindow = new PopupWindow(recharge, screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Dims the activity to half opacity. Only the dismiss listener and closeAll set it back to
        // 1f, so any path that closes this window must go through one of them.
        ShowTools.backgroundAlpha(ctx, 0.5f);
        // The window is shown before the labels are filled, so on a cache miss the labels keep
        // their layout text until the response arrives.
        popupWindow.showAtLocation(backGround, Gravity.CENTER, 0, 0);
        //点击关闭按钮
        TextView cancel = recharge.findViewById(R.id.cancel_chong);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through closeAll rather than a plain dismiss, so a payment-method popup
                // that is still open is closed too.
                RechargePopWindow.this.closeAll();
            }

        });

        final TextView tvOne = recharge.findViewById(R.id.textView);
        final TextView tvTwo = recharge.findViewById(R.id.money_tv_two);
        final TextView tvThree = recharge.findViewById(R.id.money_tv_three);
        final TextView tvFour = recharge.findViewById(R.id.money_tv_four);
        final TextView tvFive = recharge.findViewById(R.id.money_tv_five);
        final TextView rmbOne = recharge.findViewById(R.id.rmb_one);
        final TextView rmbTwo = recharge.findViewById(R.id.rmb_two);
        final TextView rmbThree = recharge.findViewById(R.id.rmb_three);
        final TextView rmbFour = recharge.findViewById(R.id.rmb_four);
        final TextView rmbFive = recharge.findViewById(R.id.rmb_five);
        // Fetches the tier list at most once while UserDataManager keeps rechargeEntity non-null;
        // later openings fill the labels at once from the cache.
        if(UserDataManager.Instance().rechargeEntity==null) {
            OkHttpUtils
                    .get()
                    .url(App.getUrl() + "/recharge/itemlist.do")
                    .build()
                    .execute(new MyStringCallBack(fatherActivity) {
                        @Override
                        public void myOnResponse(final String response) {
                            Gson gson = new Gson();
                            // Stores the parsed list in the shared cache before reading it, so the
                            // click handlers below, which read the cache when tapped, see the same
                            // entries as the labels.
                            UserDataManager.Instance().rechargeEntity = gson.fromJson(response, RechargeEntity.class);
                            RechargeEntity rechargeEntity =
                                    UserDataManager.Instance().rechargeEntity;
                            // Label i shows the coin count of entry i; the list order from the
                            // server decides which row shows which tier.
                            tvOne.setText(String.valueOf(
                                    rechargeEntity.getData().get(0).getCoin()));
                            tvTwo.setText(String.valueOf(
                                    rechargeEntity.getData().get(1).getCoin()));
                            tvThree.setText(String.valueOf(
                                    rechargeEntity.getData().get(2).getCoin()));
                            tvFour.setText(String.valueOf(
                                    rechargeEntity.getData().get(3).getCoin()));
                            tvFive.setText(String.valueOf(
                                    rechargeEntity.getData().get(4).getCoin()));
                            // The price from getRmb is divided by 100 before it goes to
                            // ShowTools.doubleToString, so a value of 600 becomes 6 before
                            // formatting.
                            rmbOne.setText(String.valueOf(
                                    ShowTools.doubleToString(
                                            Double.valueOf(
                                                    rechargeEntity.getData().get(0).getRmb() / 100))));
                            rmbTwo.setText(String.valueOf(
                                    ShowTools.doubleToString(
                                            Double.valueOf(
                                                    rechargeEntity.getData().get(1).getRmb() / 100))));
                            rmbThree.setText(String.valueOf(
                                    ShowTools.doubleToString(
                                            Double.valueOf(
                                                    rechargeEntity.getData().get(2).getRmb() / 100))));
                            rmbFour.setText(String.valueOf(
                                    ShowTools.doubleToString(
                                            Double.valueOf(
                                                    rechargeEntity.getData().get(3).getRmb() / 100))));
                            rmbFive.setText(String.valueOf(
                                    ShowTools.doubleToString(
                                            Double.valueOf(
                                                    rechargeEntity.getData().get(4).getRmb() / 100))));

                        }
                    });
        }else {
            // Same filling as the response path, done synchronously from the cached entity.
            RechargeEntity rechargeEntity =
                    UserDataManager.Instance().rechargeEntity;
            tvOne.setText(String.valueOf(
                    rechargeEntity.getData().get(0).getCoin()));
            tvTwo.setText(String.valueOf(
                    rechargeEntity.getData().get(1).getCoin()));
            tvThree.setText(String.valueOf(
                    rechargeEntity.getData().get(2).getCoin()));
            tvFour.setText(String.valueOf(
                    rechargeEntity.getData().get(3).getCoin()));
            tvFive.setText(String.valueOf(
                    rechargeEntity.getData().get(4).getCoin()));
            rmbOne.setText(String.valueOf(
                    ShowTools.doubleToString(
                            Double.valueOf(
                                    rechargeEntity.getData().get(0).getRmb() / 100))));
            rmbTwo.setText(String.valueOf(
                    ShowTools.doubleToString(
                            Double.valueOf(
                                    rechargeEntity.getData().get(1).getRmb() / 100))));
            rmbThree.setText(String.valueOf(
                    ShowTools.doubleToString(
                            Double.valueOf(
                                    rechargeEntity.getData().get(2).getRmb() / 100))));
            rmbFour.setText(String.valueOf(
                    ShowTools.doubleToString(
                            Double.valueOf(
                                    rechargeEntity.getData().get(3).getRmb() / 100))));
            rmbFive.setText(String.valueOf(
                    ShowTools.doubleToString(
                            Double.valueOf(
                                    rechargeEntity.getData().get(4).getRmb() / 100))));
        }
        //点击充值档位，打开支付方式选择
        RelativeLayout testAlipayOne = recharge.findViewById(R.id.test_alipay_rl_one);
        RelativeLayout testAlipayTwo = recharge.findViewById(R.id.test_alipay_rl_two);
        RelativeLayout testAlipayThree = recharge.findViewById(R.id.test_alipay_rl_three);
        RelativeLayout testAlipayFour = recharge.findViewById(R.id.test_alipay_rl_four);
        RelativeLayout testAlipayFive = recharge.findViewById(R.id.test_alipay_rl_five);
        // Row i reads entry i of the cache at click time, matching the order the labels were
        // filled in.
        testAlipayOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the caller's callBack through to the child, which uses it to refresh user
                // info after an Alipay payment succeeds.
                rsp.rechargePop(fatherActivity, backGround, UserDataManager.Instance().
                        rechargeEntity.getData().get(0).getId(),callBack);
            }
        });
        testAlipayTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rsp.rechargePop(fatherActivity, backGround,UserDataManager.Instance().
                        rechargeEntity.getData().get(1).getId(),callBack);
            }
        });
        testAlipayThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rsp.rechargePop(fatherActivity, backGround,UserDataManager.Instance().
                        rechargeEntity.getData().get(2).getId(),callBack);
            }
        });
        testAlipayFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rsp.rechargePop(fatherActivity, backGround,UserDataManager.Instance().
                        rechargeEntity.getData().get(3).getId(),callBack);
            }
        });
        testAlipayFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rsp.rechargePop(fatherActivity, backGround,UserDataManager.Instance().
                        rechargeEntity.getData().get(4).getId(),callBack);
            }
        });

        // Restores full opacity however the window is dismissed. The dismiss is guarded by
        // isShowing and the field is cleared, so a dismiss already in progress is not repeated.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                ShowTools.backgroundAlpha(fatherActivity, 1f);
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            }

        });
    }

    /**
     * Restores opacity, then dismisses and clears this window so a repeated call skips the
     * dismiss, then closes the child popup.
     */
    public void closeAll() {
        ShowTools.backgroundAlpha(fatherActivity, 1f);
        if (popupWindow != null && popupWindow.isShowing())
        {
            popupWindow.dismiss();
            popupWindow = null;
        }
        closeChild();
    }

    /**
     * Closes only the payment-method popup and leaves this window and the dimmed background as
     * they are.
     */
    public void closeChild(){
        rsp.close();
    }
}
