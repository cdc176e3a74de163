/*
 * Uses the PrizeDeliveryTest helpers to seed the server and drive the multi-delivery screen. The
 * first open goes through my prizes' mail button and waits for the default address line. The
 * second also waits until the first grid holds an exact number of prizes. click idles the main
 * looper after each tap so that posted UI work runs before the asserts. tapItem builds a real row
 * from the adapter and passes it instead of null.
 */
package com.bellelor.zhuawawa.activity;

import static com.bellelor.zhuawawa.activity.PrizeDeliveryTest.address;
import static com.bellelor.zhuawawa.activity.PrizeDeliveryTest.confirmDialog;
import static com.bellelor.zhuawawa.activity.PrizeDeliveryTest.prize;
import static com.bellelor.zhuawawa.activity.PrizeDeliveryTest.prizes;
import static com.bellelor.zhuawawa.activity.PrizeDeliveryTest.state;
import static com.bellelor.zhuawawa.activity.PrizeDeliveryTest.waitState;
import static com.bellelor.zhuawawa.activity.PrizeDeliveryTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bellelor.standin.State;
import com.bellelor.zhuawawa.Backend;
import com.bellelor.zhuawawa.JobSteps;
import com.bellelor.zhuawawa.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/**
 * Shipping several prizes, or bargain gifts, at once, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliverMoreGoodsActivityTest {

    /** The multi-delivery screen as my prizes' mail button opens it, with its address loaded. */
    private static DeliverMoreGoodsActivity open() throws Exception {
        PersonalInfoActivity prizes = prizes();
        prizes.findViewById(R.id.mail).performClick();
        Intent next = shadowOf(prizes).getNextStartedActivity();
        DeliverMoreGoodsActivity deliver = Robolectric.buildActivity(DeliverMoreGoodsActivity.class, next).setup().get();
        // The expected line is the address that address() seeds on the server, so the wait ends
        // only once the screen has loaded it.
        waitText((TextView) deliver.findViewById(R.id.address_info), "张三 13800000000\n广东省深圳市南山区科技园1号");
        return deliver;
    }

    /** The screen with the prizes of the first tab's first strategy loaded. */
    private static DeliverMoreGoodsActivity open(final int prizesOfStrategy1) throws Exception {
        final DeliverMoreGoodsActivity deliver = open();
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                GridView grid = deliver.findViewById(R.id.personal_lv1);
                // The count must match exactly, so a grid that has only partly filled does not end
                // the wait.
                return grid.getAdapter() != null && grid.getAdapter().getCount() == prizesOfStrategy1;
            }
        });
        return deliver;
    }

    private static void click(DeliverMoreGoodsActivity deliver, int id) {
        deliver.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tapItem(GridView grid, int position) {
        View row = grid.getAdapter().getView(position, null, grid);
        // The row is built by the adapter, so an item listener that reads the clicked view gets
        // one.
        grid.performItemClick(row, position, 0);
    }

    @Test
    public void severalPrizesShipTogetherByCoins() throws Exception {
        Backend.login();
        State.Address address = address();
        State.OrderRecord bear = prize(1);
        State.OrderRecord rabbit = prize(2);
        State.OrderRecord dolphin = prize(7);
        // The cat shows in neither grid that the test selects. It must stay in state 1 and acts as
        // a control.
        State.OrderRecord cat = prize(3);
        int coins = JobSteps.user().coin;
        // Two prizes, the bear and the rabbit, fill the first strategy's grid. The dolphin alone
        // fills the second.
        DeliverMoreGoodsActivity deliver = open(2);
        assertEquals(1, ((GridView) deliver.findViewById(R.id.personal_lv2)).getAdapter().getCount());
        click(deliver, R.id.select_all1);
        click(deliver, R.id.select_all2);
        // a strategy is paid once: 20 (small) + 40 (large)
        assertEquals("60/" + coins, ((TextView) deliver.findViewById(R.id.dmg_coin_num)).getText().toString());
        // This selects coins as the way to pay for the postage.
        click(deliver, R.id.money_select);
        click(deliver, R.id.pay_or_deliver_ima);
        confirmDialog();
        // Waiting on one order is enough. The others are then read straight from their records.
        waitState(dolphin, 2);
        assertEquals(2, bear.orderState);
        assertEquals(2, rabbit.orderState);
        assertEquals(1, cat.orderState);
        assertEquals(address.addrId, rabbit.addressId);
        // The user pays exactly the 60 coins that the screen showed.
        assertEquals(coins - 60, JobSteps.user().coin);
        JobSteps.waitToast("发货成功");
    }

    @Test
    public void tooFewMailCardsAreRefusedAndNothingShips() throws Exception {
        Backend.login();
        address();
        State.OrderRecord bear = prize(1);
        State.OrderRecord cat = prize(3);
        // The user owns a single mail card for this test.
        JobSteps.user().propMail1 = 1;
        DeliverMoreGoodsActivity deliver = open(1);
        tapItem((GridView) deliver.findViewById(R.id.personal_lv1), 0);
        ((RadioButton) deliver.findViewById(R.id.rb2)).setChecked(true);
        tapItem((GridView) deliver.findViewById(R.id.personal_lv1), 0);
        // one card for each strategy, and mail cards are the default when the user has one
        assertEquals("2/1", ((TextView) deliver.findViewById(R.id.mail_card_num)).getText().toString());
        click(deliver, R.id.pay_or_deliver_ima);
        confirmDialog();
        // A refusal toast shows, because two cards are needed and only one is owned.
        JobSteps.waitToast("邮寄卡不足");
        assertEquals(1, bear.orderState);
        assertEquals(1, cat.orderState);
        // Neither the orders nor the card count change after the refusal.
        assertEquals(1, JobSteps.user().propMail1);
        assertFalse(deliver.isFinishing());
    }

    @Test
    public void finishedBargainGiftShipsPostageFree() throws Exception {
        Backend.login();
        State.Address address = address();
        final State.User user = JobSteps.user();
        int coins = user.coin;
        synchronized (state()) {
            // The gift is a copy of the first seeded bargain activity. Its bargain is set equal to
            // its cost, so it counts as fully cut.
            State.UserBargain bargain = new Gson().fromJson(state().seed.bargainActivities.get(0), State.UserBargain.class);
            bargain.userId = user.userId;
            bargain.bargain = bargain.cost;
            state().bargains.add(bargain);
        }
        final DeliverMoreGoodsActivity deliver = open();
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The gift section becomes visible once the finished bargain has loaded.
                return deliver.findViewById(R.id.sv2).getVisibility() == View.VISIBLE;
            }
        });
        tapItem((GridView) deliver.findViewById(R.id.activity_gv), 0);
        click(deliver, R.id.deliver_more);
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                synchronized (state()) {
                    // The user has no orders before the delivery, so the first one to appear is
                    // the gift's order.
                    return !State.of(state().orders, user).isEmpty();
                }
            }
        });
        State.OrderRecord gift = State.of(state().orders, user).get(0);
        assertEquals(4, gift.goodsId);
        assertEquals(2, gift.orderState);
        assertEquals(address.addrId, gift.addressId);
        // The coins are unchanged, which shows that the gift shipped without postage.
        assertEquals(coins, user.coin);
    }
}
