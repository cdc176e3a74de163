package com.bellelor.zhuawawa.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.ListView;

import com.bellelor.common.data.UserDataManager;
import com.bellelor.zhuawawa.Backend;
import com.bellelor.zhuawawa.JobSteps;
import com.bellelor.zhuawawa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class AddHeartActivityTest {

    @Test
    public void aSharedPageEarnsAHeart() throws Exception {
        Backend.login();
        CoinRecordActivity host = Robolectric.buildActivity(CoinRecordActivity.class).setup().get();
        host.findViewById(R.id.coupon).performClick();
        // JobSteps.started gives the intent that the host launched, so the heart screen is built
        // with the same extras the app passes it.
        Intent intent = JobSteps.started(host, AddHeartActivity.class);

        final AddHeartActivity addHeart;
        // a share tapped while the share info loads does nothing
        synchronized (Backend.server().state) {
            addHeart = Robolectric.buildActivity(AddHeartActivity.class, intent).setup().get();
            addHeart.findViewById(R.id.share_qqzone).performClick();
        }
        // The first tap had no effect, so the screen must still be open here.
        assertFalse(addHeart.isFinishing());
        final ListView infos = addHeart.findViewById(R.id.listView);
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return infos.getAdapter() != null;
            }
        });
        assertEquals(2, infos.getAdapter().getCount());
        // The cached count is read only after the list has loaded and before the second tap. For
        // example, 5 hearts here must become 6 in both the cache and the server record.
        int hearts = UserDataManager.Instance().getUserInfoEntity().getUser().getCoupon();

        addHeart.findViewById(R.id.share_qqzone).performClick();
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return addHeart.isFinishing();
            }
        });
        assertEquals(hearts + 1, UserDataManager.Instance().getUserInfoEntity().getUser().getCoupon());
        // The server-side user must agree with the cache, which shows the increase was stored and
        // not only displayed.
        assertEquals(hearts + 1, JobSteps.user().coupon);
    }
}
