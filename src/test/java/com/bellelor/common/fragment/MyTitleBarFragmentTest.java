/*
 * Exercises the title bar fragment on the coin record screen against the local backend. Each test
 * edits the signed-in user's record on the server while holding the server state's lock, then has
 * the app fetch user info again and waits for the bar to show the result. The countdown test
 * expects about twenty minutes to the next heart, then a blank countdown once coupon is 5. The
 * burst test brings the next heart two seconds close, waits for the burst view and destroys the
 * screen during it. The last test clicks two prop icons and reads each dialog.
 */
package com.bellelor.common.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bellelor.common.tools.RequestTools;
import com.bellelor.standin.State;
import com.bellelor.zhuawawa.Backend;
import com.bellelor.zhuawawa.JobSteps;
import com.bellelor.zhuawawa.R;
import com.bellelor.zhuawawa.activity.CoinRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.concurrent.Callable;


@RunWith(RobolectricTestRunner.class)
public class MyTitleBarFragmentTest {

    @Test
    public void theNextHeartIsCountedDownUntilTheHeartsAreFull() throws Exception {
        Backend.login();
        State state = Backend.server().state;
        CoinRecordActivity host = Robolectric.buildActivity(CoinRecordActivity.class).setup().get();
        TextView addTime = host.findViewById(R.id.add_time);
        // Server-side edits are made under the state's lock, as JobSteps.otherUser also expects of
        // its callers.
        synchronized (state) {
            // a heart every 30 minutes; the last came 10 minutes ago
            JobSteps.user().couponAddTime = System.currentTimeMillis() - 10 * 60000L;
        }
        RequestTools.requestUserInfo(host, null);
        // With 30 minutes a heart and 10 gone, 20:00 remain; 19:50 to 19:59 are also accepted
        // because the clock runs between setting the time and reading the text.
        JobSteps.waitForText(addTime, "19:5\\d|20:00");

        synchronized (state) {
            // With coupon at 5 the test expects the hearts to count as full, so the countdown
            // should stop.
            JobSteps.user().coupon = 5;
        }
        RequestTools.requestUserInfo(host, null);
        // The empty pattern matches only an empty text.
        JobSteps.waitForText(addTime, "");
    }

    @Test
    public void leavingDuringTheHeartBurstIsQuiet() throws Exception {
        Backend.login();
        State state = Backend.server().state;
        ActivityController<CoinRecordActivity> controller = Robolectric.buildActivity(CoinRecordActivity.class).setup();
        final View burst = controller.get().findViewById(R.id.anim_add_heart);
        synchronized (state) {
            // a heart every 30 minutes; the next one comes in two seconds
            JobSteps.user().couponAddTime = System.currentTimeMillis() - 30 * 60000L + 2000;
        }
        // The last heart is set 30 minutes less 2 s ago, so the next one falls due 2 s after this
        // fetch.
        RequestTools.requestUserInfo(controller.get(), null);
        // Real timing lets the burst actually run instead of ending at once under the zero scale
        // that Backend sets.
        ValueAnimator.setDurationScale(1f);
        try {
            Backend.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return burst.getVisibility() == View.VISIBLE;
                }
            });
            controller.pause().stop().destroy();
            // Two seconds of looper time play the burst's remaining frames after the screen is
            // gone.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        } finally {
            ValueAnimator.setDurationScale(0f);
        }
    }

    @Test
    public void thePropsExplainThemselves() throws Exception {
        Backend.login();
        CoinRecordActivity host = Robolectric.buildActivity(CoinRecordActivity.class).setup().get();
        host.findViewById(R.id.prop_time).performClick();
        assertEquals("时长卡：本局增加10秒", JobSteps.dialogText());
        // Idling runs the runnable that ButterKnife's debounce posted, without which the second
        // click would be ignored.
        ShadowLooper.idleMainLooper();
        host.findViewById(R.id.prop_paw).performClick();
        assertEquals("超大爪：本局抓力加强", JobSteps.dialogText());
        ShadowLooper.idleMainLooper(); // the clicks take again
    }
}
