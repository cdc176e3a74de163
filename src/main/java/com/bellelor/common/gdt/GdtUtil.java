/*
 * Decides on each showAD call whether to show an interstitial ad or only wait, and in both cases
 * ends by calling the given callback with an empty string. The ad branch is taken when a draw from
 * 0 to 99 is below the percentage held in UserDataManager's system variables. The ad object and
 * its single listener sit in static fields that all calls share, and the listener answers whatever
 * activity and callback the latest showAD stored. closeAd closes and destroys the ad and clears
 * the field, so the next ad-branch call builds a new ad and listener.
 */
package com.bellelor.common.gdt;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;
import com.bellelor.common.callback.DataCallBack;
import com.bellelor.common.data.UserDataManager;
import com.bellelor.common.tools.MyLogTool;

import java.util.Random;

public class GdtUtil {

    private static InterstitialAD iad = null;
    /** The activity and callback of the latest showAD call, which the one listener answers. */
    private static Activity adActivity;
    private static DataCallBack adCallBack;

    /**
     * Hides the keyboard only when some view has focus, because the window token comes from that
     * view; with no focused view it does nothing.
     */
    public static final void hideSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void showAD(final Activity activity, final DataCallBack dataCallBack) {
        // Example: with a percent of 30, draws 0 to 29 (30 of the 100 values) try an ad and draws
        // 30 to 99 take the delayed path; a percent of 0 never tries an ad, and 100 or more always
        // does.
        int r = new Random().nextInt(100);
        if (r >= UserDataManager.Instance().systemVariableDto.getGdtShowPercent()) {
            // new Handler() binds to the calling thread's looper, so showAD must run on a thread
            // that has one, such as the main thread.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dataCallBack != null) {
                        dataCallBack.solve("");
                    }
                }
            }, 1200);

        } else {

            // Reuses the listener built on the first call; it answers this call's activity and
            // callback.
            adActivity = activity;
            adCallBack = dataCallBack;
            // An existing ad only gets a fresh load request and keeps the activity it was built
            // with; the keyboard is hidden only on the creating branch.
            if (iad != null) {
                iad.loadAD();
            } else {
                iad = new InterstitialAD(activity, GdtConstants.Normal.getAppId(), GdtConstants.Normal.getInterteristalPosID());
                iad.setADListener(new AbstractInterstitialADListener() {

                    @Override
                    public void onNoAD(AdError error) {
                        // With no ad, the callback is answered at once instead of after a delay.
                        MyLogTool.logErro(
                                String.format("LoadInterstitialAd Fail, error code: %d, error msg: %s",
                                        error.getErrorCode(), error.getErrorMsg()));
                        if (adCallBack != null) {
                            adCallBack.solve("");
                        }
                    }

                    @Override
                    public void onADReceive() {
                        // Shows the popup, records the "Room_adv" event against the stored
                        // activity, then answers the callback 1000 ms later.
                        iad.showAsPopupWindow();
                        MobclickAgent.onEvent(adActivity, "Room_adv");
                        if (adCallBack != null) {
                            // adCallBack is read again when the runnable runs, so a showAD call
                            // within that second makes the newer callback the one answered.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    adCallBack.solve("");
                                }
                            }, 1000);
                        }
                    }

                });

                iad.loadAD();
                hideSoftInput(activity);
            }
        }
    }


    /**
     * Does nothing when no ad exists; afterwards iad is null, so the next ad-branch showAD
     * constructs a new ad and a new listener.
     */
    public static void closeAd() {
        if (iad != null) {
            iad.closePopupWindow();
            /**
             * 当你不再要显示插屏广告时，请调用InterstitialAD对象的destory方法，以便再合适的时机释放内存
             * 例如：广告被关闭时或者已经展示给用户一段时间时
             */
            iad.destroy();
            iad = null;
        }
    }

}
