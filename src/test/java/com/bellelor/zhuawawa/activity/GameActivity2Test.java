package com.bellelor.zhuawawa.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bellelor.common.data.UserDataManager;
import com.bellelor.common.tools.ShowTools;
import com.bellelor.standin.State;
import com.bellelor.zhuawawa.Backend;
import com.bellelor.zhuawawa.JobSteps;
import com.bellelor.zhuawawa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class GameActivity2Test {

    /** Signs in, taps the room at this grid position and opens the game room that the tap starts. */
    private static GameActivity2 enterRoom(int position) throws Exception {
        MainOneActivity main = Robolectric.buildActivity(MainOneActivity.class, Backend.login()).setup().get();
        final GridView grid = main.findViewById(R.id.grid_view);
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getAdapter() != null && grid.getAdapter().getCount() > 0;
            }
        });
        grid.performItemClick(null, position, position);
        Intent started = JobSteps.started(main, GameActivity2.class);
        final GameActivity2 room = Robolectric.buildActivity(GameActivity2.class, started).setup().get();
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A non-empty wait text signals that the room's details have loaded.
                return room.waitTv.getText().length() > 0;
            }
        });
        return room;
    }

    /** Taps start and confirms the turn that the room offers. */
    private static void startGame(final GameActivity2 room) throws Exception {
        // The pop-up shown before the tap is kept so that the wait accepts only a new one, not a
        // pop-up left over from an earlier game.
        final PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        room.waitStartPlay.performClick();
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                return popup != before && popup.isShowing();
            }
        });
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.play).performClick();
        waitShown(room.gamePlay);
    }

    private static void waitShown(final View view) throws Exception {
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view.getVisibility() == View.VISIBLE;
            }
        });
    }

    /** Waits for the result dialog and gives its text. */
    private static String result(final Dialog before) throws Exception {
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The caller passes the latest dialog from before the action, so an old result
                // dialog cannot end the wait.
                return ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        String text = JobSteps.dialogText();
        // Closing with the sure button clears the dialog, so a second game can start.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        return text;
    }

    private static int orders(State state, State.User user) {
        synchronized (state) {
            // The server's order count for the user, read under the state lock.
            return State.of(state.orders, user).size();
        }
    }

    @Test
    public void tappingARoomOpensItAndItsChat() throws Exception {
        GameActivity2 room = enterRoom(0);
        assertEquals(1, room.getIntent().getIntExtra("roomGoodsId", 0));
        // The loading dialog must be gone once the room has loaded.
        assertNull(ShowTools.loadingDialog);
        assertEquals("20/次", room.waitLivePrice.getText().toString());
        assertEquals(View.GONE, room.lodingIma.getVisibility());

        room.inputbutton.performClick();
        AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) box.findViewById(R.id.editTextDialogUserInput)).setText("大家好");
        box.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        final ListView chat = room.findViewById(R.id.small_list_view);
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return chat.getAdapter().getCount() > 0;
            }
        });
        // Only the end of the chat row is checked, because the message text comes last in it.
        assertTrue(chat.getAdapter().getItem(0).toString().endsWith("大家好"));
    }

    @Test
    public void theQueueRowsFollowEachMessage() throws Exception {
        final GameActivity2 room = enterRoom(2);
        State state = Backend.server().state;
        State.Room three = state.room(3);
        List<Integer> others = new ArrayList<>();
        synchronized (state) {
            for (int i = 0; i < 7; i++) {
                others.add(JobSteps.otherUser(state, "玩家" + i));
            }
            // another player plays; the user is seventh in the queue, after six others
            three.state = 2;
            // The first of the seven others becomes the current player, which leaves six of them
            // in the queue ahead of the user.
            three.curPlayer = others.remove(0);
            three.since = System.currentTimeMillis();
            three.queue.addAll(others);
            three.queue.add(JobSteps.user().userId);
        }
        try {
            // the fourth row stands for the places left out, the fifth is the user's
            Backend.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return room.lineUpRv.getChildCount() == 5 && name(room, 4).equals("自己")
                            && room.lineUpRv.getChildAt(3).findViewById(R.id.rl1).getVisibility() == View.GONE;
                }
            });
            // the user moves to the front: each row shows a place again, and only the first is the user's
            synchronized (state) {
                // The user's id moves from the end of the queue to the front.
                three.queue.add(0, three.queue.remove(three.queue.size() - 1));
            }
            Backend.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return name(room, 0).equals("自己");
                }
            });
            for (int i = 1; i < 5; i++) {
                assertEquals(View.VISIBLE, room.lineUpRv.getChildAt(i).findViewById(R.id.rl1).getVisibility());
                assertEquals("排队中", name(room, i));
            }
        } finally {
            // The queue and player are cleared even if a wait fails, so that room 3 starts idle in
            // other tests.
            synchronized (state) {
                three.queue.clear();
                three.state = 0;
                three.curPlayer = 0;
            }
        }
    }

    private static String name(GameActivity2 room, int row) {
        return ((TextView) room.lineUpRv.getChildAt(row).findViewById(R.id.name)).getText().toString();
    }

    @Test
    public void tooFewCoinsAreRefused() throws Exception {
        GameActivity2 room = enterRoom(1);
        State state = Backend.server().state;
        State.User me = JobSteps.user();
        synchronized (state) {
            // With no coins, start must be refused before the user joins any queue.
            me.coin = 0;
        }
        room.waitStartPlay.performClick();
        JobSteps.waitToast("您娃娃币不足，请您充值");
        synchronized (state) {
            assertFalse(state.room(2).queue.contains(me.userId));
            // A curQueueRoomID of 0 confirms that the server never queued the user.
            assertEquals(0, me.curQueueRoomID);
        }
    }

    @Test
    public void theMachinesResultEndsTheGame() throws Exception {
        final GameActivity2 room = enterRoom(3);
        State state = Backend.server().state;
        State.User me = JobSteps.user();
        synchronized (state) {
            me.coin = 100;
            me.propPaw3 = 0;
            // The probability is set to 100 here and the test expects a win. It is set to 0 later
            // and the test expects a miss.
            state.room(4).probability = "100";
        }
        startGame(room);
        synchronized (state) {
            // The start takes 15 of the 100 coins in this room.
            assertEquals(85, me.coin);
        }
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The claw is moved only after the app's cached user also shows 85. This confirms
                // that the start has been fully answered.
                return UserDataManager.Instance().getUserInfoEntity().getUser().getCoin() == 85;
            }
        });
        room.upbtn.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        room.upbtn.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        room.catchbtn1.performClick();
        assertEquals("恭喜您，抓中啦！礼物已放进我的礼物", result(ShadowDialog.getLatestDialog()));
        synchronized (state) {
            // get(0) is the latest game. After the second game it holds result 0, and there are
            // two records in all.
            assertEquals(1, State.of(state.gameRecords, me).get(0).result);
            assertEquals(1, State.of(state.orders, me).get(0).orderState);
            assertEquals(4, State.of(state.orders, me).get(0).goodsId);
            state.room(4).probability = "0";
        }
        // The prize count before the missed game, so the test can show that a miss adds no order.
        int prizes = orders(state, me);

        // a game that the user does not end grabs by itself when its time is up
        startGame(room);
        // The main looper's clock is moved 32 seconds ahead, past the game's time limit, so the
        // grab happens without a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(32));
        assertEquals("很遗憾，没有抓中，再来一局吧", result(ShadowDialog.getLatestDialog()));
        synchronized (state) {
            assertEquals(0, State.of(state.gameRecords, me).get(0).result);
            assertEquals(2, State.of(state.gameRecords, me).size());
            // The probability goes back to 25, the value the other tests also restore.
            state.room(4).probability = "25";
        }
        assertEquals(prizes, orders(state, me));
    }

    @Test
    public void rechargeAndShareOpenOverTheRoom() throws Exception {
        GameActivity2 room = enterRoom(0);
        room.popRecharge.performClick();
        // Closing the recharge screen must leave the room open beneath it.
        Robolectric.buildActivity(RechargeActivity.class, JobSteps.started(room, RechargeActivity.class)).setup().get().close(null);
        assertFalse(room.isFinishing());

        room.popshare.performClick();
        AddHeartActivity hearts = Robolectric.buildActivity(AddHeartActivity.class, JobSteps.started(room, AddHeartActivity.class)).setup().get();
        final ListView infos = hearts.findViewById(R.id.listView);
        final State.User me = JobSteps.user();
        // The coupon count is taken before the share, and the wait then expects exactly one more.
        final int coupons = me.coupon;
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return infos.getAdapter() != null;
            }
        });
        hearts.findViewById(R.id.share_qqzone).performClick();
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                synchronized (Backend.server().state) {
                    return me.coupon == coupons + 1;
                }
            }
        });
    }

    @Test
    public void propsAreTakenForTheGameThatRuns() throws Exception {
        GameActivity2 room = enterRoom(4);
        State state = Backend.server().state;
        final State.User me = JobSteps.user();
        int pawStrength;
        synchronized (state) {
            me.coin = 100;
            me.propPaw3 = 1;
            me.propTime = 1;
            state.room(5).probability = "0";
            pawStrength = state.sysInt("paw2propbility3");
            // The current paw strength is saved and replaced with 100. With the room's probability
            // at 0, only the paw can win the game.
            state.seed.systemVariable.addProperty("paw2propbility3", 100);
        }
        try {
            // the use_paw setting is on: the 超大爪 is used as the game starts
            startGame(room);
            // The paw animation showing marks the 超大爪 as used at the start of the game.
            waitShown(room.propPawAnim);
            long since;
            synchronized (state) {
                since = state.room(5).since;
            }
            room.propTime.performClick();
            Backend.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return UserDataManager.Instance().getUserInfoEntity().getUser().getPropTime() == 0;
                }
            });
            synchronized (state) {
                assertEquals(0, me.propPaw3);
                // The time prop moves the game's start time 10000 ms later, which gives the player
                // 10 more seconds.
                assertEquals(since + 10000, state.room(5).since);
            }
            room.propPaw.performClick();
            // The one 超大爪 was spent at the start, so a second paw tap is refused.
            JobSteps.waitToast("道具不足");
            room.catchbtn1.performClick();
            // The game is won even though the probability is 0, which comes from the paw strength
            // set above.
            assertEquals("恭喜您，抓中啦！礼物已放进我的礼物", result(ShadowDialog.getLatestDialog()));
        } finally {
            synchronized (state) {
                // The saved paw strength and the probability of 25 are restored even if an
                // assertion fails.
                state.seed.systemVariable.addProperty("paw2propbility3", pawStrength);
                state.room(5).probability = "25";
            }
        }
    }
}
