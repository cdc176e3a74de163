package com.bellelor.zhuawawa;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import butterknife.internal.DebouncingOnClickListener;

import com.bellelor.common.data.UserDataManager;
import com.bellelor.common.tools.ShowTools;
import com.bellelor.standin.StandInServer;
import com.bellelor.zhuawawa.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Test helper: the backend stand-in, started once on the app's own base_url port, and the wait for
 * the app's answers, which arrive on the main looper.
 */
public class Backend {
    private static StandInServer server;

    public static StandInServer server() throws Exception {
        // Animations end at once: the main screen's and the prizes' buttons pulse 100000 times,
        // which Robolectric's choreographer would play through at every idle.
        ValueAnimator.setDurationScale(0f);
        // ButterKnife takes no click until a runnable that the last click posted has run; an
        // earlier test's one went with that test's main looper.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        if (server == null) {
            Uri url = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url));
            server = StandInServer.start(url.getPort());
        }
        return server;
    }

    /** Runs the main looper (and its clock, 100 ms a turn) until the condition holds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /** Waits for the next screen that the activity starts. */
    public static Intent nextStarted(final Activity activity) throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                next[0] = shadowOf(activity).getNextStartedActivity();
                return next[0] != null;
            }
        });
        return next[0];
    }

    /**
     * Signs in with QQ on the login screen, as a user does, with the app's data of an earlier test
     * cleared; returns the intent of the main screen that the login opens. The screens of earlier
     * tests are still open in this process and go on drawing, so the earlier user and system
     * variables stay until the login replaces them. Each test is a new
     * install (a new sign-in uid), so it gets a device id of its own: the stand-in takes three
     * accounts a device.
     */
    public static Intent login() throws Exception {
        server();
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.System.ANDROID_ID, UUID.randomUUID().toString());
        Field instance = UserDataManager.class.getDeclaredField("sharedInstance");
        instance.setAccessible(true);
        UserDataManager before = UserDataManager.Instance();
        UserDataManager fresh = new UserDataManager();
        fresh.setUserInfoEntity(before.getUserInfoEntity());
        fresh.systemVariableDto = before.systemVariableDto;
        instance.set(null, fresh);
        // a loading dialog that an earlier test left stays with that test's windows
        ShowTools.loadingDialog = null;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_qq).performClick();
        Intent main = nextStarted(login);
        assertNotSame(before.getUserInfoEntity(), UserDataManager.Instance().getUserInfoEntity());
        return main;
    }
}
