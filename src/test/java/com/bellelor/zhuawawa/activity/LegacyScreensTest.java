/*
 * Tests MainActivity, RoomListActivity, WaitLiveActivity and RechargePopWindow after
 * Backend.login, polling with Backend.waitFor until the asynchronous answers show on screen. Tests
 * that set up a room write the shared State under its lock and reset it in finally, so later tests
 * find the room idle. Entries captured by ShadowLog show that a request was answered or a timer
 * fired, and runThreeSeconds lets time pass to show that a timer has stopped.
 */
package com.bellelor.zhuawawa.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.bellelor.common.data.UserDataManager;
import com.bellelor.common.manager.ConstantManager;
import com.bellelor.standin.State;
import com.bellelor.zhuawawa.Backend;
import com.bellelor.zhuawawa.JobSteps;
import com.bellelor.zhuawawa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.concurrent.Callable;

/** The screens of the older version, started directly (nothing in the app leads to them). */
@RunWith(RobolectricTestRunner.class)
public class LegacyScreensTest {

    @Test
    public void mainActivityShowsTheRooms() throws Exception {
        Backend.login();
        // no other screen's banner is alive, so this one starts the auto-scroll
        ConstantManager.BANNER_START_FLAG = true;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        final GridView grid = activity.findViewById(R.id.grid_view);
        // The grid gets its adapter once the room answer is handled; its count must then equal the
        // rooms kept in State.
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getAdapter() != null;
            }
        });
        assertEquals(Backend.server().state.rooms.size(), grid.getAdapter().getCount());

        // the screen is left: the one opened next scrolls its banner by itself
        main.pause().stop().destroy();
        // A second MainActivity is built after the first is destroyed; its pager's item is read at
        // once, and the wait passes only when the item changes without any input.
        final ViewPager banner = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.view_pager);
        final int first = banner.getCurrentItem();
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return banner.getCurrentItem() != first;
            }
        });
    }

    @Test
    public void roomListActivityOpensAndLoadsTheRooms() throws Exception {
        Backend.login();
        // its banner pager gets its adapter in onCreate, else the dots' setup fails there
        Robolectric.buildActivity(RoomListActivity.class).setup();
        // The RoomList log tag is the only sign that the answer was handled, so the wait ends on
        // its first entry.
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
        // Opens room 2; waitLive always adds a price extra of 20.
        WaitLiveActivity activity = Robolectric.buildActivity(WaitLiveActivity.class, waitLive(2)).setup().get();
        final TextView coin = activity.findViewById(R.id.user_currency);
        final TextView start = activity.findViewById(R.id.game_play_tv);
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both texts stay empty until the screen's answers arrive, so a non-zero length
                // means each was filled.
                return coin.getText().length() > 0 && start.getText().length() > 0;
            }
        });
        // The balance shown must equal the coin count UserDataManager holds for the logged-in
        // user.
        assertEquals(String.valueOf(UserDataManager.Instance().getUserInfoEntity().getUser().getCoin()), coin.getText().toString());
        // nobody plays in the room: the button offers to start
        assertEquals("开始游戏", start.getText().toString());

        // a chat line goes to this room
        ((EditText) activity.findViewById(R.id.inputText)).setText("大家好");
        // The line is sent to the server, so the wait polls room 2's messages in State under its
        // lock and compares the last one with the text typed.
        activity.findViewById(R.id.inputbutton).performClick();
        final State state = Backend.server().state;
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                synchronized (state) {
                    List<State.Message> messages = state.room(2).messages;
                    return !messages.isEmpty() && messages.get(messages.size() - 1).message.equals("大家好");
                }
            }
        });
    }

    /** Runs the main looper's clock for three seconds, with time for the stand-in's answers. */
    private static void runThreeSeconds() throws Exception {
        // The end is fixed once before waiting; for example an uptime of 1000 gives an end of
        // 4000, and the condition holds when the clock reaches it.
        final long end = SystemClock.uptimeMillis() + 3000;
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return SystemClock.uptimeMillis() >= end;
            }
        });
    }

    /**
     * Builds the intent for WaitLiveActivity with the given room id and a fixed price of 20.
     */
    private static Intent waitLive(int roomId) {
        return new Intent(RuntimeEnvironment.getApplication(), WaitLiveActivity.class)
                .putExtra("roomId", roomId).putExtra("price", 20);
    }

    @Test
    public void waitLiveActivityShowsOwnPlaceThenOpensTheGameOnce() throws Exception {
        Backend.login();
        // own is the logged-in user's id, first queued in room 1 and later made its current
        // player.
        int own = JobSteps.user().userId;
        State state = Backend.server().state;
        State.Room room = state.room(1);
        synchronized (state) {
            // another player plays, the user waits in the queue
            room.state = 2;
            room.curPlayer = JobSteps.otherUser(state, "玩家");
            room.since = System.currentTimeMillis();
            room.queue.add(own);
        }
        try {
            WaitLiveActivity activity = Robolectric.buildActivity(WaitLiveActivity.class, waitLive(1)).setup().get();
            final ViewGroup queue = activity.findViewById(R.id.line_up_rv);
            Backend.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // The queue list must show exactly one row, the logged-in user, whose name the
                    // screen shows as 自己.
                    return queue.getChildCount() == 1;
                }
            });
            assertEquals("自己", ((TextView) queue.getChildAt(0).findViewById(R.id.name)).getText().toString());
            // the turn comes: the game opens, and the screen polls no more
            synchronized (state) {
                room.queue.clear();
                room.curPlayer = own;
            }
            // Once the user is current player the game screen must start; three more seconds with
            // nothing else started shows it opens only once.
            JobSteps.started(activity, GameActivity2.class);
            runThreeSeconds();
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            // Room 1 is reset in finally whatever the outcome, since State outlives this test and
            // other tests use room 1.
            synchronized (state) {
                room.queue.clear();
                room.state = 0;
                room.curPlayer = 0;
            }
        }
    }

    @Test
    public void leavingWaitLiveActivityAfterTheRechargePopStopsItsPoll() throws Exception {
        Backend.login();
        ActivityController<WaitLiveActivity> controller = Robolectric.buildActivity(WaitLiveActivity.class, waitLive(1)).setup();
        // Log tag written by the screen's repeating poll; the number of its entries counts how
        // often the poll ran.
        final String poll = "一秒执行一次的信息";
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !ShadowLog.getLogsForTag(poll).isEmpty();
            }
        });
        // The recharge button opens a popup window, which is dismissed before the screen is torn
        // down.
        controller.get().findViewById(R.id.ima_chongzhi).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        controller.pause().stop().destroy();
        // Counted after destroy: if the poll still ran, the count three seconds later would be
        // higher and the assertion fails.
        int polls = ShadowLog.getLogsForTag(poll).size();
        runThreeSeconds();
        assertEquals(polls, ShadowLog.getLogsForTag(poll).size());
    }

    @Test
    public void rechargePopWindowsShowTheItemsAndAskForAnOrder() throws Exception {
        Backend.login();
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The pop is shown over the host's window view and is then read back as the newest window
        // view.
        RechargePopWindow.Instance().rechargePop(host, (ViewGroup) host.findViewById(R.id.window), null);
        View pop = topWindow();
        final TextView first = pop.findViewById(R.id.textView);
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return first.getText().toString().equals("60");
            }
        });
        // Once the first item reads 60 the list is loaded, and the fifth item's texts must read
        // 1580 and 128.00.
        assertEquals("1580", ((TextView) pop.findViewById(R.id.money_tv_five)).getText().toString());
        assertEquals("128.00", ((TextView) pop.findViewById(R.id.rmb_five)).getText().toString());

        // Choosing the second item opens a further window; tapping ali on it creates a pay order,
        // and the payment then fails with a toast.
        pop.findViewById(R.id.test_alipay_rl_two).performClick();
        topWindow().findViewById(R.id.ali).performClick();
        JobSteps.waitToast("支付失败");
        State state = Backend.server().state;
        synchronized (state) {
            // The newest pay order in State must carry itemId 2 and cId 2, matching the second
            // item chosen.
            State.PayOrder order = state.payOrders.get(state.payOrders.size() - 1);
            assertEquals(2, order.itemId);
            assertEquals(2, order.cId);
        }
    }

    private static View topWindow() {
        // The last view in the window list is the one added most recently, here the window just
        // opened.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        return windows.get(windows.size() - 1);
    }
}
