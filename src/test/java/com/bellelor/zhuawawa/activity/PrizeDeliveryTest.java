/*
 * Follows a won prize through the app: the prize list, exchanging it for coins, adding an address,
 * then shipping by coins, by mail card or through the pay SDK, and viewing a shipped order.
 * Helpers seed orders and addresses directly into the server's State under its lock. They then
 * open the screens in the order a user would (prize list, stored-prize screen, delivery screen).
 * Backend.waitFor polls until asynchronous answers reach the views or the order record. Order
 * states are checked on the records themselves: 1 for a fresh prize, 2 after a delivery request, 6
 * after an exchange.
 */
package com.bellelor.zhuawawa.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.bellelor.common.data.UserDataManager;
import com.bellelor.standin.State;
import com.bellelor.zhuawawa.Backend;
import com.bellelor.zhuawawa.JobSteps;
import com.bellelor.zhuawawa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/**
 * My prizes, exchanging one for coins, shipping one (coins, mail card, the pay SDK), a new address
 * and a shipped order's status, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PrizeDeliveryTest {

    /**
     * Callers synchronize on this object whenever they read or change it, because the server works
     * on it from other threads.
     */
    static State state() throws Exception {
        return Backend.server().state;
    }

    /** A prize of the signed-in user in state 1, as a won game leaves it. */
    static State.OrderRecord prize(int goodsId) throws Exception {
        synchronized (state()) {
            // Orders always start in state 1; tests needing another state set orderState on the
            // returned record afterwards.
            return state().newOrder(JobSteps.user(), goodsId, 1);
        }
    }

    /**
     * Adds a fixed address for the signed-in user; each call adds another, so the last call gives
     * the newest address.
     */
    static State.Address address() throws Exception {
        synchronized (state()) {
            State.Address address = new State.Address();
            address.userId = JobSteps.user().userId;
            // nextId gives the address its own id, which orders refer to through addressId.
            address.addrId = state().nextId();
            address.addrReceiver = "张三";
            address.addrTel = "13800000000";
            address.addrProvince = "广东省";
            address.addrCity = "深圳市";
            address.addrArea = "南山区";
            address.addrContent = "科技园1号";
            state().addresses.add(address);
            return address;
        }
    }

    /**
     * Polls until the view shows exactly this text, for labels filled in after a server answer.
     */
    static void waitText(final TextView view, final String text) throws Exception {
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view.getText().toString().equals(text);
            }
        });
    }

    /** My prizes, loaded, with the user fetched again there. */
    static PersonalInfoActivity prizes() throws Exception {
        // The user entity held before the screen opens is kept so the wait can tell when the
        // screen has fetched and stored a new one.
        final Object cached = UserDataManager.Instance().getUserInfoEntity();
        PersonalInfoActivity prizes = Robolectric.buildActivity(PersonalInfoActivity.class, new Intent()).setup().get();
        final GridView grid = prizes.findViewById(R.id.personal_lv);
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both conditions must hold: the grid has its adapter and the user entity is a
                // different object, compared by identity, so even an identical refetch counts.
                return grid.getAdapter() != null && UserDataManager.Instance().getUserInfoEntity() != cached;
            }
        });
        return prizes;
    }

    /** The screen that a tap on the newest prize opens. */
    static Intent tapNewestPrize() throws Exception {
        PersonalInfoActivity prizes = prizes();
        GridView grid = prizes.findViewById(R.id.personal_lv);
        // Position 0 is the newest prize; myPrizesListTheOrdersAndOpenByState shows the order made
        // last landing there.
        grid.performItemClick(null, 0, 0);
        return shadowOf(prizes).getNextStartedActivity();
    }

    /** The delivery screen of the newest prize, reached from its stored-prize screen. */
    static DeliverGoodsActivity deliverNewestPrize() throws Exception {
        final CaughtInActivity caught = Robolectric.buildActivity(CaughtInActivity.class, tapNewestPrize()).setup().get();
        // size is a private field read by reflection; it is polled until positive, and only then
        // is the ship button tapped.
        final Field size = CaughtInActivity.class.getDeclaredField("size");
        size.setAccessible(true);
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return size.getInt(caught) > 0;
            }
        });
        caught.findViewById(R.id.post_ima).performClick();
        Intent next = shadowOf(caught).getNextStartedActivity();
        assertEquals(DeliverGoodsActivity.class.getName(), next.getComponent().getClassName());
        DeliverGoodsActivity deliver = Robolectric.buildActivity(DeliverGoodsActivity.class, next).setup().get();
        // Waiting for the receiver name that address() stores ensures the delivery screen has
        // loaded the address before any payment is started.
        waitText((TextView) deliver.findViewById(R.id.zhua_name_tv), "姓名：张三");
        return deliver;
    }

    static void confirmDialog() {
        // Taps the confirm button of the most recent dialog, so it must follow the click that
        // opens that dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
    }

    static void waitState(final State.OrderRecord order, final int orderState) throws Exception {
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // The record is read under the state lock because the server changes it on another
                // thread.
                synchronized (state()) {
                    return order.orderState == orderState;
                }
            }
        });
    }

    @Test
    public void myPrizesListTheOrdersAndOpenByState() throws Exception {
        Backend.login();
        // The exchanged prize is made first and the stored one second, so the list holds two
        // orders with the stored one at position 0.
        prize(2).orderState = 6;
        State.OrderRecord stored = prize(1);
        PersonalInfoActivity prizes = prizes();
        GridView grid = prizes.findViewById(R.id.personal_lv);
        assertEquals(2, grid.getAdapter().getCount());
        // Both orders count, exchanged or not.
        assertEquals("抓中2次 ", ((TextView) prizes.findViewById(R.id.personal_num)).getText().toString());

        grid.performItemClick(null, 0, 0);
        Intent caught = shadowOf(prizes).getNextStartedActivity();
        assertEquals(CaughtInActivity.class.getName(), caught.getComponent().getClassName());
        assertEquals(stored.id, caught.getLongExtra("id", 0));
        // A carriage of 20 for goods 1 is the coin cost later taken when shipping by coins.
        assertEquals(20, caught.getIntExtra("carriage", 0));
        // The exchanged order opens the order-status screen instead, with its state 6 passed on.
        grid.performItemClick(null, 1, 0);
        Intent coin = shadowOf(prizes).getNextStartedActivity();
        assertEquals(CoinActivity.class.getName(), coin.getComponent().getClassName());
        assertEquals(6, coin.getIntExtra("orderState", 0));
    }

    @Test
    public void exchangeGivesTheCoins() throws Exception {
        Backend.login();
        State.OrderRecord order = prize(1);
        int coins = JobSteps.user().coin;
        CaughtInActivity caught = Robolectric.buildActivity(CaughtInActivity.class, tapNewestPrize()).setup().get();
        caught.findViewById(R.id.change_ima).performClick();
        // Exchanging asks for confirmation; after it the order moves to 6, 60 coins are added and
        // the stored-prize screen closes.
        confirmDialog();
        waitState(order, 6);
        assertEquals(coins + 60, JobSteps.user().coin);
        JobSteps.waitToast("兑换成功 娃娃币+60");
        assertTrue(caught.isFinishing());
    }

    @Test
    public void withoutAddressShippingAsksForOne() throws Exception {
        Backend.login();
        State.OrderRecord order = prize(1);
        CaughtInActivity caught = Robolectric.buildActivity(CaughtInActivity.class, tapNewestPrize()).setup().get();
        // With no stored address the ship button goes to AddAddressActivity, passing the order id
        // along.
        caught.findViewById(R.id.post_ima).performClick();
        Intent next = shadowOf(caught).getNextStartedActivity();
        assertEquals(AddAddressActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(order.id, next.getLongExtra("id", 0));
    }

    @Test
    public void addAddressRefusesAnEmptyFieldAndSavesThenShips() throws Exception {
        Backend.login();
        State.OrderRecord order = prize(1);
        // These extras mimic what the stored-prize screen passes, and the address screen must
        // forward all three to the delivery screen.
        Intent start = new Intent();
        start.putExtra("id", order.id);
        start.putExtra("carriage", 20);
        start.putExtra("goodsName", "小熊");
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, start).setup().get();
        int[] fields = {R.id.edit_name, R.id.edit_tel, R.id.id_province, R.id.id_city, R.id.id_district, R.id.edit_address};
        // The empty last value leaves exactly one field blank, which must be refused with a toast
        // and no next screen.
        String[] values = {"李四", "13900000000", "浙江省", "杭州市", "西湖区", ""};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) add.findViewById(fields[i])).setText(values[i]);
        }
        add.findViewById(R.id.add_sure).performClick();
        assertEquals("请填写完整的收货信息", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(add).getNextStartedActivity());

        ((EditText) add.findViewById(R.id.edit_address)).setText("文三路2号");
        add.findViewById(R.id.add_sure).performClick();
        Intent next = Backend.nextStarted(add);
        assertEquals(DeliverGoodsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(order.id, next.getLongExtra("id", 0));
        assertEquals(20, next.getIntExtra("carriage", 0));
        assertEquals("小熊", next.getStringExtra("goodsName"));
        // The saved address is the user's first in the state; joining all six fields with slashes
        // compares them in one assertion.
        State.Address saved = State.of(state().addresses, JobSteps.user()).get(0);
        assertEquals("李四/13900000000/浙江省/杭州市/西湖区/文三路2号", saved.addrReceiver + "/" + saved.addrTel + "/"
                + saved.addrProvince + "/" + saved.addrCity + "/" + saved.addrArea + "/" + saved.addrContent);
        assertTrue(add.isFinishing());
    }

    @Test
    public void shipByCoinsTakesTheCarriageToTheNewestAddress() throws Exception {
        Backend.login();
        // Two addresses are added and the first renamed so they differ; the order must go to the
        // second, newest one.
        address().addrReceiver = "王五";
        State.Address address = address();
        State.OrderRecord order = prize(1);
        int coins = JobSteps.user().coin;
        DeliverGoodsActivity deliver = deliverNewestPrize();
        deliver.findViewById(R.id.pay_or_deliver_ima).performClick();
        confirmDialog();
        // Shipping by coins costs the carriage of 20 and links the order to that address.
        waitState(order, 2);
        assertEquals(coins - 20, JobSteps.user().coin);
        assertEquals(address.addrId, order.addressId);
        JobSteps.waitToast("发货成功");
    }

    @Test
    public void shipByMailCardTakesOneCard() throws Exception {
        Backend.login();
        address();
        State.OrderRecord order = prize(1);
        // With one mail card the card is spent instead of coins, and the test confirms no dialog
        // on this path.
        JobSteps.user().propMail1 = 1;
        int coins = JobSteps.user().coin;
        DeliverGoodsActivity deliver = deliverNewestPrize();
        deliver.findViewById(R.id.pay_or_deliver_ima).performClick();
        waitState(order, 2);
        assertEquals(0, JobSteps.user().propMail1);
        assertEquals(coins, JobSteps.user().coin);
    }

    @Test
    public void postageInRmbByThePaySdkEndsUnpaid() throws Exception {
        Backend.login();
        address();
        // For goods 5 the carriage is shown as 10 in money, so the ship button goes to the pay
        // SDK; the payment fails here, the order stays in state 1 and the screen stays open.
        State.OrderRecord order = prize(5);
        DeliverGoodsActivity deliver = deliverNewestPrize();
        assertEquals("10元", ((TextView) deliver.findViewById(R.id.carriage_tv)).getText().toString());
        deliver.findViewById(R.id.pay_or_deliver_ima).performClick();
        JobSteps.waitToast("支付失败");
        assertEquals(1, order.orderState);
        assertFalse(deliver.isFinishing());
    }

    @Test
    public void shippedOrderShowsItsStateAndAddress() throws Exception {
        Backend.login();
        State.Address address = address();
        State.OrderRecord order = prize(1);
        // The order is put in state 2 with the address as after a delivery request, so tapping it
        // opens CoinActivity.
        order.orderState = 2;
        order.addressId = address.addrId;
        Intent next = tapNewestPrize();
        assertEquals(CoinActivity.class.getName(), next.getComponent().getClassName());
        Activity coin = Robolectric.buildActivity(CoinActivity.class, next).setup().get();
        assertEquals("待发货", ((TextView) coin.findViewById(R.id.state)).getText().toString());
        waitText((TextView) coin.findViewById(R.id.zhua_name_tel), "电话：13800000000");
        // Province, city and street are joined without separators, and the area is left out.
        assertEquals("广东省深圳市科技园1号", ((TextView) coin.findViewById(R.id.address_info_tv)).getText().toString());
    }
}
