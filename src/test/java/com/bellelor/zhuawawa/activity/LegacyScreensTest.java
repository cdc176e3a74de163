package com.bellelor.zhuawawa.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.concurrent.Callable;

/** The screens of the older version, started directly (nothing in the app leads to them). */
@RunWith(RobolectricTestRunner.class)
public class LegacyScreensTest {

    @Test
    public void mainActivityShowsTheRooms() throws Exception {
        Backend.login();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final GridView grid = activity.findViewById(R.id.grid_view);
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getAdapter() != null;
            }
        });
        assertEquals(Backend.server().state.rooms.size(), grid.getAdapter().getCount());
    }

    @Test
    public void roomListActivityOpensAndLoadsTheRooms() throws Exception {
        Backend.login();
        // its banner pager gets its adapter in onCreate, else the dots' setup fails there
        Robolectric.buildActivity(RoomListActivity.class).setup();
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !ShadowLog.getLogsForTag("RoomList").isEmpty();
            }
        });
        // the screen only logs the rooms that the base URL's /room/getRoom answers
        assertTrue(ShadowLog.getLogsForTag("RoomList").get(0).msg.contains("RoomGoodsDto"));
    }

    @Test
    public void waitLiveActivityShowsTheBalanceAndTheRoom() throws Exception {
        Backend.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WaitLiveActivity.class)
                .putExtra("roomId", 1).putExtra("price", 20);
        WaitLiveActivity activity = Robolectric.buildActivity(WaitLiveActivity.class, intent).setup().get();
        final TextView coin = activity.findViewById(R.id.user_currency);
        final TextView start = activity.findViewById(R.id.game_play_tv);
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return coin.getText().length() > 0 && start.getText().length() > 0;
            }
        });
        assertEquals(String.valueOf(UserDataManager.Instance().getUserInfoEntity().getUser().getCoin()), coin.getText().toString());
        // nobody plays in the room: the button offers to start
        assertEquals("开始游戏", start.getText().toString());
    }

    @Test
    public void rechargePopWindowsShowTheItemsAndAskForAnOrder() throws Exception {
        Backend.login();
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        RechargePopWindow.Instance().rechargePop(host, (ViewGroup) host.findViewById(R.id.window), null);
        View pop = topWindow();
        final TextView first = pop.findViewById(R.id.textView);
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return first.getText().toString().equals("60");
            }
        });
        assertEquals("1580", ((TextView) pop.findViewById(R.id.money_tv_five)).getText().toString());
        assertEquals("128.00", ((TextView) pop.findViewById(R.id.rmb_five)).getText().toString());

        pop.findViewById(R.id.test_alipay_rl_two).performClick();
        topWindow().findViewById(R.id.ali).performClick();
        JobSteps.waitToast("支付失败");
        State state = Backend.server().state;
        synchronized (state) {
            State.PayOrder order = state.payOrders.get(state.payOrders.size() - 1);
            assertEquals(2, order.itemId);
            assertEquals(2, order.cId);
        }
    }

    private static View topWindow() {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        return windows.get(windows.size() - 1);
    }
}
