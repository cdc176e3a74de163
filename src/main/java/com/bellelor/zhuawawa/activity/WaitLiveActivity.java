/*
 * Shows a claw-machine room's two live video streams while the user waits for a turn, and moves to
 * GameActivity2 once the server says this user's game has started. onCreate binds the views, starts
 * the Gizwits SDK, starts two NodePlayers on stream URLs from the launching Intent, and schedules
 * a once-a-second poll on chatHandler. Each poll response goes to initQueue, which updates the
 * queue UI and may open a ten-second confirmation popup driven by a Timer or launch the game
 * screen, and to initMessage, which appends chat lines. The steps talk through shared fields such
 * as tie, recLen, timer, task, popupWindow and the user info held in UserDataManager.
 */
package com.bellelor.zhuawawa.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.nodemedia.NodePlayer;
import cn.nodemedia.NodePlayerDelegate;

import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.gizwifisdk.api.GizWifiSDK;
import com.gizwits.gizwifisdk.enumration.GizEventType;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.gizwits.gizwifisdk.listener.GizWifiDeviceListener;
import com.gizwits.gizwifisdk.listener.GizWifiSDKListener;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.bellelor.zhuawawa.App;
import com.bellelor.zhuawawa.R;
import com.bellelor.common.adapter.WaitLiveAdapter;
import com.bellelor.common.data.UserDataManager;
import com.bellelor.common.enumtype.StaticType;
import com.bellelor.common.manager.ConstantManager;
import com.bellelor.common.manager.MessageEntity;
import com.bellelor.common.manager.PlayGameEntity;
import com.bellelor.zhuawawa.manager.ScreenSizeUtil;
import com.bellelor.common.manager.UserInfoEntity;
import com.bellelor.common.manager.WatingEntity;
import com.bellelor.zhuawawa.service.AudioService;
import com.bellelor.common.tools.SharedPrefsUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import it.sephiroth.android.library.picasso.Picasso;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Acts as its own delegate for both NodePlayers, its own touch listener for the stream-swap button
 * and its own click listener for most buttons, so onTouch and onClick dispatch on the view id.
 */
@Deprecated
public class WaitLiveActivity extends BaseAppCompatActivity implements NodePlayerDelegate, View.OnTouchListener, View.OnClickListener {


    private TextView gameStart;
    private GifDrawable drawable;
    private ImageView imaChong;
    private RelativeLayout backGround;
    private RelativeLayout startPlay;
    private RelativeLayout playView;
    private RelativeLayout waitView;
    private GifImageView gifIma;
    private GifImageView gifIma1;
    private RelativeLayout rl;
    private Vibrator vibrator;
    private CircleImageView icon;
    private TextView userCurrency;
    private TextView waitTv;
    private TextView tvPrice;
    private TextView tvId;
    private TextView userCoupons;
    private ImageView deleteLive;
    private SurfaceView sv1;
    private SurfaceView sv2;
    private RecyclerView waitRv;
    private Button changeBtn;
    private WaitLiveAdapter waitLiveAdapter;
    /**
     * Filled with a single product key in initJizhi; element 0 is later used to subscribe the
     * matched device in didDiscovered, so it must not be empty by then.
     */
    private List<String> prodectkeyList = new ArrayList<>();
    /**
     * Holds at most one device, the one whose did equals cloudId; it is cleared before each add
     * and then published to ConstantManager.
     */
    List<GizWifiDevice> gizWifiDevices = new ArrayList<>();
    /**
     * Overwritten for every device in the discovery loop, so after the loop it holds the id of the
     * last device in the list, not necessarily the matched one.
     */
    String did;
    /**
     * Set together with token by a successful anonymous login and read by handler message 13 to
     * query the bound devices.
     */
    String uid;
    String token;
    private TextView txtView;
    private Timer timer;
    /**
     * Running count of chat lines in the chat layout; setMsg removes the oldest views while it is
     * above 4.
     */
    private int messageCount;
    /**
     * Latest poll response; a press on the start button does nothing until the first poll has
     * filled it.
     */
    private MessageEntity entity;
    private EditText editText;
    private Button play;
    private String message;
    /**
     * Coin balance from the last getUserInfo response, passed to GameActivity2 as userCurrency.
     */
    private int currency;
    private int price;
    /**
     * Shared by timerPop and rechargePop, so opening one popup replaces the reference to the
     * other.
     */
    private PopupWindow popupWindow;
    private int queuePosition;
    private String cloudCode;
    private String roomPic;
    private String codeId;
    private String cloudId;
    private String rtmpAPush;
    private String rtmpBPush;
    private int roomId;
    private String roomName;
    private NodePlayer np1;
    private NodePlayer np2;
    private String probability;
    /**
     * Built anew in timerPop and scheduled by timers(); a TimerTask can only be scheduled once, so
     * each popup needs a fresh one.
     */
    private TimerTask task;
    private Intent serviceIntent;
    private SoundPool soundPool;
    private List<Integer> views;

    /**
     * Drives the device setup chain: any SDK event triggers an anonymous login, a successful login
     * binds the device named by cloudCode, and a successful bind posts message 13, whose
     * bound-device query ends in didDiscovered.
     */
    GizWifiSDKListener gizWifiSdkListener = new GizWifiSDKListener() {
        @Override
        public void didNotifyEvent(GizEventType eventType, Object eventSource, GizWifiErrorCode eventID, String eventMessage) {
            // Every notified event, of any type, requests another anonymous login, so login can be
            // requested more than once.
            super.didNotifyEvent(eventType, eventSource, eventID, eventMessage);
            Log.d("第一次登录", "开始匿名登录");
            GizWifiSDK.sharedInstance().userLoginAnonymous();
        }

        @Override
        public void didUserLogin(GizWifiErrorCode result, String uid, String token) {
            super.didUserLogin(result, uid, token);
            if (result != GizWifiErrorCode.GIZ_SDK_SUCCESS) {
                Log.d("第一次登录", "绑定没走");
                return;
            }
            // Stored on the activity so handler message 13 can reuse the credentials after the
            // bind succeeds.
            WaitLiveActivity.this.uid = uid;
            WaitLiveActivity.this.token = token;
            Log.d("第一次登录", "uid" + uid);
            Log.d("第一次登录", "token" + token);
            GizWifiSDK.sharedInstance().bindDeviceByQRCode(uid, token, cloudCode);
        }

        @Override
        public void didBindDevice(GizWifiErrorCode result, String did) {
            super.didBindDevice(result, did);
            if (result != GizWifiErrorCode.GIZ_SDK_SUCCESS) {
                Log.d("第一次登录", "添加失败");
                return;
            }
            Log.d("第一次登录", "添加成功");
            // Hands off to the main-thread handler, which asks for the bound devices; the result
            // comes back through didDiscovered.
            handler.sendEmptyMessage(13);
        }

        @Override
        public void didDiscovered(GizWifiErrorCode result, List<GizWifiDevice> deviceList) {
            super.didDiscovered(result, deviceList);
            Log.d("第一次登录", "拿到了设备列表的大小: " + deviceList.size());
            if (deviceList.size() == 0) {
                Log.d("第一次登录", "设备没找到");
                return;
            }
            // If several listed devices match cloudId, each match clears the list, so the last
            // match is the one kept.
            for (int i = 0; i < deviceList.size(); i++) {
                WaitLiveActivity.this.did = deviceList.get(i).getDid();
                if (did.equals(cloudId)) {
                    Log.d("第一次登录", "找到了这台设备，添加到list中");
                    // Subscribes with the first configured product key and attaches the device
                    // listener so data reports reach didReceiveData.
                    deviceList.get(i).setSubscribe(prodectkeyList.get(0), true);
                    deviceList.get(i).setListener(gizWifiDeviceListener);
                    gizWifiDevices.clear();
                    gizWifiDevices.add(deviceList.get(i));
                    ConstantManager.gizWifiDevices = gizWifiDevices;
                } else {
                    Log.d("第一次登录", "该设备没有找到");
                }
            }
        }
    };

    /**
     * Receives data reports from the subscribed device and only logs the data map.
     */
    GizWifiDeviceListener gizWifiDeviceListener = new GizWifiDeviceListener() {
        @Override
        public void didReceiveData(GizWifiErrorCode result, GizWifiDevice device, ConcurrentHashMap<String, Object> dataMap, int sn) {
            super.didReceiveData(result, device, dataMap, sn);
            Log.d("哟西", "dataMap:" + dataMap);
        }
    };
    /**
     * Selects which message the next press of the swap button sends: true sends 6, then it flips
     * to false so the next press sends 7.
     */
    boolean change = true;
    /**
     * Edge size in pixels applied to the view being shrunk by messages 6 and 7; nothing in this
     * class changes it from 0.
     */
    private int px = 0;
    /**
     * Runs on the main thread, so view changes requested from worker threads or SDK callbacks are
     * posted here: 6 and 7 swap the stream views' sizes, 10 and 11 hide a GIF, 13 queries bound
     * devices.
     */
    private Handler handler = new Handler() {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Reads both views' layout params before the switch for every message, so sv1 and sv2
            // must already be bound by initView.
            ViewGroup.LayoutParams layoutParams = sv1.getLayoutParams();
            ViewGroup.LayoutParams layoutParams1 = sv2.getLayoutParams();
            ScreenSizeUtil.getScreenWidth(WaitLiveActivity.this);
            ScreenSizeUtil.getScreenHeight(WaitLiveActivity.this);
            switch (msg.what) {
                case 6:
                    layoutParams.height = px;
                    layoutParams.width = px;
                    sv1.setLayoutParams(layoutParams);
                    // The other stream fills its parent while this one is resized to px.
                    layoutParams1.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    sv2.setLayoutParams(layoutParams1);
                    break;
                case 7:
                    layoutParams1.height = px;
                    layoutParams1.width = px;
                    sv2.setLayoutParams(layoutParams1);
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    sv1.setLayoutParams(layoutParams);
                    break;
                case 10:
                    // Hides the first GIF view and stops, recycles and resets the shared
                    // GifDrawable; case 11 does the same for the second view.
                    gifIma.setVisibility(View.GONE);
                    drawable.stop();
                    drawable.recycle();
                    drawable.reset();
                    break;
                case 11:
                    gifIma1.setVisibility(View.GONE);
                    drawable.stop();
                    drawable.recycle();
                    drawable.reset();
                    break;
                case 13:
                    // Asks only for bound devices of this one product key; the answer arrives
                    // asynchronously in didDiscovered.
                    List<String> pks = new ArrayList<>();
                    pks.add("67f9f5176e8248ff92e7db7fda89c1fc");
                    GizWifiSDK.sharedInstance().getBoundDevices(uid, token, pks);
                    break;
            }
        }
    };
    /**
     * Guards the confirmation popup: 0 lets initQueue open it, 1 after it opens so later polls do
     * not reopen it, and a queue-entry result of 0 sets it back to 0.
     */
    private int tie = 0;
    /**
     * Set to "No" when the countdown expires and back to "first" when starting a game or
     * dismissing the timer popup.
     */
    private String code = "first";
    /**
     * "2" when the cached user has both coins and coupons, "1" when only coins; otherwise
     * startGame leaves the previous value.
     */
    private String costMessage = "";
    /**
     * Polling period in milliseconds for the chat and queue request.
     */
    private int TIME = 1000;
    Handler chatHandler = new Handler();
    /**
     * Time of the newest chat message taken from the last non-empty batch.
     */
    private long time = 0;
    private final Handler mHandler = new Handler();
    /**
     * Seconds left on the confirmation countdown; every path that ends the countdown puts it back
     * to 10.
     */
    private int recLen = 10;
    private int gamePros = 0;
    /**
     * Copied from each poll response and sent back as lastTimeStamp on the next poll.
     */
    private long timeStamp = 0;
    LinearLayout layout;
    ScrollView scroll;
    ProgressBar pb;
    /**
     * Two ARGB colours, white then grey, cycled by getCurrColor.
     */
    private static final int[] bg = {0xffffffff, 0xff888888};
    /**
     * Static, so the colour cycle carries on across instances of this activity.
     */
    private static int bgIndex = 0;
    /**
     * Kept in a field so that the poll can be removed from chatHandler.
     */
    private Runnable runnable;


    /**
     * The order matters: initView binds sv1 and sv2 that initVido hands to the players, initVido
     * reads price that initData shows, and the adapter exists before the first poll response
     * reaches initQueue one second later.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wait_layout);

        // The audio service is started here and again in onResume, and stopped in onStop.
        serviceIntent = new Intent(this, AudioService.class);
        startService(serviceIntent);

        initView();
        waitLiveAdapter = new WaitLiveAdapter(this);

        initJizhi();
        initVido();
        initData();
        initChat();
    }

    /**
     * Registers the SDK listener before startWithAppID so no callback is missed, and builds the
     * product key list first because both the SDK start and didDiscovered use it.
     */
    private void initJizhi() {
        prodectkeyList.add("67f9f5176e8248ff92e7db7fda89c1fc");
        GizWifiSDK.sharedInstance().setListener(gizWifiSdkListener);
        // Server settings passed to the SDK: API and site hosts, with an empty push host.
        ConcurrentHashMap<String, String> serverMap = new ConcurrentHashMap<>();
        serverMap.put("openAPIInfo", "api.gizwits.com");
        serverMap.put("siteInfo", "site.gizwits.com");
        serverMap.put("pushInfo", "");
        GizWifiSDK.sharedInstance().startWithAppID(this,
                "YOUR_GIZWITS_APP_ID",
                "YOUR_GIZWITS_APP_SECRET",
                prodectkeyList, serverMap, false);
    }

    /**
     * 初始化聊天信息
     */
    private void initChat() {
        // Polls the room's message list and queue once a second; the runnable reschedules itself
        // before sending the request, so polling continues after a failed request or a thrown
        // exception, and requests are not awaited, so a slow response can overlap the next poll.
        runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    chatHandler.postDelayed(this, TIME);
                    OkHttpUtils.get().url(App.getUrl() + "/room/MessageList.do?roomId=" + roomId + "&lastTimeStamp=" + timeStamp)
                            .build().execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            Log.d("获取消息列表失败", e.getMessage());
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.d("一秒执行一次的信息", "摘星了");
                            Gson gson = new Gson();
                            entity = gson.fromJson(response, MessageEntity.class);
                            if (entity != null) {
                                // A current player with no nickname means nobody is playing, so
                                // the button offers to start; otherwise it offers a reservation,
                                // and initQueue may then replace either label with the cancel
                                // label if this user is queued.
                                if (entity.getCurPlayer().getNickname() == null) {
                                    gameStart.setText("开始游戏");
                                } else {
                                    gameStart.setText("预约开始");
                                }
                                Log.d("WaitLiveActivity", "entity.getTickCurTime():" + entity.getTickCurTime() + "entity.getRoomState()" + ":" + entity.getRoomState() + "entity.getTickDuration()" + ":" + entity.getTickDuration());
                                // Stored before the queue and messages are handled, so the next
                                // poll asks only from this response's timestamp onward.
                                timeStamp = entity.getTimeStamp();
                                Log.d("排队信息", "queuePosition:" + queuePosition);
                                initQueue(entity);
                                initMessage(entity);
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The first poll fires one second after setup rather than immediately.
        chatHandler.postDelayed(runnable, TIME);

        scroll = findViewById(R.id.scrollview);
        editText = findViewById(R.id.inputText);
        Button inputbutton = findViewById(R.id.inputbutton);
        inputbutton.setOnClickListener(this);
        // Chat lines go into this vertical layout, created in code as the scroll view's only
        // child; setMsg adds and trims its children.
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(layout);
    }

    //信息列表
    private void initMessage(MessageEntity entity) {
        // Appends every message in the batch, then remembers the last one's time and scrolls; an
        // empty batch changes nothing.
        if (entity == null) {
            return;
        }
        if (entity.getMessage().size() > 0) {
            for (int i = 0; i < entity.getMessage().size(); i++) {
                message = entity.getMessage().get(i).getMessage();
                setMsg(layout, WaitLiveActivity.this, getCurrColor(), message);
            }
            time = entity.getMessage().get(entity.getMessage().size() - 1).getTime();
            // The count rises only after the whole batch is appended, so trimming inside setMsg
            // during this batch works from the count before the batch.
            messageCount = entity.getMessage().size() + messageCount;
            // Posted rather than run inline, so the scroll runs after this callback has finished
            // adding the new lines.
            mHandler.post(mScrollToBottom);
        }

    }


    /**
     * First tick one second after scheduling, then one per second; a cancelled Timer cannot be
     * reused, so initQueue creates a new Timer just before this call.
     */
    private void timers() {
        //1秒后每隔一秒执行一次run方法
        timer.schedule(task, 1000, 1000);

    }

    //排队相关信息
    private void initQueue(MessageEntity entity) {
        // Refreshes coins and coupons on every poll; the request is asynchronous, so the checks
        // below still read the previous cached user.
        getUserInfo();
        if (entity.getCurPlayer() != null) {
            if (entity.getCurPlayer().getNickname() != null) {
                tvId.setText(entity.getCurPlayer().getNickname());
                Picasso.with(this).load(entity.getCurPlayer().getPic()).into(icon);
                // Shows the queue length as "排队" followed by the count, for example "排队3" with
                // three queued users.
                if (entity.getQueue().size() > 0) {
                    int num = entity.getQueue().size();
                    waitTv.setText("排队" + num);
                } else {
                    waitTv.setText("排队0");
                }
                rl.setVisibility(View.VISIBLE);
            } else {
                rl.setVisibility(View.GONE);
            }
        }

        // Needs the cached user info in UserDataManager; if this user's id is anywhere in the
        // queue the button switches to the cancel label.
        for (int i = 0; i < entity.getQueue().size(); i++) {
            int queueId = entity.getQueue().get(i).getUserId();
            int userId = UserDataManager.Instance().getUserInfoEntity().getUser().getUserId();
            if (queueId == userId) {
                gameStart.setText("取消预约");
            }
        }


        // The adapter gets the new entity and is reattached on every poll while the queue is
        // non-empty; an empty queue hides the list.
        if (entity.getQueue().size() > 0) {
            waitLiveAdapter.setEntity(entity);
            waitRv.setAdapter(waitLiveAdapter);
            waitRv.setVisibility(View.VISIBLE);
        } else {
            waitRv.setVisibility(View.GONE);
        }

        // Opens the confirmation popup only when the room is ready, the current player is this
        // user and tie is 0; any other combination does nothing. Example: ready, own id, tie 0
        // shows the popup, starts the countdown and sets tie to 1, so the next poll skips it.
        if (entity.getRoomState() == StaticType.RoomState.ROOM_STATE_READY && entity.getCurPlayer().getUserId() == UserDataManager.Instance().getUserInfoEntity().getUser().getUserId() && tie == 0) {
            startPlay.setEnabled(true);
            timer = new Timer();
            timerPop(backGround, R.layout.timer_pop_layouts, null);
            timers();
            tie = 1;
        }
        // A gaming room with this user as current player means the game has begun, so the stream
        // URLs, device ids, room data and balance are handed to GameActivity2 and this screen
        // closes.
        if (entity.getRoomState() == StaticType.RoomState.ROOM_STATE_GAMING && entity.getCurPlayer().getUserId() == UserDataManager.Instance().getUserInfoEntity().getUser().getUserId()) {

            getUserInfo();
            Intent intent = new Intent(this, GameActivity2.class);

            intent.putExtra("rtmpBPush", rtmpBPush);
            intent.putExtra("rtmpAPush", rtmpAPush);
            intent.putExtra("cloudCode", cloudCode);
            intent.putExtra("cloudId", cloudId);
            intent.putExtra("codeId", codeId);
            intent.putExtra("roomId", roomId);
            intent.putExtra("probability", probability);
            intent.putExtra("coupons", "1");
            intent.putExtra("cost", "0");
            intent.putExtra("roomPic", roomPic);
            intent.putExtra("userCurrency", currency);
            intent.putExtra("price", price);
            intent.putExtra("roomName", roomName);
            startActivity(intent);
            chatHandler.removeCallbacks(runnable);
            finish();
        }

    }

    /*定时pop*/
    private void timerPop(RelativeLayout backGround, int timer_pop_layout, View view) {
        // Dims the window, shows a full-width popup centred over backGround with play and decline
        // buttons, and runs a countdown that ends the offer when it passes zero.
        backGround.setDrawingCacheEnabled(false);
        backGround.buildDrawingCache();

        View view1 = LayoutInflater.from(this).inflate(timer_pop_layout, null, false);

        int screenWidth = getScreenWidth(this);
        // Created focusable and then set not focusable, so touches outside the popup still reach
        // the activity.
        popupWindow = new PopupWindow(view1, screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        TextView txtView = view1.findViewById(R.id.timers);
        ImageView play = view1.findViewById(R.id.play);
        ImageView noPlay = view1.findViewById(R.id.no_play);
        txtView.setVisibility(View.VISIBLE);
        play.setVisibility(View.VISIBLE);
        // Dims the window to half opacity while the popup shows; onDismiss restores full opacity.
        backgroundAlpha(0.5f);
        popupWindow.showAtLocation(backGround, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                    code = "first";
                }
            }
        });

        // Runs on the Timer thread and hops to the UI thread for every tick, since it changes
        // views.
        task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() { // UI thread
                    @Override
                    public void run() {
                        // Decrements before the check, so starting from 10 the ticks show 9 down
                        // to 0 and then -1; at -1, about eleven seconds in, the timer is
                        // cancelled, the popup closed and recLen reset to 10.
                        recLen--;
                        txtView.setText("" + recLen);
                        if (recLen < 0) {
                            recLen = 10;
                            timer.cancel();
                            popupWindow.dismiss();
                            play.setVisibility(View.GONE);
                            txtView.setVisibility(View.GONE);
                            Toast.makeText(WaitLiveActivity.this, "倒计时结束啦,下次再来吧,您已经被踢出队列", Toast.LENGTH_SHORT).show();
                            code = "No";
                        }
                    }
                });
            }
        };

        // Tells the server the user declines; only a successful response stops the countdown, so
        // after a failed request it keeps running until it expires.
        noPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OkHttpUtils.get().url(App.getUrl() + "/room/CancelGame.do").build().execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        recLen = 10;
                        timer.cancel();
                        popupWindow.dismiss();
                    }
                });
            }
        });

        // Cancels the timer before dismissing so no tick runs against a closed popup, then asks
        // the server to start the game.
        play.setOnClickListener(new View.OnClickListener() {//点击确定游戏
            @Override
            public void onClick(View v) {
                timer.cancel();
                recLen = 10;
                popupWindow.dismiss();
                startGame();
            }
        });
    }

    private void initData() {

        // Relies on initVido having already read price from the Intent; a missing extra shows 0.
        tvPrice.setText(price + "/次");
        String userPic = SharedPrefsUtil.getValue("userPic", null);
        Log.d("WaitLiveActivity", String.valueOf(userPic));
    }

    private void initVido() {

        // Reads the room's stream URLs, price, ids and names from the launching Intent; missing
        // ints default to 0 and missing strings to null.
        Intent intent = getIntent();
        rtmpBPush = intent.getStringExtra("rtmpBPush");
        rtmpAPush = intent.getStringExtra("rtmpAPush");
        price = intent.getIntExtra("price", 0);
        roomId = intent.getIntExtra("roomId", 0);
        cloudCode = intent.getStringExtra("cloudCode");
        cloudId = intent.getStringExtra("cloudId");
        roomPic = intent.getStringExtra("roomPic");
        roomName = intent.getStringExtra("roomName");
        // Translucent surfaces let the views laid over the video remain visible.
        sv1.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        sv2.getHolder().setFormat(PixelFormat.TRANSLUCENT);

        np1 = new NodePlayer(this);
        np2 = new NodePlayer(this);
        np1.setDelegate(this);
        np2.setDelegate(this);
        np1.setSurfaceView(sv1, NodePlayer.UIViewContentModeScaleAspectFill);
        np2.setSurfaceView(sv2, NodePlayer.UIViewContentModeScaleAspectFill);
        // Both players get the same buffering settings, 100 for the buffer time and 10 for the
        // maximum buffer time.
        np1.setBufferTime(100);
        np1.setMaxBufferTime(10);
        np2.setBufferTime(100);
        np2.setMaxBufferTime(10);

        // Stream B plays on sv2 and stream A on sv1, matching the rtmpBPush and rtmpAPush extras
        // later passed to GameActivity2.
        np2.startPlay(rtmpBPush);
        np1.startPlay(rtmpAPush);
    }

    private void initView() {

        playView = findViewById(R.id.play_rl);
        waitView = findViewById(R.id.bottom_rl);
        gameStart = findViewById(R.id.game_play_tv);
        gifIma = findViewById(R.id.gif_ima);
        gifIma1 = findViewById(R.id.gif_ima1);
        backGround = findViewById(R.id.winow);
        imaChong = findViewById(R.id.ima_chongzhi);
        rl = findViewById(R.id.notifaction);
        waitTv = findViewById(R.id.show_live_num);//显示排队人数
        startPlay = findViewById(R.id.wait_start_play);
        tvId = findViewById(R.id.show_live_id);
        deleteLive = findViewById(R.id.delete_live);
        icon = findViewById(R.id.show_live_icon);
        tvPrice = findViewById(R.id.wait_live_price);
        userCoupons = findViewById(R.id.user_coupons);
        userCurrency = findViewById(R.id.user_currency);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        sv1 = findViewById(R.id.sv1);
        sv2 = findViewById(R.id.sv2);
        changeBtn = findViewById(R.id.changebtn);
        waitRv = findViewById(R.id.line_up_rv);
        // The queue list scrolls horizontally, one item per waiting user.
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.HORIZONTAL);
        waitRv.setLayoutManager(layout);

        changeBtn.setOnClickListener(this);
        // onTouch returns true for every event, so the swap button's taps are handled there and
        // its click listener never runs.
        changeBtn.setOnTouchListener(this);
        deleteLive.setOnClickListener(this);
        startPlay.setOnClickListener(this);
        imaChong.setOnClickListener(this);
    }

    /**
     * Player events are ignored; nothing reacts to stream errors or reconnects.
     */
    @Override
    public void onEventCallback(NodePlayer nodePlayer, int event, String msg) {

    }

    /**
     * On press-down it vibrates for 30 ms and swaps which stream is shrunk. Example: the first
     * press has change true, so it sends 6, shrinking sv1 to px while sv2 fills the parent; the
     * next press sends 7 and reverses it.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.changebtn:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    vibrator.vibrate(30);
                    if (change) {
                        change = false;
                        // The message is sent from a new thread, but the handler applies the
                        // layout change on the main thread.
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                handler.sendEmptyMessage(6);
                            }
                        }.start();
                    } else {
                        change = true;
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                handler.sendEmptyMessage(7);
                            }
                        }.start();
                    }
                }
                break;
        }
        return true;
    }


    @Override
    protected void onDestroy() {
        // Stops the poll, then stops both players and releases them, in that order.
        super.onDestroy();
        chatHandler.removeCallbacks(runnable);
        np1.stopPlay();
        np2.stopPlay();
        np1.deInit();
        np2.deInit();
        // The popup is dismissed so no window outlives the activity, and the countdown timer, if
        // one was started, is cancelled along with it.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
            if (timer != null) {
                timer.cancel();
            }
        }

    }


    @Override
    public void onClick(View v) {

        // Routes taps: recharge opens a popup, send posts chat text, and the start button either
        // leaves the queue or checks the balance and tries to join.
        switch (v.getId()) {
            case R.id.delete_live:
                deleteLiveRoom();//删除房间
                break;
            case R.id.ima_chongzhi:
                rechargePop(backGround, R.layout.recharge_layout_pop, null);
                break;
            case R.id.inputbutton:
                // Sends the typed text as the message parameter to this room; the response is
                // ignored and the input box keeps its text.
                OkHttpUtils.get().url(App.getUrl() + "/user/newMessage?roomId=" + roomId + "&message=" + toUtf8(editText.getText().toString())).build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {

                            }

                            @Override
                            public void onResponse(String response) {

                            }
                        });
                break;

            case R.id.wait_start_play:
                // When the label is neither the start nor the reserve text, the only action is
                // leaving the queue if it reads as the cancel label; any other label makes the tap
                // do nothing.
                if (!gameStart.getText().toString().equals("开始游戏") && !gameStart.getText().toString().equals("预约开始")) {
                    if (gameStart.getText().toString().equals("取消预约")) {
                        OkHttpUtils.get().url(App.getUrl() + "/room/ExitGameQueue.do").build().execute(new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {
                            }

                            @Override
                            public void onResponse(String response) {
                                Toast.makeText(WaitLiveActivity.this, "您已经退出队列", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                    return;
                }
                // Ignored until the first poll has set entity; then a fresh user fetch decides
                // whether the user may join.
                if (entity != null) {
                    OkHttpUtils.get().url(App.getUrl() + "/user/getUser.do").build().execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(String response) {
                            Gson gson = new Gson();
                            UserInfoEntity entity = gson.fromJson(response, UserInfoEntity.class);
                            // Joining is allowed with at least one coupon or enough coins for one
                            // play. Example: price 20, coin 15, coupon 0 fails and shows the
                            // top-up toast; coin 20 passes.
                            if (entity.getUser().getCoupon() > 0 || entity.getUser().getCoin() >= price) {
                                OkHttpUtils.get().url(App.getUrl() + "/room/EnterGameQueue.do").build().execute(new StringCallback() {
                                    @Override
                                    public void onError(Request request, Exception e) {
                                        Toast.makeText(WaitLiveActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onResponse(String response) {
                                        Gson myGson = new Gson();
                                        WatingEntity watingEntity = myGson.fromJson(response, WatingEntity.class);
                                        // A result of 1 starts the game immediately on a coupon,
                                        // carrying the returned probability to GameActivity2 and
                                        // closing this screen.
                                        if (watingEntity.getEnterGameQueue() == 1) {
                                            Toast.makeText(WaitLiveActivity.this, "这一局用的是礼券免费抓哟！", Toast.LENGTH_SHORT).show();
                                            getUserInfo();
                                            Intent intent = new Intent(WaitLiveActivity.this, GameActivity2.class);
                                            intent.putExtra("rtmpBPush", rtmpBPush);
                                            intent.putExtra("rtmpAPush", rtmpAPush);
                                            intent.putExtra("cloudCode", cloudCode);
                                            intent.putExtra("cloudId", cloudId);
                                            intent.putExtra("codeId", codeId);
                                            intent.putExtra("roomId", roomId);
                                            probability = watingEntity.getProbability();
                                            intent.putExtra("probability", probability);
                                            intent.putExtra("coupons", "1");
                                            intent.putExtra("cost", "0");
                                            intent.putExtra("roomPic", roomPic);
                                            intent.putExtra("userCurrency", currency);
                                            intent.putExtra("price", price);
                                            intent.putExtra("roomName", roomName);
                                            startActivity(intent);
                                            finish();
                                        } else if (watingEntity.getEnterGameQueue() == 0) {
                                            // A result of 0 means the user is queued, so tie is
                                            // reset to let the next poll open the confirmation
                                            // popup when the turn comes; any other value shows the
                                            // insufficient coins toast.
                                            tie = 0;
                                        } else {
                                            Toast.makeText(WaitLiveActivity.this, "您娃娃币不足", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            } else {
                                Toast.makeText(WaitLiveActivity.this, "您娃娃币不足，请您充值", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
                break;
        }

    }


    private void rechargePop(RelativeLayout backGround, int recharge_pop_layout, View recharge) {
        // Shows a focusable recharge popup over the dimmed window; it replaces popupWindow, so
        // only the most recent popup is tracked.
        backGround.setDrawingCacheEnabled(true);
        backGround.buildDrawingCache();

        View view = LayoutInflater.from(this).inflate(recharge_pop_layout, null, false);
        int screenWidth = getScreenWidth(this);
        popupWindow = new PopupWindow(view, screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        backgroundAlpha(0.5f);
        popupWindow.showAtLocation(backGround, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            }
        });


    }

    private void deleteLiveRoom() {

    }

    /**
     * 得到当前背景色
     */
    private int getCurrColor() {
        // Pre-increments and wraps with the array length: starting at 0, the calls return bg[1]
        // grey, then bg[0] white, and so on alternately.
        return bg[++bgIndex % bg.length];
    }

    /**
     * 新增消息
     */
    private void setMsg(LinearLayout layout, Context context, int bgColur, String msg) {
        // Adds one line to the chat layout, then removes the oldest lines while messageCount is
        // above 4, decrementing it once per removed view.
        TextView tv = new TextView(context);
        tv.setText(msg);
        layout.addView(tv);
        while (messageCount > 4) {
            layout.removeViewAt(0);
            messageCount--;
        }

    }


    /**
     * Percent-encodes the text as UTF-8 for a URL's query.
     */
    public static String toUtf8(String str) {
        String result = null;
        try {
            // UTF-8 is a charset every Java platform must support, so the catch is not expected to
            // run; if it did, the method would return null.
            result = URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return result;
    }

    public void backgroundAlpha(float bgAlpha) {

        WindowManager.LayoutParams lp = getWindow().getAttributes();

        // Window opacity, from 0.0 for transparent to 1.0 for opaque; popups call it with 0.5 to
        // dim and 1 to restore.
        lp.alpha = bgAlpha; //0.0-1.0

        getWindow().setAttributes(lp);

    }

    @SuppressLint("NewApi")
    public static int getScreenWidth(Activity context) {

        Display display = context.getWindowManager().getDefaultDisplay();
        int screenWidth;

        // API 13 and later use Display.getSize; older platforms fall back to the deprecated
        // getWidth.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {

            Point size = new Point();

            display.getSize(size);

            screenWidth = size.x;

        } else {
            screenWidth = display.getWidth();

        }

        return screenWidth;

    }


    private void getUserInfo() {

        // Asynchronous: it updates the shared UserDataManager entry, currency and the two balance
        // labels only when the response arrives, so a caller reading UserDataManager right after
        // calling it sees the old values.
        OkHttpUtils.get().url(App.getUrl() + "/user/getUser.do").build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                UserInfoEntity entity = gson.fromJson(response, UserInfoEntity.class);
                if (entity != null) {
                    UserDataManager.Instance().setUserInfoEntity(entity);
                    currency = entity.getUser().getCoin();
                    userCoupons.setText(entity.getUser().getCoupon() + "");
                    userCurrency.setText(entity.getUser().getCoin() + "");
                }
            }
        });
    }

    private void startGame() {
        code = "first";
        UserInfoEntity userInfoEntity = UserDataManager.Instance().getUserInfoEntity();
        // Works from the cached user. Example: coin 5 and coupon 2 gives "2"; coin 5 and coupon 0
        // gives "1"; coin 0 leaves costMessage unchanged.
        if ((userInfoEntity.getUser().getCoin() > 0) && userInfoEntity.getUser().getCoupon() > 0) {
            costMessage = "2";
        } else if ((userInfoEntity.getUser().getCoupon() == 0) && (userInfoEntity.getUser().getCoin() > 0)) {
            costMessage = "1";
        }
        // The server decides whether the game starts; its probability is stored whatever the
        // outcome.
        OkHttpUtils.get().url(App.getUrl() + "/room/StartGame.do").build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Log.d("--------->>>>", e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                PlayGameEntity playGameEntity = gson.fromJson(response, PlayGameEntity.class);
                probability = playGameEntity.getProbability();
                // On "Yes" polling is stopped before this screen closes and GameActivity2 opens;
                // any other answer leaves the user on this screen with polling still running.
                if (playGameEntity.getGame().equals("Yes")) {
                    getUserInfo();
                    chatHandler.removeCallbacks(runnable);
                    finish();
                    Intent intent = new Intent(WaitLiveActivity.this, GameActivity2.class);
                    intent.putExtra("rtmpBPush", rtmpBPush);
                    intent.putExtra("rtmpAPush", rtmpAPush);
                    intent.putExtra("cloudCode", cloudCode);
                    intent.putExtra("cloudId", cloudId);
                    intent.putExtra("codeId", codeId);
                    intent.putExtra("roomId", roomId);
                    intent.putExtra("probability", probability);
                    intent.putExtra("coupons", "1");
                    intent.putExtra("cost", "0");
                    intent.putExtra("roomPic", roomPic);
                    intent.putExtra("userCurrency", currency);
                    intent.putExtra("price", price);
                    intent.putExtra("roomName", roomName);
                    startActivity(intent);
                }
            }
        });
    }

    // 滚动聊天列表到底部
    private Runnable mScrollToBottom = new Runnable() {
        @Override
        public void run() {
            Log.d("", "ScrollY: " + scroll.getScrollY());
            // Scroll distance is content height minus viewport height. Example: 600 px of lines in
            // a 400 px view scrolls to 200; if the lines are shorter than the view, off is not
            // positive and nothing scrolls.
            int off = layout.getMeasuredHeight() - scroll.getHeight();
            if (off > 0) {
                scroll.scrollTo(0, off);
            }
        }
    };

    /**
     * Restarts the audio service that onStop stopped, then refreshes the balance shown on screen.
     */
    @Override
    protected void onResume() {
        startService(serviceIntent);
        super.onResume();
        getUserInfo();
    }


    @Override
    protected void onStop() {
        // Stops the audio service whenever the activity is no longer visible; onResume starts it
        // again on return.
        stopService(serviceIntent);
        super.onStop();
    }

}
