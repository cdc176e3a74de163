/*
 * Drives the side menu fragment on the personal info screen after a fresh login. One test clicks
 * the right handle, runs the main looper one second, checks that the handle and the middle pane
 * both stand at 300 dp in pixels, then checks that the recharge entry starts RechargeActivity. The
 * other turns real animation timing on, starts the opening and destroys the screen before it ends;
 * it asserts nothing and passes only if the frames that follow throw nothing.
 */
package com.bellelor.common.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.os.Looper;
import android.view.View;

import com.bellelor.common.tools.DensityUtil;
import com.bellelor.zhuawawa.Backend;
import com.bellelor.zhuawawa.R;
import com.bellelor.zhuawawa.activity.PersonalInfoActivity;
import com.bellelor.zhuawawa.activity.RechargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MyMenuFragmentTest {

    @Test
    public void rightOpensTheMenuAndRechargeOpensItsScreen() throws Exception {
        // Login also sets the animation duration scale to zero, so the opening below ends on the
        // first idle.
        Backend.login();
        PersonalInfoActivity activity = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        View menu = activity.getSupportFragmentManager().findFragmentById(R.id.myMenu).getView();
        View mid = menu.findViewById(R.id.mid);
        View right = menu.findViewById(R.id.right);
        int open = DensityUtil.dip2px(activity, 300);
        right.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The float position and the int width are compared with half a pixel of slack.
        assertEquals(open, right.getX(), 0.5f);
        assertEquals(open, mid.getLayoutParams().width);

        menu.findViewById(R.id.recharge).performClick();
        // nextStarted polls with the looper running, so a start posted after the click is still
        // caught.
        assertEquals(RechargeActivity.class.getName(),
                Backend.nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void leavingWhileTheMenuOpensIsQuiet() throws Exception {
        Backend.login();
        // the opening takes its time, and the screen goes before it ends
        ValueAnimator.setDurationScale(1f);
        try {
            ActivityController<PersonalInfoActivity> controller = Robolectric.buildActivity(PersonalInfoActivity.class).setup();
            View menu = controller.get().getSupportFragmentManager().findFragmentById(R.id.myMenu).getView();
            menu.findViewById(R.id.right).performClick();
            // The screen goes while the opening animator is still running.
            controller.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        } finally {
            // Restored in finally, so later tests in this process get instant animations even if
            // this one fails.
            ValueAnimator.setDurationScale(0f);
        }
    }
}
