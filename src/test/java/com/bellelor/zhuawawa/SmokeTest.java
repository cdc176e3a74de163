package com.bellelor.zhuawawa;

import static org.junit.Assert.*;
import android.content.Intent;
import com.bellelor.zhuawawa.activity.BaseAppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void closes() {
        ActivityController<BaseAppCompatActivity> c = Robolectric.buildActivity(BaseAppCompatActivity.class).setup();
        assertTrue(App.getUrl().startsWith("http://127.0.0.1"));
        c.get().sendBroadcast(new Intent("closeApp"));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(c.get().isFinishing());
    }
}
