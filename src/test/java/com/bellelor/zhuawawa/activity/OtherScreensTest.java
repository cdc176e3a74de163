/*
 * Exercises the smaller screens: the web view, the announcement and registration-reward pop-ups
 * the main screen opens, the invitation screen, code redemption and the record-video player. Most
 * tests start one activity, take the intent it launched from its Robolectric shadow or
 * Backend.nextStarted, and build the next activity from that intent, so each hop of the flow is
 * checked in order. Server data is seeded or read through Backend.server().state under its lock.
 * Because the app hears from that server on other threads, Backend.waitFor polls until an answer
 * has reached the views.
 */
package com.bellelor.zhuawawa.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import com.bellelor.common.tools.ShowTools;
import com.bellelor.standin.State;
import com.bellelor.zhuawawa.App;
import com.bellelor.zhuawawa.Backend;
import com.bellelor.zhuawawa.JobSteps;
import com.bellelor.zhuawawa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @Test
    public void webViewShowsTheLinkOfShowWeb() throws Exception {
        // A plain Activity serves as host; the intent showWeb starts from it is read back with
        // Backend.nextStarted and used to build the web screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String url = App.getUrl() + "/activity.html";
        ShowTools.showWeb(host, url);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, Backend.nextStarted(host)).setup().get();
        // getLastLoadedUrl confirms the exact URL given to showWeb reached the page's WebView.
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void mainScreenShowsItsAnnouncements() throws Exception {
        MainOneActivity main = Robolectric.buildActivity(MainOneActivity.class, Backend.login()).setup().get();
        // JobSteps.started yields the intent the main screen launched for the announcement pop-up,
        // which is then built from it.
        AnnouncementActivity pop = Robolectric.buildActivity(AnnouncementActivity.class, JobSteps.started(main, AnnouncementActivity.class)).setup().get();
        String text = ((TextView) pop.findViewById(R.id.noticeText)).getText().toString();
        // The shown text doubles as the assertion message, so a failure prints what was displayed;
        // both welcome lines must be present and the next check requires the notice text to be
        // absent.
        assertTrue(text, text.contains("欢迎来到抓娃娃") && text.contains("新用户赠送100娃娃币和3张体验券"));
        assertFalse(text, text.contains("维护通知"));
        pop.findViewById(R.id.close).performClick();
        assertTrue(pop.isFinishing());
    }

    @Test
    public void registrationRewardPopsUpAndClosesBackToTheMainScreen() throws Exception {
        ActivityController<MainOneActivity> controller = Robolectric.buildActivity(MainOneActivity.class, Backend.login()).setup();
        // The focus change is fired by hand before the activities started for result are searched
        // for the reward pop-up.
        controller.windowFocusChanged(true);
        ShadowActivity.IntentForResult forResult = shadowOf(controller.get()).getNextStartedActivityForResult();
        // Other screens may be started for result first, so they are skipped; if the pop-up never
        // starts, the shadow returns null and the loop fails with a NullPointerException instead
        // of hanging.
        while (!forResult.intent.getComponent().getClassName().equals(RewardPopActivity.class.getName())) {
            forResult = shadowOf(controller.get()).getNextStartedActivityForResult();
        }
        // The main screen must start the reward pop-up with request code 2.
        assertEquals(2, forResult.requestCode);
        RewardPopActivity pop = Robolectric.buildActivity(RewardPopActivity.class, forResult.intent).setup().get();
        assertEquals("注册奖励", ((TextView) pop.findViewById(R.id.name)).getText().toString());
        // The reward items are listed one per line, each with its count.
        assertEquals("时长卡 ×1\n豪华迷你爪 ×1", ((TextView) pop.findViewById(R.id.info)).getText().toString());
        pop.findViewById(R.id.close).performClick();
        assertTrue(pop.isFinishing());
    }

    @Test
    public void invitationShowsMyCodeAndFriendsSharesAndOpensTheRedeemScreen() throws Exception {
        Backend.login();
        State state = Backend.server().state;
        // The friend is added under the state lock so the server never reads the user list halfway
        // through the change.
        synchronized (state) {
            State.User friend = new State.User();
            // nanoTime makes this passport unlikely to repeat one already in the state.
            friend.passport = "QQ_friend" + System.nanoTime();
            friend.invitedBy = JobSteps.user().userId;
            state.users.add(friend);
        }
        final InvitationCodeActivity screen = Robolectric.buildActivity(InvitationCodeActivity.class).setup().get();
        assertEquals("我的邀请码：" + JobSteps.user().invitcode, ((TextView) screen.findViewById(R.id.info)).getText().toString());
        final TextView friends = screen.findViewById(R.id.inviteFriendInfo);
        // The friend count arrives from the server after setup, so the test polls until the
        // TextView shows any text.
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return friends.getText().length() > 0;
            }
        });
        // One seeded friend is counted against the limit of five the screen shows.
        assertEquals("已邀请好友：1/5", friends.getText().toString());
        assertEquals("每邀请一位好友：\n娃娃币 ×30", ((TextView) screen.findViewById(R.id.info1)).getText().toString());

        // Clearing earlier toasts means only the toast from the share click can satisfy the wait.
        ShadowToast.reset();
        screen.findViewById(R.id.share_invit_code).performClick();
        JobSteps.waitToast("分享成功");
        screen.findViewById(R.id.receive_invit_code).performClick();
        // The redeem button must lead to ExChangeActivity.
        assertEquals(ExChangeActivity.class.getName(), Backend.nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void redeemingACodeGrantsItsRewardAndShowsIt() throws Exception {
        Backend.login();
        int coin = JobSteps.user().coin;
        ExChangeActivity exchange = Robolectric.buildActivity(ExChangeActivity.class).setup().get();
        ((EditText) exchange.findViewById(R.id.exchange_edit)).setText("HAOLI2018");
        exchange.findViewById(R.id.exchange_send).performClick();
        // The pop-up intent is read first; the coin and card totals are then checked against the
        // user fetched through JobSteps.
        Intent pop = Backend.nextStarted(exchange);
        assertEquals(RewardPopActivity.class.getName(), pop.getComponent().getClassName());
        // The pop-up content is checked through the static masterRewardDto rather than by building
        // the pop-up.
        assertEquals("礼包奖励", RewardPopActivity.masterRewardDto.getName());
        assertEquals(coin + 50, JobSteps.user().coin);
        assertEquals(1, JobSteps.user().propMail1);
    }

    @Test
    public void aWrongCodeIsRefusedWithItsMessage() throws Exception {
        Backend.login();
        final ExChangeActivity exchange = Robolectric.buildActivity(ExChangeActivity.class).setup().get();
        ((EditText) exchange.findViewById(R.id.exchange_edit)).setText("NOSUCHCODE");
        ShadowToast.reset();
        exchange.findViewById(R.id.exchange_send).performClick();
        // The refusal comes back on another thread, so the test polls until any toast exists; the
        // reset above makes it the toast for this click.
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        assertEquals("邀请码不存在", ShadowToast.getTextOfLatestToast());
        // A refused code must start no screen.
        assertNull(shadowOf(exchange).getNextStartedActivity());
    }

    @Test
    public void aRecordsVideoPlaysAndARecordWithoutOneSaysSo() throws Exception {
        Backend.login();
        // The URL only has to round-trip: it goes into the record's aodianyunUrl and must reach
        // the VideoView unchanged.
        String uri = App.getUrl() + "/vod/7.mp4";
        // An empty aodianyunUrl means a record without video: the tap must toast and start
        // nothing.
        ComplainActivity complain = complain("");
        ShadowToast.reset();
        complain.findViewById(R.id.see_vod).performClick();
        assertEquals("此记录无视频", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(complain).getNextStartedActivity());

        complain = complain(uri);
        complain.findViewById(R.id.see_vod).performClick();
        VidoActivity2 video = Robolectric.buildActivity(VidoActivity2.class, Backend.nextStarted(complain)).setup().get();
        ShadowVideoView player = shadowOf((VideoView) video.findViewById(R.id.videoView));
        assertEquals(uri, player.getVideoURIString());
        // START shows the player was told to play, not only given the URI.
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
    }

    /**
     * Builds the record detail screen from a JSON record in the pts extra with uri as its
     * aodianyunUrl; uri is pasted in unescaped, so a quote in it would break the JSON.
     */
    private static ComplainActivity complain(String uri) {
        Intent intent = new Intent().putExtra("pts", "{\"id\":7,\"goodsName\":\"小熊\",\"goodsPic\":\"/goods/bear.png\",\"aodianyunUrl\":\"" + uri + "\"}");
        return Robolectric.buildActivity(ComplainActivity.class, intent).setup().get();
    }
}
