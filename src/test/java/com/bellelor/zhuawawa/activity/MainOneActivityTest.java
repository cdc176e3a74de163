/*
 * Tests MainOneActivity's banner, category filters, room entry, back handling, re-login after a
 * lost session, and side menu against Backend's server State. open() logs in, builds the screen
 * and waits until the grid has rooms; each test calls it first, and tapRoom clicks the grid
 * position whose RoomGoodsDto has a given rgId. Tests that alter a room in State put it back in
 * finally.
 */
package com.bellelor.zhuawawa.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.bellelor.common.data.UserDataManager;
import com.bellelor.common.dto.RoomGoodsDto;
import com.bellelor.common.manager.ConstantManager;
import com.bellelor.common.tools.DensityUtil;
import com.bellelor.standin.State;
import com.bellelor.zhuawawa.Backend;
import com.bellelor.zhuawawa.JobSteps;
import com.bellelor.zhuawawa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class MainOneActivityTest {
    /**
     * Kept so a test can drive the screen's lifecycle, for example pause and resume to make it
     * load again.
     */
    private ActivityController<MainOneActivity> controller;
    private MainOneActivity main;
    private GridView grid;

    /** Logs in and opens the main screen, with its room grid loaded. */
    private void open() throws Exception {
        controller = Robolectric.buildActivity(MainOneActivity.class, Backend.login()).setup();
        main = controller.get();
        grid = main.findViewById(R.id.grid_view);
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getAdapter() != null && grid.getAdapter().getCount() > 0;
            }
        });
    }

    private void tapRoom(int rgId) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Every position is scanned, so an rgId present twice is clicked twice and an absent
            // rgId clicks nothing.
            if (((RoomGoodsDto) grid.getAdapter().getItem(i)).getRgId() == rgId) {
                // The rgId is passed as the item id, with no row view.
                grid.performItemClick(null, i, rgId);
            }
        }
    }

    @Test
    public void bannerOpensItsLink() throws Exception {
        open();
        main.findViewById(R.id.banner).performClick();
        // the first slide of the stand-in links to "recharge"
        JobSteps.started(main, RechargeActivity.class);
    }

    @Test
    public void categoriesFilterTheGrid() throws Exception {
        open();
        // With the rooms in State, the third category shows and the fourth is hidden; the second
        // category holds three rooms, the last being rgId 5, and rbMy holds none.
        assertEquals(View.VISIBLE, main.findViewById(R.id.rb3).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rb4).getVisibility());
        main.findViewById(R.id.rb2).performClick();
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals(5, ((RoomGoodsDto) grid.getAdapter().getItem(2)).getRgId());
        main.findViewById(R.id.rbMy).performClick();
        assertEquals(0, grid.getAdapter().getCount());
    }

    @Test
    public void roomUnderMaintenanceIsNotEntered() throws Exception {
        open();
        tapRoom(6);
        // Tapping rgId 6 gives the maintenance toast without entering, and the grid stays enabled
        // for the next tap.
        assertEquals("机器维护中", ShadowToast.getTextOfLatestToast());
        assertTrue(grid.isEnabled());
    }

    @Test
    public void roomEntryRefusedThenAllowed() throws Exception {
        open();
        final State.Room room = Backend.server().state.room(2);
        synchronized (Backend.server().state) {
            // defaultState -1 on room 2 makes entry be refused; the wait needs both the refusal
            // toast and the grid enabled once more.
            room.roomDto.addProperty("defaultState", -1);
        }
        try {
            tapRoom(2);
            Backend.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return "房间不可进入".equals(ShadowToast.getTextOfLatestToast()) && grid.isEnabled();
                }
            });
        } finally {
            synchronized (Backend.server().state) {
                // Restored in finally so the second tap, and later tests, find room 2 open.
                room.roomDto.addProperty("defaultState", 0);
            }
        }
        tapRoom(2);
        assertEquals(2, JobSteps.started(main, GameActivity2.class).getIntExtra("roomGoodsId", 0));
    }

    @Test
    public void withTheAdEachTapEntersItsOwnRoom() throws Exception {
        open();
        // every entry asks the ad service first; the stand-in has no ad to show
        UserDataManager.Instance().systemVariableDto.setGdtShowPercent(100);
        // Two taps in a row must each start GameActivity2 with the tapped room's id, 2 and then 5.
        tapRoom(2);
        assertEquals(2, JobSteps.started(main, GameActivity2.class).getIntExtra("roomGoodsId", 0));
        tapRoom(5);
        assertEquals(5, JobSteps.started(main, GameActivity2.class).getIntExtra("roomGoodsId", 0));
    }

    @Test
    public void backAsksThenClosesTheScreens() throws Exception {
        open();
        // A second screen is open so the test can check that confirming closes every screen, not
        // only this one.
        final LoginActivity other = Robolectric.buildActivity(LoginActivity.class).setup().get();
        main.onBackPressed();
        // Running the looper lets the confirm dialog show; the screen must not finish until sure
        // is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.isFinishing() && other.isFinishing();
            }
        });
    }

    @Test
    public void notLoggedInTwiceLogsInAgain() throws Exception {
        open();
        final State state = Backend.server().state;
        synchronized (state) {
            // Clearing the sessions leaves the user logged out on the server; errorNum and the
            // cached classification are reset so their changes can be watched.
            state.sessions.clear();
        }
        ConstantManager.errorNum = 0;
        UserDataManager.Instance().roomClassificationEntity = null;
        // The first resume meets the missing session and raises errorNum to 1; the second logs in
        // again, making a session and setting errorNum back to 0 without the classification; a
        // third resume loads roomClassificationEntity.
        controller.pause().resume();
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ConstantManager.errorNum == 1;
            }
        });
        controller.pause().resume();
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                synchronized (state) {
                    return ConstantManager.errorNum == 0 && !state.sessions.isEmpty();
                }
            }
        });
        assertNull(UserDataManager.Instance().roomClassificationEntity);
        controller.pause().resume();
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return UserDataManager.Instance().roomClassificationEntity != null;
            }
        });
    }

    @Test
    public void menuOpensClosesAndLeadsToTheTitleBar() throws Exception {
        open();
        final View right = main.findViewById(R.id.right);
        right.performClick();
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Opening the menu moves right to x = dip2px(300); the wait ends once it reaches
                // that position.
                return right.getX() == DensityUtil.dip2px(main, 300);
            }
        });
        main.findViewById(R.id.left).performClick();
        // Tapping left closes it at once: right returns to x 0 and mid is narrowed to one dip.
        assertEquals(0f, right.getX(), 0);
        assertEquals(DensityUtil.dip2px(main, 1), main.findViewById(R.id.mid).getLayoutParams().width);
        // Pending looper work runs before my is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.my).performClick();
        Intent intent = JobSteps.started(main, PersonalInfoActivity.class);
        // The intent the menu started builds PersonalInfoActivity, whose texts must match the user
        // in State; for example coupon 3, couponAddMax 2 and couponMax 10 give 3/12.
        PersonalInfoActivity personal = Robolectric.buildActivity(PersonalInfoActivity.class, intent).setup().get();
        State.User user = Backend.server().state.user(
                UserDataManager.Instance().getUserInfoEntity().getUser().getUserId());
        assertEquals("" + user.coin, ((TextView) personal.findViewById(R.id.coin_num)).getText().toString());
        assertEquals(user.coupon + "/" + (user.couponAddMax + Backend.server().state.sysInt("couponMax")),
                ((TextView) personal.findViewById(R.id.coupon_num)).getText().toString()
                        + ((TextView) personal.findViewById(R.id.max_coupon_num)).getText());
    }
}
