package com.bellelor.zhuawawa.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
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
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class BargainTest {

    /** The signed-in user's bargain on the server. */
    private static State.UserBargain bargain() throws Exception {
        State state = Backend.server().state;
        synchronized (state) {
            // get(0) assumes the seed gives the signed-in user at least one bargain, and throws if
            // it has none.
            return State.of(state.bargains, JobSteps.user()).get(0);
        }
    }

    private static String text(View screen, int id) {
        // The cast means the id must name a TextView on that screen.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The pop-up that the main screen opens for the bargain, in its first view (which it reports). */
    private static BargainPopActivity firstView(MainOneActivity main) throws Exception {
        Intent intent = JobSteps.started(main, BargainPopActivity.class);
        BargainPopActivity pop = Robolectric.buildActivity(BargainPopActivity.class, intent).setup().get();
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The wait ends once the app's cached bargain carries first show 1. Only after
                // that does a second build of the pop-up show the second view.
                return UserDataManager.Instance().userBargainEntity.getData().get(0).getFirstShow() == 1;
            }
        });
        return pop;
    }

    /** The second view of the pop-up: its first bargain opens the share screen. */
    private static View openShareScreen() throws Exception {
        MainOneActivity main = Robolectric.buildActivity(MainOneActivity.class, Backend.login()).setup().get();
        Intent intent = firstView(main).getIntent();
        // A fresh pop-up built from the first one's intent, now that the first show is recorded,
        // opens on its second view.
        BargainPopActivity pop = Robolectric.buildActivity(BargainPopActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, pop.findViewById(R.id.btn_bargain_first).getVisibility());
        // The 40-coin postage is the total that the share screen splits as 10 already cut plus 30
        // still needed.
        assertEquals("邮费40币", text(pop.getWindow().getDecorView(), R.id.cost));
        assertEquals("您的礼物将在71小时后过期", text(pop.getWindow().getDecorView(), R.id.common));
        pop.findViewById(R.id.btn_bargain_first).performClick();
        Intent share = JobSteps.started(pop, BargainShareActivity.class);
        return Robolectric.buildActivity(BargainShareActivity.class, share).setup().get().getWindow().getDecorView();
    }

    @Test
    public void theFirstViewOffersACatchInARandomRoom() throws Exception {
        MainOneActivity main = Robolectric.buildActivity(MainOneActivity.class, Backend.login()).setup().get();
        BargainPopActivity pop = firstView(main);
        assertEquals(1, bargain().firstShow);
        assertEquals(View.VISIBLE, pop.findViewById(R.id.btn_catch_wawa).getVisibility());
        assertEquals("砍到0邮费，小狗包邮送到家", text(pop.getWindow().getDecorView(), R.id.common));
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The catch button picks a room from the cached room list, so the click waits
                // until that list exists.
                return UserDataManager.Instance().roomEntity != null;
            }
        });

        pop.findViewById(R.id.btn_catch_wawa).performClick();
        assertTrue(pop.isFinishing());
        int room = JobSteps.started(pop, GameActivity2.class).getIntExtra("roomGoodsId", 0);
        assertNotEquals(6, room); // the room under maintenance is never picked
        State state = Backend.server().state;
        synchronized (state) {
            boolean entered = false;
            for (State.Session session : state.sessions.values()) {
                // The |= keeps the flag true once any session matches both this user and the
                // chosen room, whatever the order of the sessions.
                entered |= session.userId == JobSteps.user().userId && session.rgId == room;
            }
            assertTrue(entered);
        }
    }

    @Test
    public void theShareScreenShowsProgressCountdownAndSuccesses() throws Exception {
        State state = Backend.server().state;
        int successes;
        synchronized (state) {
            // The success is added before the screen opens, and the count is taken under the same
            // lock. That way the expected total includes it along with any seeded ones.
            State.BargainSuccess success = new State.BargainSuccess();
            success.nickname = "小明";
            success.goodsName = "小狗";
            success.createTime = System.currentTimeMillis();
            state.bargainSuccesses.add(success);
            successes = state.bargainSuccesses.size();
        }
        View share = openShareScreen();
        assertEquals("已砍10币,还差30币", text(share, R.id.need_tv));
        // 25 is 10 of the 40 coins, as a percentage.
        assertEquals(25, ((ProgressBar) share.findViewById(R.id.progress_bar)).getProgress());
        // waitForText takes a pattern. The \d lets the last second tick down while the test waits.
        JobSteps.waitForText((TextView) share.findViewById(R.id.left_time_tv), "还剩23:59:5\\d结束,快来砍价吧!!");
        assertEquals("3", text(share, R.id.num));
        JobSteps.waitForText((TextView) share.findViewById(R.id.all_common), "已有" + successes + "人免费领到了礼物！！");
        assertEquals(successes, ((GridView) share.findViewById(R.id.listView)).getAdapter().getCount());
    }

    @Test
    public void aShareBargainsMoreOncePerChannelCoolDown() throws Exception {
        View share = openShareScreen();
        JobSteps.waitForText((TextView) share.findViewById(R.id.num), "3");
        share.findViewById(R.id.btn_share).performClick();
        assertEquals(View.VISIBLE, share.findViewById(R.id.share_panel).getVisibility());
        ShadowLooper.idleMainLooper();
        share.findViewById(R.id.weixin).performClick();
        JobSteps.waitForText((TextView) share.findViewById(R.id.need_tv), "已砍20币,还差20币");
        // One WeChat share adds 10 coins, so 20 of 40 gives 50.
        assertEquals(50, ((ProgressBar) share.findViewById(R.id.progress_bar)).getProgress());
        // The count in num drops from 3 to 2 after the share.
        JobSteps.waitForText((TextView) share.findViewById(R.id.num), "2");
        // The channel's cool-down counter starts just under an hour.
        JobSteps.waitForText((TextView) share.findViewById(R.id.weixin_time_str), "00:59:5\\d");

        // the same channel again, inside its cool-down: nothing is asked of the server
        ShadowLooper.idleMainLooper();
        share.findViewById(R.id.weixin).performClick();
        // The sleep gives any request that the second tap might send time to reach the server
        // before the server's records are checked.
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper();
        // The server still holds one WeChat share and 20 coins cut, so the tap inside the
        // cool-down changed nothing.
        assertEquals(1, bargain().shareNumWeixin);
        assertEquals(20, bargain().bargain);
    }
}
