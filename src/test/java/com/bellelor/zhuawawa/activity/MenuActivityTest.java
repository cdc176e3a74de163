/*
 * Drives the menu screen under Robolectric. One test clicks each of the three toggle buttons
 * twice, checking that every click flips both the stored preference and the button's background
 * image. It then checks that a fresh screen reads the paw setting back from preferences. The other
 * test logs in, taps log-out and expects the login screen, a reset platform preference, and both
 * the menu and the main screen finishing.
 */
package com.bellelor.zhuawawa.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.bellelor.common.tools.SharedPrefsUtil;
import com.bellelor.zhuawawa.Backend;
import com.bellelor.zhuawawa.JobSteps;
import com.bellelor.zhuawawa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    /**
     * Reads which drawable resource the background was created from, so on and off images are told
     * apart by resource id rather than by pixels.
     */
    private static int image(View button) {
        return shadowOf(button.getBackground()).getCreatedFromResId();
    }

    @Test
    public void theSwitchesAreKeptInThePreferences() throws Exception {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        String[] prefs = {"sound1", "sound2", "use_paw"};
        int[] ids = {R.id.soundBtn1, R.id.soundBtn2, R.id.pawBtn};
        for (int i = 0; i < ids.length; i++) {
            View button = menu.findViewById(ids[i]);
            for (int click = 0; click < 2; click++) {
                // The current image, not the preference, sets the expected direction, so the loop
                // works whatever state the button starts in; two clicks bring it back to that
                // state.
                boolean wasOn = image(button) == R.mipmap.menu_select_yes;
                button.performClick();
                // The default passed to getValue is the old state, so this only passes if the
                // click wrote the new value; an unwritten key would return wasOn and fail.
                assertEquals(!wasOn, SharedPrefsUtil.getValue(prefs[i], wasOn));
                assertEquals(wasOn ? R.mipmap.menu_select_no : R.mipmap.menu_select_yes, image(button));
            }
        }
        // Storing false before building a new screen shows the paw image is read from preferences
        // at setup, not carried over from the earlier instance.
        SharedPrefsUtil.putValue("use_paw", false);
        menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        assertEquals(R.mipmap.menu_select_no, image(menu.findViewById(R.id.pawBtn)));
    }

    @Test
    public void logOutReturnsToTheLoginScreen() throws Exception {
        // The main screen is built first so the test can see that logging out finishes it as well
        // as the menu.
        MainOneActivity main = Robolectric.buildActivity(MainOneActivity.class, Backend.login()).setup().get();
        final MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.findViewById(R.id.delete_qq).performClick();
        JobSteps.started(menu, LoginActivity.class);
        // Log-out must write -1; the default of 0 here makes a missing key fail.
        assertEquals(-1, SharedPrefsUtil.getValue("platform", 0));
        assertTrue(menu.isFinishing());
        assertTrue(main.isFinishing());
    }
}
