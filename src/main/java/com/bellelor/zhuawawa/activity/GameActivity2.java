/*
 * The game room, started with roomGoodsId once /room/EnterRoom.do answered 0. It plays the room's
 * two live pictures, polls the room every second (the current player, the queue, the chat), lets
 * the user queue and confirm the turn, then drives the room's claw machine (bound by the room's
 * cloudCode) with the four directions and the catch. The machine reports the result, which
 * /room/GameOver.do settles; a game that the user does not end grabs by itself when its time is up.
 */
package com.bellelor.zhuawawa.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import cn.nodemedia.NodePlayer;
import cn.nodemedia.NodePlayerDelegate;

import com.bellelor.common.adapter.WaitLiveAdapter;
import com.bellelor.common.callback.DataCallBack;
import com.bellelor.common.data.UserDataManager;
import com.bellelor.common.dto.RoomDto;
import com.bellelor.common.dto.RoomGoodsDto;
import com.bellelor.common.enumtype.StaticType;
import com.bellelor.common.fragment.MyChatFragment;
import com.bellelor.common.fragment.MyPicNumFragment;
import com.bellelor.common.fragment.MyTitleBarFragment;
import com.bellelor.common.manager.MessageEntity;
import com.bellelor.common.manager.PlayGameEntity;
import com.bellelor.common.manager.SoundPlayUtils;
import com.bellelor.common.manager.UserInfoEntity;
import com.bellelor.common.manager.WatingEntity;
import com.bellelor.common.myfont.FontTextView;
import com.bellelor.common.tools.MyStringCallBack;
import com.bellelor.common.tools.RequestTools;
import com.bellelor.common.tools.SharedPrefsUtil;
import com.bellelor.common.tools.ShowTools;
import com.bellelor.zhuawawa.App;
import com.bellelor.zhuawawa.R;
import com.bellelor.zhuawawa.service.AudioService;
import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.gizwifisdk.api.GizWifiSDK;
import com.gizwits.gizwifisdk.enumration.GizEventType;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.gizwits.gizwifisdk.listener.GizWifiDeviceListener;
import com.gizwits.gizwifisdk.listener.GizWifiSDKListener;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import pl.droidsonroids.gif.GifImageView;

/**
 * update runs every second: it counts down the confirmation popup and the game, then polls. Each
 * poll answer goes through initQueue, which sets the start button, the current player, the queue
 * and the user's game time. A turn runs timerPop, then startGame, then startPlaying, which sets
 * playing, leftTime and probability; enterGameQueue can also start play at once without the popup.
 * During play the direction buttons and onCatch write to device, which the SDK listeners find
 * after initJizhi; until then sendCommand drops each command. The machine's result report calls
 * gameOver, whose answer resets playing and leftTime.
 */
public class GameActivity2 extends BaseAppCompatActivity implements NodePlayerDelegate {
    /**
     * Passed to the SDK at start, again when listing bound devices, and when subscribing the found
     * device.
     */
    private static final String PRODUCT_KEY = "67f9f5176e8248ff92e7db7fda89c1fc";

    @BindView(R.id.relativeLayout3)
    RelativeLayout relativeLayout3;
    @BindView(R.id.head)
    RelativeLayout head;
    @BindView(R.id.sv1)
    SurfaceView sv1;
    @BindView(R.id.sv2)
    SurfaceView sv2;
    @BindView(R.id.loding_ima)
    RelativeLayout lodingIma;
    @BindView(R.id.game_ima)
    ImageView gameIma;
    @BindView(R.id.gif_ima1)
    GifImageView gifIma1;
    @BindView(R.id.gif_ima)
    GifImageView gifIma;
    @BindView(R.id.line_up_rv)
    RecyclerView lineUpRv;
    @BindView(R.id.changebtn)
    ImageView changebtn;
    @BindView(R.id.popRecharge)
    ImageView popRecharge;
    @BindView(R.id.popshare)
    ImageView popshare;
    @BindView(R.id.name)
    FontTextView name;
    @BindView(R.id.nameRL)
    RelativeLayout nameRL;
    @BindView(R.id.show_live_icon)
    CircleImageView showLiveIcon;
    @BindView(R.id.state_str)
    FontTextView stateStr;
    @BindView(R.id.plstate)
    RelativeLayout plstate;
    @BindView(R.id.headrl)
    RelativeLayout headrl;
    @BindView(R.id.curPlayer)
    RelativeLayout curPlayer;
    @BindView(R.id.time_bg)
    ImageView timeBg;
    @BindView(R.id.timerl)
    RelativeLayout timerl;
    @BindView(R.id.chart_rl)
    RelativeLayout chartRl;
    @BindView(R.id.wait_tv)
    TextView waitTv;
    @BindView(R.id.mid)
    RelativeLayout mid;
    @BindView(R.id.game_play_tv)
    ImageView gamePlayTv;
    @BindView(R.id.wait_live_price)
    TextView waitLivePrice;
    @BindView(R.id.wait_live_price_icon)
    ImageView waitLivePriceIcon;
    @BindView(R.id.wait_start_play)
    RelativeLayout waitStartPlay;
    @BindView(R.id.bottom_rl)
    RelativeLayout bottomRl;
    @BindView(R.id.inputbutton)
    Button inputbutton;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.wait_rl)
    RelativeLayout waitRl;
    @BindView(R.id.game_ready)
    RelativeLayout gameReady;
    @BindView(R.id.space)
    ImageView space;
    @BindView(R.id.rightbtn)
    ImageView rightbtn;
    @BindView(R.id.upbtn)
    ImageView upbtn;
    @BindView(R.id.downbtn)
    ImageView downbtn;
    @BindView(R.id.leftbtn)
    ImageView leftbtn;
    @BindView(R.id.direction)
    RelativeLayout direction;
    @BindView(R.id.catchbtn1)
    ImageView catchbtn1;
    @BindView(R.id.my_shao)
    RelativeLayout myShao;
    @BindView(R.id.prop_time1)
    ImageView propTime;
    @BindView(R.id.prop_paw1)
    ImageView propPaw;
    @BindView(R.id.game_play)
    RelativeLayout gamePlay;
    @BindView(R.id.bottom)
    RelativeLayout bottom;
    @BindView(R.id.winow)
    ViewGroup winow;
    @BindView(R.id.prop_paw_add)
    ImageView propPawAdd;
    @BindView(R.id.goods_info)
    ImageView goodsInfo;
    @BindView(R.id.title_app)
    ImageView titleApp;
    @BindView(R.id.catchbtn_anim)
    ImageView catchbtnAnim;
    @BindView(R.id.prop_paw_anim)
    ImageView propPawAnim;
    @BindView(R.id.prop_paw_anim2)
    ImageView propPawAnim2;

    /**
     * Read from the intent, with 0 if the extra is missing; it also serves as roomId in the chat
     * and poll URLs.
     */
    private int roomGoodsId;
    /**
     * Looked up in UserDataManager's room list by roomGoodsId; roomDto is its room, which gives
     * the two stream URLs, cloudCode and cloudId.
     */
    private RoomGoodsDto roomGoodsDto;
    private RoomDto roomDto;
    private MyChatFragment chatFragment;
    private MyPicNumFragment picNumFragment;
    private WaitLiveAdapter waitLiveAdapter;
    private NodePlayer np1;
    private NodePlayer np2;
    /**
     * Started on each resume and stopped on each stop.
     */
    private Intent serviceIntent;
    /**
     * 开始按钮当前的图：btn_play 开始游戏，btn_reserve 预约开始，btn_cancel 取消预约
     */
    private int labelRes = R.mipmap.btn_play;
    /**
     * The last poll answer with result 0; it stays null until then, and while it is null the start
     * button does nothing.
     */
    private MessageEntity entity;
    /**
     * Sent as lastTimeStamp; each answer with result 0 replaces it, starting from 0.
     */
    private long timeStamp = 0;
    /**
     * 0 lets a poll open the confirmation popup, 1 once it is open; queueing again sets it back.
     */
    private int tie = 0;
    /**
     * The confirmation popup and its countdown text; each timerPop makes both anew.
     */
    private PopupWindow popupWindow;
    private TextView timers;
    /**
     * Seconds left to confirm; timerPop resets it to 10, and update lowers it while the popup
     * shows.
     */
    private int recLen = 10;
    /**
     * playing is true from startPlaying until gameOver's answer; caught is set by the first catch
     * of a game, so a second press or the timeout sends nothing more.
     */
    private boolean playing = false;
    private boolean caught = false;
    /**
     * Seconds left in the game, -1 while unknown (a game started at once takes it from the poll).
     */
    private int leftTime = -1;
    /**
     * The grab strength sent with the catch: the Probability that the server answered.
     */
    private String probability;
    /**
     * The anonymous login's uid and token, kept for binding, for listing devices and for the
     * unbind broadcast.
     */
    private String uid;
    private String token;
    /**
     * Null until didDiscovered finds the room's machine.
     */
    private GizWifiDevice device;
    /**
     * The sequence number for device.write, raised by one with each command sent.
     */
    private int sn = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game2);
        ButterKnife.bind(this);
        // 进入房间的页面留下了加载框
        ShowTools.hideLoading();
        roomGoodsId = getIntent().getIntExtra("roomGoodsId", 0);
        roomGoodsDto = UserDataManager.Instance().roomEntity.getRoomGoodsDtoById(roomGoodsId);
        roomDto = roomGoodsDto.getRoomDto();
        serviceIntent = new Intent(this, AudioService.class);
        SoundPlayUtils.init(this);
        ShowTools.setTitleImage(titleApp, true);
        MyTitleBarFragment top = (MyTitleBarFragment) getSupportFragmentManager().findFragmentById(R.id.top);
        top.addOnClickBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        picNumFragment = (MyPicNumFragment) getSupportFragmentManager().findFragmentById(R.id.pic_timer);
        chatFragment = (MyChatFragment) getSupportFragmentManager().findFragmentById(R.id.chat_fragment);
        // The chat fragment and inputbutton open the same edit box; the text is sent as message
        // with roomId set to roomGoodsId, and the answer is not used.
        View.OnClickListener popChat = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowTools.popEditBox(GameActivity2.this, new DataCallBack() {
                    @Override
                    public void solve(String result) {
                        OkHttpUtils.get().url(App.getUrl() + "/user/newMessage?roomId=" + roomGoodsId).addParams("message", result)
                                .build().execute(new MyStringCallBack(GameActivity2.this) {
                            @Override
                            public void myOnResponse(String response) {
                            }
                        });
                    }
                });
            }
        };
        chatFragment.addChatPopOnClickListener(popChat);
        inputbutton.setOnClickListener(popChat);
        // One listener serves two buttons: popRecharge opens RechargeActivity, and popshare opens
        // AddHeartActivity.
        View.OnClickListener pop = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GameActivity2.this, v == popRecharge ? RechargeActivity.class : AddHeartActivity.class));
            }
        };
        popRecharge.setOnClickListener(pop);
        popshare.setOnClickListener(pop);

        waitLiveAdapter = new WaitLiveAdapter(this);
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.HORIZONTAL);
        lineUpRv.setLayoutManager(layout);
        lineUpRv.setAdapter(waitLiveAdapter);

        // 价格：礼券房显示礼券图标，其余显示娃娃币
        waitLivePrice.setText(roomGoodsDto.getCostNum() + "/次");
        waitLivePriceIcon.setImageResource(roomGoodsDto.getCostType() == StaticType.RoomCostType.COUPON ? R.mipmap.icon_coupon : R.mipmap.icon_coin);
        // The goods picture falls back to publish_icon when loading fails.
        Picasso.with(this).load(App.getImgUrl() + roomGoodsDto.getPic()).error(R.mipmap.publish_icon).into(gameIma);

        // The SDK chain only starts here and finishes later; meanwhile the two players start
        // pulling the room's A and B streams onto sv1 and sv2.
        initJizhi();
        np1 = new NodePlayer(this);
        np2 = new NodePlayer(this);
        // Both players report to onEventCallback.
        np1.setDelegate(this);
        np2.setDelegate(this);
        np1.setSurfaceView(sv1, NodePlayer.UIViewContentModeScaleAspectFill);
        np2.setSurfaceView(sv2, NodePlayer.UIViewContentModeScaleAspectFill);
        np1.startPlay(roomDto.getRtmpAPull());
        np2.startPlay(roomDto.getRtmpBPull());
        ShowTools.ShowFirstPopInfo(this, StaticType.FirstPopPos.ROOM);
        // Started last, so the first update finds the fragments, the adapter and the players
        // already set.
        startUpdate(1000);
    }

    /**
     * The device chain: the SDK's event logs in, the login binds the room's machine by its QR
     * string, the bind asks for the bound devices, and the one whose did is the room's cloudId is
     * subscribed.
     */
    private void initJizhi() {
        List<String> productKeys = new ArrayList<>();
        productKeys.add(PRODUCT_KEY);
        // The listener is set before startWithAppID, so the SDK's first event already reaches it.
        GizWifiSDK.sharedInstance().setListener(gizWifiSdkListener);
        ConcurrentHashMap<String, String> serverMap = new ConcurrentHashMap<>();
        serverMap.put("openAPIInfo", "api.gizwits.com");
        serverMap.put("siteInfo", "site.gizwits.com");
        serverMap.put("pushInfo", "");
        GizWifiSDK.sharedInstance().startWithAppID(this, "YOUR_GIZWITS_APP_ID", "YOUR_GIZWITS_APP_SECRET",
                productKeys, serverMap, false);
    }

    GizWifiSDKListener gizWifiSdkListener = new GizWifiSDKListener() {
        @Override
        public void didNotifyEvent(GizEventType eventType, Object eventSource, GizWifiErrorCode eventID, String eventMessage) {
            // Every SDK event starts an anonymous login, so a later event logs in again.
            GizWifiSDK.sharedInstance().userLoginAnonymous();
        }

        @Override
        public void didUserLogin(GizWifiErrorCode result, String uid, String token) {
            // A failed login stops the chain; device then stays null and no command reaches the
            // machine.
            if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS) {
                GameActivity2.this.uid = uid;
                GameActivity2.this.token = token;
                // The room's cloudCode is the QR string that binds this account to its machine.
                GizWifiSDK.sharedInstance().bindDeviceByQRCode(uid, token, roomDto.getCloudCode());
            }
        }

        @Override
        public void didBindDevice(GizWifiErrorCode result, String did) {
            if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS) {
                List<String> productKeys = new ArrayList<>();
                productKeys.add(PRODUCT_KEY);
                // The bound devices arrive in didDiscovered.
                GizWifiSDK.sharedInstance().getBoundDevices(uid, token, productKeys);
            }
        }

        @Override
        public void didDiscovered(GizWifiErrorCode result, List<GizWifiDevice> deviceList) {
            // Each discovered list is scanned in full; the last device whose did equals cloudId
            // becomes device.
            for (GizWifiDevice found : deviceList) {
                if (found.getDid().equals(roomDto.getCloudId())) {
                    found.setSubscribe(PRODUCT_KEY, true);
                    found.setListener(gizWifiDeviceListener);
                    device = found;
                }
            }
        }
    };

    /**
     * 娃娃机上报抓取结果：result 1 抓中，0 没抓中
     */
    GizWifiDeviceListener gizWifiDeviceListener = new GizWifiDeviceListener() {
        @Override
        public void didReceiveData(GizWifiErrorCode result, GizWifiDevice device, ConcurrentHashMap<String, Object> dataMap, int sn) {
            // Only data with a result key ends the game; anything else the machine sends is
            // ignored.
            if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS && dataMap.get("result") != null) {
                // The cast needs the value to be an Integer.
                gameOver((Integer) dataMap.get("result"));
            }
        }
    };

    private void sendCommand(String key, Object value) {
        // With no device yet nothing is sent. Example: three commands in a row use sn 0, 1 and 2.
        if (device != null) {
            ConcurrentHashMap<String, Object> data = new ConcurrentHashMap<>();
            data.put(key, value);
            device.write(data, sn++);
        }
    }

    /**
     * Every second: the popup's and the game's countdowns, then the room's poll.
     */
    @Override
    public void update() {
        if (popupWindow != null && popupWindow.isShowing()) {
            recLen--;
            timers.setText("" + recLen);
            // Example: from 10, ten ticks show 9 down to 0, and the eleventh, at -1, closes the
            // popup with the message.
            if (recLen < 0) {
                popupWindow.dismiss();
                ShowTools.toast(this, "倒计时结束啦,下次再来吧,您已经被踢出队列");
            }
        }
        // 时间到了还没下爪，自动下爪
        if (playing && !caught && leftTime >= 0) {
            picNumFragment.freshMe(leftTime, true);
            // Post-decrement: the number shown is taken before the decrement. Example: leftTime 3
            // shows 3, 2, 1 and 0 on four ticks and catches on the fourth, leaving -1.
            if (leftTime-- == 0) {
                onCatch(catchbtn1);
            }
        }
        // The poll runs on every tick; a failed one is only logged and keeps timeStamp, so the
        // next poll asks from the same point.
        OkHttpUtils.get().url(App.getUrl() + "/room/MessageList.do?roomId=" + roomGoodsId + "&lastTimeStamp=" + timeStamp)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Log.d("获取消息列表失败", "" + e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                // parseData can give null, which is skipped like a nonzero result.
                MessageEntity messageEntity = RequestTools.parseData(response, MessageEntity.class);
                if (messageEntity != null && messageEntity.getResult() == 0) {
                    entity = messageEntity;
                    timeStamp = entity.getTimeStamp();
                    initQueue(entity);
                    initMessage(entity);
                }
            }
        });
    }

    //排队相关信息
    private void initQueue(MessageEntity entity) {
        int me = UserDataManager.Instance().getUserInfoEntity().getUser().getUserId();
        MessageEntity.CurplayEntity player = entity.getCurPlayer();
        // btn_play when no one plays (nickname null), btn_reserve when someone does, and
        // btn_cancel when the user is anywhere in the queue; onClickWaitStartPlay decides by this
        // image.
        labelRes = player.getNickname() == null ? R.mipmap.btn_play : R.mipmap.btn_reserve;
        for (MessageEntity.CurplayEntity queued : entity.getQueue()) {
            if (queued.getUserId() == me) {
                labelRes = R.mipmap.btn_cancel;
            }
        }
        gamePlayTv.setImageResource(labelRes);
        if (player.getNickname() != null) {
            name.setText(player.getNickname());
            stateStr.setText(entity.getRoomState() == StaticType.RoomState.ROOM_STATE_GAMING ? "游戏中" : "准备中");
            Picasso.with(this).load(player.getPic()).error(R.mipmap.publish_icon).into(showLiveIcon);
            curPlayer.setVisibility(View.VISIBLE);
        } else {
            curPlayer.setVisibility(View.GONE);
        }
        // Example: three waiting users show 排队3.
        waitTv.setText("排队" + entity.getQueue().size());
        waitLiveAdapter.setEntity(entity);
        // 轮到自己：弹出确认倒计时
        if (entity.getRoomState() == StaticType.RoomState.ROOM_STATE_READY && player.getUserId() == me && tie == 0) {
            // tie keeps later polls in the same ready state from opening the popup again;
            // enterGameQueue sets it back to 0 for the next turn.
            tie = 1;
            timerPop();
        }
        if (playing && leftTime < 0 && entity.getRoomState() == StaticType.RoomState.ROOM_STATE_GAMING && player.getUserId() == me) {
            // A game that enterGameQueue started at once has leftTime -1; the first poll showing
            // the user gaming fills it. Example: tickDuration 30 and tickCurTime 5 leave 25
            // seconds.
            leftTime = entity.getTickDuration() - entity.getTickCurTime();
        }
    }

    //信息列表
    private void initMessage(MessageEntity entity) {
        // All new messages are added first, and the chat is refreshed once after them.
        if (entity.getMessage().size() > 0) {
            for (MessageEntity.MessageBean message : entity.getMessage()) {
                chatFragment.addOneMessage(message.getNickname(), message.getMessage());
            }
            chatFragment.freshMe();
        }
    }

    /*定时pop*/
    private void timerPop() {
        View view = LayoutInflater.from(this).inflate(R.layout.timer_pop_layouts, null, false);
        // Full screen width and wrap height, shown centred over winow.
        popupWindow = new PopupWindow(view, ShowTools.getScreenWidth(this), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        timers = view.findViewById(R.id.timers);
        // Each popup starts from 10 seconds.
        recLen = 10;
        timers.setText("" + recLen);
        popupWindow.showAtLocation(winow, Gravity.CENTER, 0, 0);
        view.findViewById(R.id.no_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Declining dismisses the popup and cancels the game on the server; the answer is
                // not used.
                OkHttpUtils.get().url(App.getUrl() + "/room/CancelGame.do").build().execute(new MyStringCallBack(GameActivity2.this) {
                    @Override
                    public void myOnResponse(String response) {
                    }
                });
            }
        });
        view.findViewById(R.id.play).setOnClickListener(new View.OnClickListener() {//点击确定游戏
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Confirming goes on to StartGame.do; the game only starts if that answer says
                // Yes.
                startGame();
            }
        });
    }

    /**
     * The server takes the cost and answers "Yes" with the grab strength and the game's time.
     */
    private void startGame() {
        OkHttpUtils.get().url(App.getUrl() + "/room/StartGame.do").build().execute(new MyStringCallBack(this) {
            @Override
            public void myOnResponse(String response) {
                PlayGameEntity playGameEntity = RequestTools.parseData(response, PlayGameEntity.class);
                // Any answer other than Yes shows the server's message; time is parsed as whole
                // seconds for the countdown.
                if (playGameEntity.getGame().equals("Yes")) {
                    startPlaying(playGameEntity.getProbability(), Integer.parseInt(playGameEntity.getTime()));
                } else {
                    ShowTools.toast(GameActivity2.this, playGameEntity.getResultMessage());
                }
            }
        });
    }

    private void startPlaying(String probability, int time) {
        // Sets the game state that update, onCatch and initQueue read; a time of -1 leaves the
        // countdown for initQueue to fill.
        this.probability = probability;
        leftTime = time;
        playing = true;
        caught = false;
        waitRl.setVisibility(View.GONE);
        propPawAnim.setVisibility(View.GONE);
        gamePlay.setVisibility(View.VISIBLE);
        timerl.setVisibility(View.VISIBLE);
        // The user is read before the refresh below, so the paw check uses the counts held at this
        // point.
        UserInfoEntity.UserBean user = UserDataManager.Instance().getUserInfoEntity().getUser();
        RequestTools.requestUserInfo(this, null);
        // 设置里开着超大爪时，有超大爪就本局自动使用
        if (SharedPrefsUtil.getValue("use_paw", true) && user.getPropPaw3() > 0) {
            useProp(StaticType.GameEvent.EVENT_USE_PROP_PAW3);
        }
    }

    private void gameOver(final int result) {
        OkHttpUtils.get().url(App.getUrl() + "/room/GameOver.do?result=" + result).build().execute(new MyStringCallBack(this) {
            @Override
            public void myOnResponse(String response) {
                UserInfoEntity userInfoEntity = RequestTools.parseData(response, UserInfoEntity.class);
                // The game state resets on any answer, even a failed one, so the controls hide and
                // the user can queue again.
                playing = false;
                leftTime = -1;
                gamePlay.setVisibility(View.GONE);
                timerl.setVisibility(View.GONE);
                waitRl.setVisibility(View.VISIBLE);
                if (userInfoEntity.getResult() != 0) {
                    ShowTools.toast(GameActivity2.this, userInfoEntity.getResultMessage());
                } else if (result == StaticType.GameRecordResult.SUCESS) {
                    // The answer carries the updated user, which replaces the stored one for both
                    // a win and a miss.
                    UserDataManager.Instance().setUserInfoEntity(userInfoEntity);
                    SoundPlayUtils.playEffect(SoundPlayUtils.SoundEnume.yes.getId());
                    ShowTools.alertS(GameActivity2.this, "恭喜您，抓中啦！礼物已放进我的礼物", null);
                } else {
                    UserDataManager.Instance().setUserInfoEntity(userInfoEntity);
                    SoundPlayUtils.playEffect(SoundPlayUtils.SoundEnume.shibai.getId());
                    ShowTools.alertS(GameActivity2.this, "很遗憾，没有抓中，再来一局吧", null);
                }
            }
        });
    }

    /**
     * Uses one prop (StaticType.GameEvent) in the game that runs; the server answers the game's
     * strength and time after it.
     */
    private void useProp(final int propType) {
        OkHttpUtils.get().url(App.getUrl() + "/room/UseProp.do?propType=" + propType).build().execute(new MyStringCallBack(this) {
            @Override
            public void myOnResponse(String response) {
                PlayGameEntity playGameEntity = RequestTools.parseData(response, PlayGameEntity.class);
                if (playGameEntity.getResult() != 0) {
                    ShowTools.toastShort(GameActivity2.this, playGameEntity.getResultMessage());
                    return;
                }
                probability = playGameEntity.getProbability();
                // The server's time replaces the countdown. Example: an answer of 40 with 12
                // seconds left restarts the count at 40.
                leftTime = Integer.parseInt(playGameEntity.getTime());
                // The time prop only plays its sound; any other prop type also shows the paw
                // animation.
                if (propType == StaticType.GameEvent.EVENT_USE_PROP_TIME) {
                    SoundPlayUtils.playEffect(SoundPlayUtils.SoundEnume.time.getId());
                } else {
                    SoundPlayUtils.playEffect(SoundPlayUtils.SoundEnume.dalizhua.getId());
                    propPawAnim.setVisibility(View.VISIBLE);
                }
                RequestTools.requestUserInfo(GameActivity2.this, null);
            }
        });
    }

    @OnClick(R.id.changebtn)
    public void onClick(View v) {
        // 两路画面互换大小
        ViewGroup.LayoutParams layoutParams = sv1.getLayoutParams();
        // Swapping the layout params swaps the two pictures' sizes and places.
        sv1.setLayoutParams(sv2.getLayoutParams());
        sv2.setLayoutParams(layoutParams);
    }

    @OnClick(R.id.wait_start_play)
    public void onClickWaitStartPlay(View v) {
        // While the user is queued, the button leaves the queue; the next poll changes the image
        // back.
        if (labelRes == R.mipmap.btn_cancel) {
            OkHttpUtils.get().url(App.getUrl() + "/room/ExitGameQueue.do").build().execute(new MyStringCallBack(this) {
                @Override
                public void myOnResponse(String response) {
                    ShowTools.toastShort(GameActivity2.this, "您已经退出队列");
                }
            });
            return;
        }
        // Ignored until the first poll; then a fresh user decides whether the user may pay.
        if (entity != null) {
            RequestTools.requestUserInfo(this, new DataCallBack() {
                @Override
                public void solve(String result) {
                    UserInfoEntity.UserBean user = UserDataManager.Instance().getUserInfoEntity().getUser();
                    // Coupon rooms need coupons at least equal to the cost; other rooms need coins
                    // at least equal to the cost, or, in an ALL room, coupons at least equal to
                    // the room's coupon. Example: cost 20, 15 coins, an ALL room with coupon 1 and
                    // 2 coupons passes.
                    boolean enough = roomGoodsDto.getCostType() == StaticType.RoomCostType.COUPON ? user.getCoupon() >= roomGoodsDto.getCostNum()
                            : user.getCoin() >= roomGoodsDto.getCostNum() || roomGoodsDto.getCostType() == StaticType.RoomCostType.ALL && user.getCoupon() >= roomDto.getCoupon();
                    if (enough) {
                        enterGameQueue();
                    } else {
                        ShowTools.toast(GameActivity2.this, "您娃娃币不足，请您充值");
                    }
                }
            });
        }
    }

    private void enterGameQueue() {
        OkHttpUtils.get().url(App.getUrl() + "/room/EnterGameQueue.do").build().execute(new MyStringCallBack(this) {
            @Override
            public void myOnResponse(String response) {
                WatingEntity watingEntity = RequestTools.parseData(response, WatingEntity.class);
                if (watingEntity.getResult() != 0) {
                    ShowTools.toast(GameActivity2.this, watingEntity.getResultMessage());
                } else if (watingEntity.getEnterGameQueue() == 1) {
                    ShowTools.toastShort(GameActivity2.this, "这一局用的是礼券免费抓哟！");
                    startPlaying(watingEntity.getProbability(), -1);
                } else {
                    // Otherwise the user is queued, and tie is cleared so that the poll can open
                    // the popup when the turn comes.
                    tie = 0;
                }
            }
        });
    }

    @OnTouch({R.id.rightbtn, R.id.upbtn, R.id.downbtn, R.id.leftbtn})
    public boolean onTouch(View v, MotionEvent event) {
        // Pressing sends a direction, and releasing or cancelling sends stop; returning true keeps
        // the gesture's later events coming to this view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            switch (v.getId()) {
                case R.id.upbtn:
                    sendCommand("direction", "up");
                    break;
                case R.id.downbtn:
                    sendCommand("direction", "down");
                    break;
                case R.id.leftbtn:
                    sendCommand("direction", "left");
                    break;
                case R.id.rightbtn:
                    sendCommand("direction", "right");
                    break;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            sendCommand("direction", "stop");
        }
        return true;
    }

    @OnClick(R.id.catchbtn1)
    public void onCatch(View v) {
        // Only the first catch of a game is sent, whether it is pressed or fired by the countdown.
        if (playing && !caught) {
            caught = true;
            SoundPlayUtils.playEffect(SoundPlayUtils.SoundEnume.xiazhua.getId());
            // probability must be a number string; it holds the strength from startGame,
            // enterGameQueue or the last useProp.
            sendCommand("catch", Integer.parseInt(probability));
        }
    }

    @OnClick(R.id.prop_time1)
    public void onPropTime(View v) {
        useProp(StaticType.GameEvent.EVENT_USE_PROP_TIME);
    }

    @OnClick(R.id.prop_paw1)
    public void onPropPaw(View v) {
        useProp(StaticType.GameEvent.EVENT_USE_PROP_PAW3);
    }

    @OnClick(R.id.goods_info)
    public void onClickGoodsInfo(View v) {
        // The text is joined with <br/> for the tips box.
        ShowTools.tips(this, null, roomGoodsDto.getName() + "<br/>" + roomDto.getComment());
    }

    @OnClick(R.id.game_record)
    public void onClickGameResultImaTwo(View v) {
        startActivity(new Intent(this, GameRecordActivity.class));
    }

    /**
     * The first picture of a stream hides the loading cover.
     */
    @Override
    public void onEventCallback(final NodePlayer nodePlayer, final int event, String msg) {
        // The view change is posted to the UI thread; only np1's event is checked, so np2 alone
        // never hides the cover.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (nodePlayer == np1 && event == 1001) {
                    lodingIma.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        startService(serviceIntent);
    }

    @Override
    protected void onStop() {
        // The service is stopped before super.onStop.
        stopService(serviceIntent);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // 离开房间：退出排队，停止画面和轮询
        OkHttpUtils.get().url(App.getUrl() + "/room/ExitGameQueue.do").build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
            }
        });
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // Each player is stopped before it is deinitialised.
        np1.stopPlay();
        np2.stopPlay();
        np1.deInit();
        np2.deInit();
        if (device != null) {
            // The unbind is asked for by broadcast with uid, token and the device's did; with no
            // device found, nothing is sent.
            sendBroadcast(new Intent("设备解绑").putExtra("uid", uid).putExtra("token", token).putExtra("did", device.getDid()));
        }
        super.onDestroy();
    }
}
