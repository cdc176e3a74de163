/*
 * Runs a single Robolectric test that starts each activity against the backend's shared State,
 * waits for its requests to finish, then creates the first row of every list found in its window.
 * An order, coins, a game record and a bargain success are first written into State under its
 * lock, so the screens have data to show. The last activity started then hosts two fragments and
 * the adapters no screen fills. Each adapter that yields a row adds its simple class name to rows,
 * the count is checked, and the ShowTools dialogs are opened on that same activity.
 */
package com.bellelor.zhuawawa.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

import com.bellelor.common.adapter.ActivityBargainAdapter;
import com.bellelor.common.adapter.ComplainCommitAdapter;
import com.bellelor.common.adapter.DeliverMoreGoodsAdapter;
import com.bellelor.common.adapter.WaitLiveAdapter;
import com.bellelor.common.data.UserDataManager;
import com.bellelor.common.dto.UserSimpleOrderRecordDto;
import com.bellelor.common.fragment.MyChatFragment;
import com.bellelor.common.fragment.MyPicNumFragment;
import com.bellelor.common.manager.MessageEntity;
import com.bellelor.common.tools.ShowTools;
import com.bellelor.standin.State;
import com.bellelor.zhuawawa.Backend;
import com.bellelor.zhuawawa.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Dispatcher;
import com.squareup.okhttp.OkHttpClient;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Inflates and binds every layout through the class that uses it: each screen started with its
 * extras against the backend stand-in, the fragments, a row of each adapter and each dialog of
 * ShowTools. A view missing from a layout, or of another class, fails here.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    /**
     * Simple class names of adapters that produced at least one row; being a set, an adapter met
     * on several screens counts once.
     */
    private final Set<String> rows = new HashSet<>();

    @Test
    public void everyLayoutBindsThroughItsClass() throws Exception {
        // The returned intent opens the main screen and is the first entry of screens; after
        // login, UserDataManager holds the user whose id is looked up in State below.
        Intent main = Backend.login();
        State state = Backend.server().state;
        State.GameRecord record = new State.GameRecord();
        State.OrderRecord order;
        // State is also read and written by the thread answering requests, so every write to it
        // here happens inside this lock.
        synchronized (state) {
            State.User user = state.user(UserDataManager.Instance().getUserInfoEntity().getUser().getUserId());
            // The order's trade number, picture, name, state, coin count and id become the extras
            // that order() puts on the three order screens.
            order = state.newOrder(user, 1, 1);
            state.addCoin(user, 10, 2, "test");
            record.userId = user.userId;
            // A fresh id from State lets ComplainCommitActivity's recordId extra point at this
            // record; goods name, picture and time are copied from the order.
            record.id = state.nextId();
            record.goodsName = order.goodsName;
            record.goodsPic = order.goodsPic;
            record.createTime = order.createTime;
            state.gameRecords.add(record);
            State.BargainSuccess success = new State.BargainSuccess();
            success.nickname = user.nickname;
            success.goodsName = order.goodsName;
            state.bargainSuccesses.add(success);
        }
        // Each intent carries the extras its screen is given: order() adds the order's fields,
        // ComplainActivity gets the whole record as JSON under pts, and some get a single id.
        Intent[] screens = {main, screen(PersonalInfoActivity.class), screen(MenuActivity.class),
                screen(AddHeartActivity.class), screen(BargainPopActivity.class), screen(BargainShareActivity.class),
                order(CaughtInActivity.class, order), order(CoinActivity.class, order), order(DeliverGoodsActivity.class, order),
                screen(CoinRecordActivity.class), screen(GameRecordActivity.class),
                screen(ComplainActivity.class).putExtra("pts", new Gson().toJson(record)),
                screen(ComplainCommitActivity.class).putExtra("recordId", record.id),
                screen(ComposeStoreActivity.class), screen(ComposeProgressActivity.class),
                screen(RechargeActivity.class), screen(RechargeSelectActivity.class).putExtra("masterRechargeId", 1),
                screen(PopFirstActivity.class).putExtra("pos", 1), screen(ExChangeActivity.class),
                screen(WelcomeActivity.class), screen(LoginActivity.class), screen(MainActivity.class),
                screen(RoomListActivity.class), screen(WaitLiveActivity.class).putExtra("roomId", 1)};
        // Holds the last screen started, WaitLiveActivity, which hosts the fragments, adapters and
        // dialogs below and must be a FragmentActivity for the cast.
        Activity activity = null;
        for (Intent intent : screens) {
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() runs the screen through create, start, resume and visible; settle() then
            // lets open requests finish and their callbacks run, so lists filled from a server
            // answer already have their adapter when the tree is searched.
            activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            bindRows(activity.getWindow().getDecorView());
        }

        // the fragments that no existing screen hosts
        for (Fragment fragment : new Fragment[]{new MyChatFragment(), new MyPicNumFragment()}) {
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, fragment).commitNow();
        }
        // the adapters that no existing screen fills
        Gson gson = new Gson();
        // One ListView is the parent for all three list adapters below; getView is always called
        // with a null convertView, so each row is newly inflated.
        ListView list = new ListView(activity);
        bindRow(new ActivityBargainAdapter(activity), list);
        bindRow(new ComplainCommitAdapter(UserDataManager.Instance().masterComplainDtos, activity), list);
        // Gson's fromJson reads leniently, so the unquoted names and single quotes parse, giving
        // one order with id 1.
        List<UserSimpleOrderRecordDto> orders = gson.fromJson("[{id:1,goodsName:'a',goodsPic:'/a.png'}]",
                new TypeToken<List<UserSimpleOrderRecordDto>>() { }.getType());
        bindRow(new DeliverMoreGoodsAdapter(activity, orders), list);
        WaitLiveAdapter waitLive = new WaitLiveAdapter(activity);
        // One queued player, userId 99, is given so the adapter has an item at position 0 to bind.
        waitLive.setEntity(gson.fromJson("{curPlayer:{userId:0},queue:[{userId:99,nickname:'a'}],allInRoom:[]}", MessageEntity.class));
        RecyclerView recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        bindRow(waitLive, recycler);

        // a row of every adapter of com.bellelor.common.adapter
        assertEquals(14, rows.size());

        // the dialogs of ShowTools
        ShowTools.alertCS(activity, "alert", null, null);
        // getLatestDialog returns the dialog Robolectric most recently saw, so each check reads
        // the dialog opened by the call just above.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShowTools.tips(activity, null, "tips");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Hiding first means the check below is about the dialog showLoading opens now, not one
        // left showing earlier.
        ShowTools.hideLoading();
        ShowTools.showLoading(activity);
        assertTrue(ShowTools.loadingDialog.isShowing());
        ShowTools.popEditBox(activity, null);
        // popEditBox is checked through its input field: that id must resolve to an EditText in
        // the newest dialog.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.editTextDialogUserInput) instanceof EditText);
    }

    private static Intent screen(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /**
     * Puts the six order fields on the intent under the keys the order screens are given, such as
     * tradeNo and coinCount.
     */
    private static Intent order(Class<?> type, State.OrderRecord order) {
        return screen(type).putExtra("tradeNo", order.tradeNo).putExtra("goodsPic", order.goodsPic)
                .putExtra("goodsName", order.goodsName).putExtra("orderState", order.orderState)
                .putExtra("coinCount", order.coinCount).putExtra("id", order.id);
    }

    /** Waits until no request is open and the main looper has handled the answers. */
    private static void settle() throws Exception {
        // OkHttpUtils keeps its client in a static field named client, read by reflection to reach
        // the OkHttp dispatcher; if the field is renamed this throws NoSuchFieldException.
        Field client = OkHttpUtils.class.getDeclaredField("client");
        client.setAccessible(true);
        final Dispatcher dispatcher = ((OkHttpClient) client.get(null)).getDispatcher();
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Holds only when the dispatcher has no running or queued call and the main looper
                // is idle; both are checked because an answer handled on the looper can start a
                // further request.
                return dispatcher.getRunningCallCount() + dispatcher.getQueuedCallCount() == 0
                        && shadowOf(Looper.getMainLooper()).isIdle();
            }
        });
    }

    /** Creates the first row of each list in the view tree. */
    private void bindRows(View view) {
        // An AdapterView with an adapter is bound and its children are not searched; a ListView
        // with headers or footers wraps its adapter, so the wrapped one is used and the app's own
        // class name is recorded.
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            Adapter adapter = ((AdapterView<?>) view).getAdapter();
            bindRow(adapter instanceof WrapperListAdapter ? ((WrapperListAdapter) adapter).getWrappedAdapter() : adapter, (ViewGroup) view);
        } else if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            bindRow(((RecyclerView) view).getAdapter(), (RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            // Only views without an attached adapter are descended into, so a list nested inside a
            // list's rows is never reached.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                bindRows(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private void bindRow(Adapter adapter, ViewGroup parent) {
        // An empty adapter records nothing and so is missing from the count checked in the test.
        if (adapter.getCount() > 0) {
            adapter.getView(0, null, parent);
            rows.add(adapter.getClass().getSimpleName());
        }
    }

    @SuppressWarnings("unchecked")
    private void bindRow(RecyclerView.Adapter adapter, RecyclerView parent) {
        if (adapter.getItemCount() > 0) {
            // Creates a holder for position 0's view type and binds position 0 into it, the same
            // two steps the RecyclerView takes for its first row.
            adapter.bindViewHolder(adapter.createViewHolder(parent, adapter.getItemViewType(0)), 0);
            rows.add(adapter.getClass().getSimpleName());
        }
    }
}
