/*
 * Checks the recharge flow. The item grid loads five items, and tapping the third opens the
 * payment-channel screen for result. Each channel then creates a recharge order on the server
 * before its payment answer comes back. The orders helper counts the user's recharge orders per
 * channel and item under the state lock, so the test can see exactly one order per tap.
 */
package com.bellelor.zhuawawa.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.bellelor.standin.State;
import com.bellelor.zhuawawa.Backend;
import com.bellelor.zhuawawa.JobSteps;
import com.bellelor.zhuawawa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    /** The recharge orders of the signed-in user, in the given channel, for the given item. */
    private static int orders(int cId, int itemId) throws Exception {
        State state = Backend.server().state;
        int n = 0;
        synchronized (state) {
            for (State.PayOrder order : State.of(state.payOrders, JobSteps.user())) {
                if (order.kind.equals("recharge") && order.cId == cId && order.itemId == itemId) {
                    n++;
                }
            }
        }
        return n;
    }

    @Test
    public void aPickedItemIsOrderedAndBillingAnswersUnpaid() throws Exception {
        Backend.login();
        final RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        final GridView grid = recharge.findViewById(R.id.grid_view);
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // All five items are waited for so that position 2, used next, exists.
                return grid.getAdapter() != null && grid.getAdapter().getCount() == 5;
            }
        });
        // getView builds a fresh row for position 2, and clicking its recharge_rl starts the
        // channel screen for result.
        grid.getAdapter().getView(2, null, grid).findViewById(R.id.recharge_rl).performClick();
        Intent pick = shadowOf(recharge).getNextStartedActivityForResult().intent;
        // The third item carries id 3, passed on as masterRechargeId.
        assertEquals(3, pick.getIntExtra("masterRechargeId", 0));

        final RechargeSelectActivity ali = Robolectric.buildActivity(RechargeSelectActivity.class, pick).setup().get();
        ali.findViewById(R.id.ali).performClick();
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ali.isFinishing();
            }
        });
        // The ali button makes one order in channel 2 for item 3; the failed payment sets result
        // code 1 and closes the screen.
        assertEquals(1, orders(2, 3));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(ali).getResultCode());
        // Feeding result code 1 back to the recharge screen makes it finish as well.
        shadowOf(recharge).receiveResult(pick, 1, null);
        assertTrue(recharge.isFinishing());

        // The same intent opens a second channel screen; wx creates an order in channel 3 before
        // the missing-app toast appears.
        final RechargeSelectActivity wx = Robolectric.buildActivity(RechargeSelectActivity.class, pick).setup().get();
        wx.findViewById(R.id.wx).performClick();
        JobSteps.waitToast("没有安装微信");
        assertEquals(1, orders(3, 3));
    }
}
