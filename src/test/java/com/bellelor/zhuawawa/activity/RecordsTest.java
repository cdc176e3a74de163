/*
 * Covers the game and coin record lists and complaints about a lost game. Records are seeded
 * directly into the server's State under its lock. The lists show eleven rows first and the
 * twelfth after a drag past the end of the scroll view. A complaint goes from the record list to
 * the detail screen, then to the commit screen, where reasons are picked or typed. Submitting
 * writes complainState and a JSON array of reasons onto the record. Because answers arrive on
 * other threads, each step polls with Backend.waitFor.
 */
package com.bellelor.zhuawawa.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bellelor.standin.State;
import com.google.gson.Gson;
import com.bellelor.zhuawawa.Backend;
import com.bellelor.zhuawawa.JobSteps;
import com.bellelor.zhuawawa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    /** The user's lost games, the last one newest; returns the last one. */
    private static State.GameRecord lostGames(int n) throws Exception {
        State state = Backend.server().state;
        State.GameRecord record = null;
        synchronized (state) {
            for (int i = 0; i < n; i++) {
                record = new State.GameRecord();
                record.id = state.nextId();
                record.userId = JobSteps.user().userId;
                record.goodsName = "小熊" + i;
                record.goodsPic = "/goods/bear.png";
                record.createTime = System.currentTimeMillis();
                state.gameRecords.add(record);
            }
        }
        return record;
    }

    /**
     * Polls until the count is exactly rows; the adapter must already be set, or the poll
     * dereferences null.
     */
    private static void waitForRows(final GridView grid, final int rows) throws Exception {
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getAdapter().getCount() == rows;
            }
        });
    }

    /** Submits the complaint and waits for the answer, after which the screen closes. */
    private static void submit(final ComplainCommitActivity commit) throws Exception {
        // commitClick is called directly with a null view, as the screen's click handler would be.
        commit.commitClick(null);
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return commit.isFinishing();
            }
        });
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void gameRecordsComeAPageAtATime() throws Exception {
        Backend.login();
        // Twelve records exceed a first page of eleven; the twelfth row, loaded after the drag, is
        // the oldest record, 小熊0.
        lostGames(12);
        GameRecordActivity records = Robolectric.buildActivity(GameRecordActivity.class).setup().get();
        GridView grid = records.findViewById(R.id.record_game_grid_view);
        waitForRows(grid, 11);
        JobSteps.dragPastEnd((ScrollView) records.findViewById(R.id.sv1));
        waitForRows(grid, 12);
        assertEquals("小熊0", ((TextView) grid.getAdapter().getView(11, null, grid).findViewById(R.id.item_name)).getText().toString());
    }

    @Test
    public void aLostGameIsComplainedAboutOnce() throws Exception {
        Backend.login();
        State.GameRecord lost = lostGames(1);
        GameRecordActivity records = Robolectric.buildActivity(GameRecordActivity.class).setup().get();
        GridView grid = records.findViewById(R.id.record_game_grid_view);
        waitForRows(grid, 1);
        grid.performItemClick(null, 0, 0);
        ComplainActivity detail = Robolectric.buildActivity(ComplainActivity.class, shadowOf(records).getNextStartedActivity()).setup().get();
        assertEquals("小熊0", text(detail, R.id.name));
        assertEquals("游戏失败", text(detail, R.id.result));
        // The code label shows the record id as text.
        assertEquals("" + lost.id, text(detail, R.id.code));
        detail.findViewById(R.id.see_vod).performClick();
        assertEquals("此记录无视频", ShadowToast.getTextOfLatestToast());

        // onCompainClick starts the commit screen with the record id as recordId.
        detail.onCompainClick(null);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(lost.id, intent.getIntExtra("recordId", 0));
        final ComplainCommitActivity commit = Robolectric.buildActivity(ComplainCommitActivity.class, intent).setup().get();
        final GridView reasons = commit.findViewById(R.id.lv);
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Four reason rows are expected; childCount only counts rows the grid has laid
                // out.
                return reasons.getChildCount() == 4;
            }
        });
        // Row 1 is selected outright, while row 3 opens a dialog for typed text.
        reasons.performItemClick(reasons.getChildAt(1), 1, 1);
        reasons.performItemClick(reasons.getChildAt(3), 3, 3);
        AlertDialog own = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) own.findViewById(R.id.editTextDialogUserInput)).setText("爪子太松");
        own.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs what the dialog's positive button posted before the rows are checked.
        ShadowLooper.idleMainLooper();
        // the rows are bound again: the choices still show
        ((BaseAdapter) reasons.getAdapter()).notifyDataSetChanged();
        // A short idle lets the grid lay out and bind its rows again after notifyDataSetChanged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(reasons.getChildAt(1).findViewById(R.id.ivSelect).isSelected());
        assertEquals(View.VISIBLE, reasons.getChildAt(3).findViewById(R.id.ivSelect).getVisibility());
        assertEquals("爪子太松", ((TextView) reasons.getChildAt(3).findViewById(R.id.tv)).getText().toString());

        submit(commit);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        synchronized (Backend.server().state) {
            assertEquals(1, lost.complainState);
            // complainState 1 marks the record complained; the picked reason and the typed text
            // are stored in row order as a JSON array.
            assertEquals("[\"画面卡住了\",\"爪子太松\"]", lost.complainContext);
        }

        // the record now shows as complained
        grid.performItemClick(null, 0, 0);
        ComplainActivity again = Robolectric.buildActivity(ComplainActivity.class, shadowOf(records).getNextStartedActivity()).setup().get();
        again.onCompainClick(null);
        // A second complaint on the same record is refused with a toast.
        assertEquals("已申诉过", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aComplaintWithoutReasonsIsRefused() throws Exception {
        Backend.login();
        State.GameRecord lost = lostGames(1);
        // The lost record itself, as JSON, is the pts extra, so the list screen is skipped.
        Intent intent = new Intent().putExtra("pts", new Gson().toJson(lost));
        ComplainActivity detail = Robolectric.buildActivity(ComplainActivity.class, intent).setup().get();
        detail.onCompainClick(null);
        final ComplainCommitActivity commit = Robolectric.buildActivity(ComplainCommitActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((GridView) commit.findViewById(R.id.lv)).getAdapter() != null;
            }
        });

        // With nothing picked or typed the submit is refused with a toast, yet both screens finish
        // and the record stays at complainState 0.
        submit(commit);
        assertEquals("请选择申诉原因", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        synchronized (Backend.server().state) {
            assertEquals(0, lost.complainState);
        }
    }

    @Test
    public void textTypedBeforeTheReasonsLoadIsSent() throws Exception {
        Backend.login();
        State.GameRecord lost = lostGames(1);
        // the records screen, left before the complaint is sent, is let go
        Robolectric.buildActivity(GameRecordActivity.class).setup().pause().stop().destroy();
        // destroy must clear the static me reference to null.
        assertNull(GameRecordActivity.me);
        ComplainActivity detail = Robolectric.buildActivity(ComplainActivity.class,
                new Intent().putExtra("pts", new Gson().toJson(lost))).setup().get();
        detail.onCompainClick(null);
        final ComplainCommitActivity commit;
        // the stand-in answers nothing while the test holds its state
        synchronized (Backend.server().state) {
            // Building, typing and submitting inside the lock means the reasons have not loaded
            // when commitClick runs, so only the typed text can go out.
            commit = Robolectric.buildActivity(ComplainCommitActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
            ((EditText) commit.findViewById(R.id.edit_reason)).setText("爪子太松");
            commit.commitClick(null);
        }
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return commit.isFinishing();
            }
        });
        synchronized (Backend.server().state) {
            // Only the typed text is sent, as a one-element JSON array.
            assertEquals("[\"爪子太松\"]", lost.complainContext);
        }
    }

    @Test
    public void coinRecordsComeAPageAtATime() throws Exception {
        Backend.login();
        State state = Backend.server().state;
        synchronized (state) {
            for (int i = 1; i <= 12; i++) {
                // Twelve coin records labelled 1 to 12 are added in order.
                state.addCoin(JobSteps.user(), i, 2, "奖励" + i);
            }
        }
        CoinRecordActivity records = Robolectric.buildActivity(CoinRecordActivity.class).setup().get();
        GridView grid = records.findViewById(R.id.record_game_grid_view);
        waitForRows(grid, 11);
        // The twelfth and newest record is the first row, so the coin list runs newest first.
        assertEquals("奖励12", ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.item_name)).getText().toString());
        JobSteps.dragPastEnd((ScrollView) records.findViewById(R.id.sv1));
        waitForRows(grid, 12);
    }
}
