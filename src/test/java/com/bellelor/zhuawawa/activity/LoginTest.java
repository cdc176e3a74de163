package com.bellelor.zhuawawa.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.GridView;

import com.bellelor.common.data.UserDataManager;
import com.bellelor.zhuawawa.Backend;
import com.bellelor.zhuawawa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void loginOpensTheRoomGrid() throws Exception {
        Intent main = Backend.login();
        assertEquals(MainOneActivity.class.getName(), main.getComponent().getClassName());
        assertNotNull(UserDataManager.Instance().systemVariableDto);
        final MainOneActivity activity = Robolectric.buildActivity(MainOneActivity.class, main).setup().get();
        final GridView grid = activity.findViewById(R.id.grid_view);
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getAdapter() != null && grid.getAdapter().getCount() > 0;
            }
        });
        assertEquals(Backend.server().state.rooms.size(), grid.getAdapter().getCount());
    }
}
