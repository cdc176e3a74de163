/*
 * Checks pop-up and banner behaviour against the local backend. The first test expects the
 * recharge screen to open PopFirstActivity with pos 3 on its first visit and nothing on the next,
 * once the pop-up has been shown. The banner test logs in, waits for the banner data, then on
 * three screens clicks the banner on each of its two slides and compares the set of screens
 * opened: one slide always leads to recharge, the other differs per screen. The last test checks
 * that ShowTools' dialog helpers hand back the view they are given and show the new text in it.
 */
package com.bellelor.common.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bellelor.common.data.UserDataManager;
import com.bellelor.zhuawawa.Backend;
import com.bellelor.zhuawawa.JobSteps;
import com.bellelor.zhuawawa.R;
import com.bellelor.zhuawawa.activity.ComposeStoreActivity;
import com.bellelor.zhuawawa.activity.GameRecordActivity;
import com.bellelor.zhuawawa.activity.MainOneActivity;
import com.bellelor.zhuawawa.activity.PopFirstActivity;
import com.bellelor.zhuawawa.activity.RechargeActivity;
import com.bellelor.zhuawawa.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class PopAndBannerTest {

    @Test
    public void aFirstPopShowsOncePerVersion() throws Exception {
        Backend.login();
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // Read right after setup with no looper run, so the pop-up must be started while the
        // screen is being created.
        Intent pop = shadowOf(recharge).getNextStartedActivity();
        assertEquals(PopFirstActivity.class.getName(), pop.getComponent().getClassName());
        assertEquals(3, pop.getIntExtra("pos", 0));
        // The pop-up is built from its intent as Android would, before the recharge screen opens a
        // second time.
        Robolectric.buildActivity(PopFirstActivity.class, pop).setup();

        recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // Null means the second recharge screen started nothing during its setup.
        assertNull(shadowOf(recharge).getNextStartedActivity());
    }

    /**
     * Clicks the banner twice, 3 s apart: it shows its two slides in turn. Returns the screens that
     * the two clicks open, by class name.
     */
    private static Map<String, Intent> clickBothSlides(Activity screen) {
        // Keyed by class name: two clicks that open the same screen leave one key, and the set
        // comparison in the callers fails.
        Map<String, Intent> opened = new HashMap<>();
        for (int i = 0; i < 2; i++) {
            // Empties the queue of started screens, so the read after the click returns the
            // click's own intent.
            while (shadowOf(screen).getNextStartedActivity() != null) {
                // what the screen opened before
            }
            screen.findViewById(R.id.banner).performClick();
            // Read at once, so the click must start its screen without a looper turn; a null here
            // ends the test at the next line.
            Intent next = shadowOf(screen).getNextStartedActivity();
            opened.put(next.getComponent().getClassName(), next);
            // Three seconds of looper time move the banner on to its other slide before the second
            // click.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        }
        return opened;
    }

    /**
     * Class names of the expected screens, compared with the map's keys.
     */
    private static Set<String> names(Class<?>... screens) {
        Set<String> names = new HashSet<>();
        for (Class<?> screen : screens) {
            names.add(screen.getName());
        }
        return names;
    }

    @Test
    public void bannerLinksOpenTheirScreens() throws Exception {
        // Login returns the main screen's intent, and the screen is built from it as the login
        // would start it.
        MainOneActivity main = Robolectric.buildActivity(MainOneActivity.class, Backend.login()).setup().get();
        // A non-null siderEntity marks the banner data as arrived; the clicks would have nothing
        // to follow before it.
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return UserDataManager.Instance().siderEntity != null;
            }
        });
        // every banner: "recharge"; the main screen's: "store"
        assertEquals(names(RechargeActivity.class, ComposeStoreActivity.class), clickBothSlides(main).keySet());
        // the recharge screen's: "complain"
        Activity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        assertEquals(names(RechargeActivity.class, GameRecordActivity.class), clickBothSlides(recharge).keySet());
        // the compose store's: a web page
        Activity store = Robolectric.buildActivity(ComposeStoreActivity.class).setup().get();
        Map<String, Intent> opened = clickBothSlides(store);
        assertEquals(names(RechargeActivity.class, WebViewActivity.class), opened.keySet());
        assertEquals("http://127.0.0.1:8080/BabyTouch/activity.html", opened.get(WebViewActivity.class.getName()).getStringExtra("url"));
    }

    @Test
    public void aDialogsViewShowsAgainInTheNextDialog() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // A null view makes the helper build a new one, which is passed back after the dialog is
        // dismissed.
        View view = ShowTools.customDialogCS(screen, null, "", "a", "b", 2, 1, null, null);
        ShadowDialog.getLatestDialog().dismiss();
        assertSame(view, ShowTools.customDialogCS(screen, view, "", "c", "d", 2, 1, null, null));
        // dialogText reads content1 of the latest dialog, so the new text shows in the reused
        // view.
        assertEquals("c", JobSteps.dialogText());
        view = ShowTools.tips(screen, null, "e");
        ShadowDialog.getLatestDialog().dismiss();
        assertSame(view, ShowTools.tips(screen, view, "f"));
        assertEquals("f", JobSteps.dialogText());
    }
}
