package com.bellelor.zhuawawa.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** The seed's compose store: two bears (goods 1) and a rabbit (goods 2) make a big bear (goods 6). */
@RunWith(RobolectricTestRunner.class)
public class ComposeTest {

    /**
     * Set by openStore. progress and openEntry read it, so each test calls openStore first.
     */
    private ComposeStoreActivity store;

    /** Signs in with the given stored prizes and opens the store from the main screen. */
    private void openStore(int... goodsIds) throws Exception {
        Intent intent = Backend.login();
        State state = Backend.server().state;
        synchronized (state) {
            for (int goodsId : goodsIds) {
                // Each goods id adds one order before the main screen is built, so the store
                // counts it on its first load. Repeated ids count twice, as in 1, 2, 1 giving two
                // bears.
                state.newOrder(JobSteps.user(), goodsId, 1);
            }
        }
        MainOneActivity main = Robolectric.buildActivity(MainOneActivity.class, intent).setup().get();
        main.findViewById(R.id.compsebtn).performClick();
        store = Robolectric.buildActivity(ComposeStoreActivity.class, JobSteps.started(main, ComposeStoreActivity.class)).setup().get();
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return progress() != null;
            }
        });
    }

    /** The progress that the store shows for its entry. */
    private String progress() {
        GridView grid = store.findViewById(R.id.grid_view);
        if (grid.getChildCount() == 0) {
            // An empty grid means the store has not loaded yet. openStore's wait relies on this
            // null.
            return null;
        }
        return ((TextView) grid.getChildAt(0).findViewById(R.id.progress)).getText().toString();
    }

    private Intent openEntry() {
        GridView grid = store.findViewById(R.id.grid_view);
        grid.performItemClick(null, 0, 0);
        // The store starts the progress screen for a result. Returning its intent lets the tests
        // hand that result back with receiveResult.
        return shadowOf(store).getNextStartedActivityForResult().intent;
    }

    /** The user's stored prizes on the server, by goods id. */
    private static List<Integer> storedGoods() throws Exception {
        State state = Backend.server().state;
        List<Integer> goods = new ArrayList<>();
        synchronized (state) {
            for (State.OrderRecord order : State.of(state.orders, JobSteps.user())) {
                // Only orders in state 1 count as stored. Orders moved on to other states are left
                // out.
                if (order.orderState == 1) {
                    goods.add(order.goodsId);
                }
            }
        }
        return goods;
    }

    @Test
    public void enoughGoodsComposeTheBigBear() throws Exception {
        // Two bears and a rabbit meet the recipe, so the entry shows 3/3.
        openStore(1, 2, 1);
        assertEquals("完成度:3/3", progress());
        Intent entry = openEntry();
        final ComposeProgressActivity compose = Robolectric.buildActivity(ComposeProgressActivity.class, entry).setup().get();
        assertTrue(compose.findViewById(R.id.compsebtn).isClickable());

        compose.findViewById(R.id.compsebtn).performClick();
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null;
            }
        });
        assertEquals("兑换成功啦，快去看看吧!", JobSteps.dialogText());
        // After the compose, the three parts are gone and only the big bear, goods 6, remains.
        assertEquals("[6]", storedGoods().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        assertTrue(compose.isFinishing());

        // Robolectric does not pass the result back on its own. Handing the progress screen's
        // result code to the store makes it reload, and it then shows 0/3.
        shadowOf(store).receiveResult(entry, shadowOf(compose).getResultCode(), null);
        ShadowLooper.idleMainLooper();
        assertEquals("完成度:0/3", progress());
    }

    @Test
    public void tooFewGoodsAreRefused() throws Exception {
        openStore(1);
        assertEquals("完成度:1/3", progress());
        ComposeProgressActivity compose = Robolectric.buildActivity(ComposeProgressActivity.class, openEntry()).setup().get();
        // One bear out of three parts leaves the compose button not clickable.
        assertFalse(compose.findViewById(R.id.compsebtn).isClickable());

        // performClick runs the listener even on a view that is not clickable, so the refusal
        // itself is tested.
        compose.findViewById(R.id.compsebtn).performClick();
        JobSteps.waitToast("宝贝数量不足，还不能兑换哦");
        // The refused compose leaves the single bear on the server.
        assertEquals("[1]", storedGoods().toString());
    }

    @Test
    public void aComponentOpensTheRoomOfItsGoods() throws Exception {
        // With no stored prizes, the test still waits for the cached rooms, because tapping a part
        // opens the room of its goods.
        openStore();
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return UserDataManager.Instance().roomEntity != null;
            }
        });
        Intent entry = openEntry();
        ComposeProgressActivity compose = Robolectric.buildActivity(ComposeProgressActivity.class, entry).setup().get();
        GridView parts = compose.findViewById(R.id.listView);
        // Position 1 is the rabbit, goods 2, so the room started must carry roomGoodsId 2.
        parts.performItemClick(null, 1, 1);
        Intent room = JobSteps.started(compose, GameActivity2.class);
        assertEquals(2, room.getIntExtra("roomGoodsId", 0));
        assertTrue(compose.isFinishing());
        // Passing the progress screen's result back finishes the store as well.
        shadowOf(store).receiveResult(entry, shadowOf(compose).getResultCode(), null);
        assertTrue(store.isFinishing());
    }
}
