/*
 * Covers entry into the app: welcome handing over to login, parsing a short response body, the
 * main screen without a user, the login result, going back to a room, and the per-device account
 * limit. All tests share Backend's server State in one process, so those that change State or the
 * UserDataManager singleton restore it in finally to keep later tests working.
 */
package com.bellelor.zhuawawa.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.widget.GridView;

import com.bellelor.common.data.UserDataManager;
import com.bellelor.common.manager.EntityBase;
import com.bellelor.common.tools.SharedPrefsUtil;
import com.bellelor.standin.State;
import com.bellelor.zhuawawa.Backend;
import com.bellelor.zhuawawa.JobSteps;
import com.bellelor.zhuawawa.R;
import com.bellelor.zhuawawa.manager.OkUtilsManager;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void welcomeOpensTheLogin() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void aCompactBodyWithItsLoginFlagIsParsed() {
        // The body carries loginFlag besides result; parsing must still succeed and keep result 3.
        EntityBase parsed = (EntityBase) OkUtilsManager.GetGJsonObject("{\"result\":3,\"loginFlag\":1}", EntityBase.class);
        assertEquals(3, parsed.getResult());
    }

    @Test
    public void mainScreenWithoutUserStartsOver() throws Exception {
        // The singleton is replaced by reflection with a fresh UserDataManager holding no user,
        // and the saved one is put back afterwards.
        Field instance = UserDataManager.class.getDeclaredField("sharedInstance");
        instance.setAccessible(true);
        Object before = instance.get(null);
        instance.set(null, new UserDataManager());
        try {
            // created only: the looper does not run, so the screens of earlier tests draw nothing
            // while there is no user
            MainOneActivity main = Robolectric.buildActivity(MainOneActivity.class).create().get();
            // With no user, create() alone already sends the screen back to WelcomeActivity and
            // finishes it.
            assertEquals(WelcomeActivity.class.getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertTrue(main.isFinishing());
        } finally {
            // the screens of earlier tests, still open in this process, go on with their user
            instance.set(null, before);
        }
    }

    @Test
    public void loginOpensTheRoomGrid() throws Exception {
        Intent main = Backend.login();
        assertEquals(MainOneActivity.class.getName(), main.getComponent().getClassName());
        // Login must have filled systemVariableDto and stored the QQ platform's ordinal in the
        // platform preference.
        assertNotNull(UserDataManager.Instance().systemVariableDto);
        // MenuActivity signs out of SHARE_MEDIA.values()[platform]
        assertEquals(SHARE_MEDIA.QQ.ordinal(), SharedPrefsUtil.getValue("platform", -1));
        final MainOneActivity activity = Robolectric.buildActivity(MainOneActivity.class, main).setup().get();
        final GridView grid = activity.findViewById(R.id.grid_view);
        // Waits for a non-empty adapter; its count must then equal the rooms kept in State.
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getAdapter() != null && grid.getAdapter().getCount() > 0;
            }
        });
        assertEquals(Backend.server().state.rooms.size(), grid.getAdapter().getCount());
    }

    @Test
    public void loginGoesBackToTheUsersRoom() throws Exception {
        // A roomGoodsId extra on the main intent makes MainOneActivity start GameActivity2 with
        // that same id, here 2.
        Intent main = Backend.login().putExtra("roomGoodsId", 2);
        MainOneActivity activity = Robolectric.buildActivity(MainOneActivity.class, main).setup().get();
        assertEquals(2, JobSteps.started(activity, GameActivity2.class).getIntExtra("roomGoodsId", 0));
    }

    @Test
    public void tooManyAccountsOnOneDeviceAreRefused() throws Exception {
        final State state = Backend.server().state;
        // A random ANDROID_ID gives a device id no earlier test used; the value read back is the
        // one the users below are tied to.
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.System.ANDROID_ID, UUID.randomUUID().toString());
        String unid = String.valueOf(Settings.System.getString(
                RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.ANDROID_ID));
        List<State.User> others = new ArrayList<>();
        // Adds maxAccountsPerUnid other accounts on this device id, filling it up to the limit
        // before the QQ login is tried.
        for (int i = 0; i < state.seed.maxAccountsPerUnid; i++) {
            State.User other = new State.User();
            other.passport = "QQ_other" + i;
            other.unid = unid;
            others.add(other);
        }
        synchronized (state) {
            state.users.addAll(others);
        }
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            login.findViewById(R.id.login_qq).performClick();
            JobSteps.waitToast("该设备登录的账号过多");
            // The refusal shows its toast and no next screen is started.
            assertNull(shadowOf(login).getNextStartedActivity());
        } finally {
            synchronized (state) {
                // The added users are removed even on failure, so later logins on this device are
                // not refused.
                state.users.removeAll(others);
            }
        }
    }
}
