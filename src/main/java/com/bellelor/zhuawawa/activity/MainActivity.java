/*
 * Runs the app's home screen: a pull-to-refresh grid of rooms, an auto-advancing banner pager with
 * indicator dots, and popups for announcements and rewards. The room list is fetched from the
 * server in onResume and after each refresh, stored sorted in the shared UserDataManager, and
 * handed to the grid, whose clicks index into that same stored list. Tapping a room first asks the
 * server whether it can be entered, then opens GameActivity2. A broadcast receiver registered in
 * onCreate and unregistered in onDestroy unbinds a device through the Gizwits SDK. Reward popups
 * are chained through activity results: seven-day reward first, then registration reward.
 */
package com.bellelor.zhuawawa.activity;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.gizwits.gizwifisdk.api.GizWifiSDK;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.gizwits.gizwifisdk.listener.GizWifiSDKListener;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.youth.banner.Banner;
import com.bellelor.zhuawawa.App;
import com.bellelor.zhuawawa.R;
import com.bellelor.zhuawawa.adapter.BannerAdapter;
import com.bellelor.common.enumtype.StaticType;
import com.bellelor.common.adapter.RoomListAdapter;
import com.bellelor.common.callback.DataCallBack;
import com.bellelor.common.data.UserDataManager;
import com.bellelor.common.dto.RoomGoodsDto;
import com.bellelor.common.manager.ConstantManager;
import com.bellelor.common.manager.EntityBase;
import com.bellelor.common.manager.LoginFlagEntity;
import com.bellelor.common.widget.MyGridView;
import com.bellelor.common.manager.RoomEntity;
import com.bellelor.common.manager.SiderEntity;
import com.bellelor.common.tools.MyLogTool;
import com.bellelor.common.tools.MyStringCallBack;
import com.bellelor.common.tools.RequestTools;
import com.bellelor.common.tools.ShowTools;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseAppCompatActivity implements View.OnTouchListener, View.OnClickListener {

    private Handler handler;


    private MyGridView mGridView;
    private ScrollView scrollView;
    private LinearLayout mLinearLayout;
    /**
     * Number of indicator dots built in initPoiot, one per banner page.
     */
    private int pointSize = 3;
    private ImageView[] point;
    private ViewPager viewPager;
    private BannerAdapter bannerAdapter;
    /** Set when this screen started the banner's auto-scroll thread, which ends with the screen. */
    private boolean autoScroll;
    private ImageView personalIma;   //个人头像
    private ImageView bannerLeft;
    private ImageView bannerRight;
    /**
     * Holds the most recently created MainActivity; assigned in onCreate.
     */
    public static Activity instance = null;
    private List<String> prodectkeyList = new ArrayList<>();
    private UnBindDeviceReciver unBindDeviceReciver;
    private String uid;  //用户id
    private String token; //用户令牌
    private ImageView caiIma;

    private SiderEntity siderEntity;
    private View backGround;
    private int roomFlag = 0;
    /**
     * Room to open straight away, read from the launch intent; after the first successful room
     * list it opens GameActivity2 and is reset to 0, and a pull-to-refresh also clears it.
     */
    private int roomGoodsId;
    private SwipeRefreshLayout refresh;
    private SiderEntity getSiderEntity;


    private Banner banner;

    private Handler handlers = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: initView must run before the refresh settings because it assigns refresh,
        // and bannerAdapter must exist before initPoiot, which passes it the pager and dots.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        instance = this;
        caiIma = findViewById(R.id.caidan);

        caiIma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, MenuActivity.class);
                startActivity(intent);
            }
        });

        backGround = findViewById(R.id.window);

        getIntentData();
        initView();
        refresh.setSize(SwipeRefreshLayout.LARGE);
        refresh.setDistanceToTriggerSync(200);
        refresh.setProgressBackgroundColorSchemeColor(Color.BLACK);
        refresh.setColorSchemeColors(Color.WHITE);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden at once rather than after the network reply, so the user
                // never waits on it.
                refresh.setRefreshing(false);
                roomGoodsId = 0;
                // Clearing roomGoodsId first keeps buildData's room list request from opening the
                // launch room again.
                buildData();
                initData();
            }
        });
        bannerAdapter = new BannerAdapter(this);
        viewPager.setAdapter(bannerAdapter);
        initPoiot();
        initData();
        unBindDeviceReciver = new UnBindDeviceReciver();
        // Paired with unregisterReceiver in onDestroy; broadcasts with this action carry uid,
        // token and did extras.
        IntentFilter intentFilter = new IntentFilter("设备解绑");
        registerReceiver(unBindDeviceReciver, intentFilter);


        banner = findViewById(R.id.banner);
        // Banner data is fetched only when no cached sider entity exists; otherwise the cached
        // banner is shown without a request.
        if (UserDataManager.Instance().siderEntity == null) {
            RequestTools.requestBanner(MainActivity.this, new DataCallBack() {
                @Override
                public void solve(String result) {
                    ShowTools.ShowBanner(MainActivity.this, banner, StaticType.BannerPos.MAIN);
                }
            });
        } else {
            ShowTools.ShowBanner(MainActivity.this, banner, StaticType.BannerPos.MAIN);
        }

        final ImageView popRecharge = findViewById(R.id.popRecharge);
        // The popRecharge image's drawable must be an AnimationDrawable, or this cast throws.
        AnimationDrawable animationDrawable = (AnimationDrawable) popRecharge.getDrawable();
        animationDrawable.start();


        // Opens the announcement screen whenever the master info has at least one announcement for
        // position 3.
        if (UserDataManager.Instance().masterInfoEntity != null
                && UserDataManager.Instance().masterInfoEntity.getData() != null
                && UserDataManager.Instance().masterInfoEntity.getData().getAnnouncementByPos(3).size() > 0) {
            Intent intent = new Intent(this, AnnouncementActivity.class);
            intent.putExtra("pos", "MainActivity");
            this.startActivity(intent);
        }

        ShowTools.ShowFirstPopInfo(MainActivity.this, StaticType.FirstPopPos.MAIN);
    }

    private void getIntentData() {
        roomGoodsId = getIntent().getIntExtra("roomGoodsId", 0);
    }

    private void initData() {
        personalIma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, PersonalInfoActivity.class);
                startActivity(intent);
            }
        });

        // Scrolls the page to a 20-pixel offset.
        scrollView.smoothScrollTo(0, 20);
       /*GridView点击事件*/
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                // The position indexes the sorted list in UserDataManager, the same list the grid
                // adapter was built from in requestRoomList, so grid cells and list entries line
                // up.
                final RoomGoodsDto roomGoodsDto = UserDataManager.Instance().roomEntity.getRoomList().get(position);
                // A default state of -1 marks a room under maintenance; no request is sent for it.
                if (roomGoodsDto.getRoomDto().getDefaultState() == -1) {
                    Toast.makeText(MainActivity.this, "机器维护中", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // Disabling the grid blocks a second tap while the enter request is pending;
                    // each outcome below (error, refusal, success) re-enables it.
                    mGridView.setEnabled(false);
                    String url = App.getUrl() + "/room/EnterRoom.do?roomGoodsId=" + roomGoodsDto.getRgId();
                    OkHttpUtils.get().url(url).build().execute(new MyStringCallBack(MainActivity.this) {
                        @Override
                        public void onError(Request request, Exception e) {
                            ShowTools.toast(MainActivity.this, "连接失败请稍后再试!");
                            mGridView.setEnabled(true);
                        }

                        @Override
                        public void myOnResponse(String response) {
                            Gson gson = new Gson();
                            EntityBase entityBase = gson.fromJson(response, EntityBase.class);
                            // Only a result of 0 lets the user in; any other value shows a toast
                            // and stays on this screen.
                            if (entityBase.getResult() != 0) {
                                ShowTools.toast(MainActivity.this, "房间不可进入");
                                mGridView.setEnabled(true);
                                return;
                            }
                            Intent intent = new Intent(MainActivity.this, GameActivity2.class);
                            intent.putExtra("roomGoodsId", roomGoodsDto.getRgId());
                            startActivity(intent);
                            mGridView.setEnabled(true);
                        }
                    });
                }
            }
        });
    }

    private void buildData() {
        final View view = findViewById(R.id.topImage);
        // Plays the top-image animation and, alongside it, reloads the room list.
        AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.main_top_animator);
        if (!animatorSet.isRunning()) {
            animatorSet.setTarget(view);
            animatorSet.start();
            requestRoomList();
        }
    }

    /**
     * 房间列表获取
     */
    private void requestRoomList() {
        String url = App.getUrl() + "/room/RoomList.do";
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                MyLogTool.logErro("RoomList onError");
                MyLogTool.logException(e);
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();

                RoomEntity roomEntity = gson.fromJson(response, RoomEntity.class);
                // On a null parse or non-zero result, the cached entity and the grid are left
                // unchanged.
                if (roomEntity == null || roomEntity.getResult() != 0) {
                    return;
                }
                RoomEntity roomEntityM = gson.fromJson(response, RoomEntity.class);
                UserDataManager.Instance().roomEntity = roomEntityM;
                // The cache is sorted before the adapter is created, so grid order matches the
                // order the click handler reads.
                UserDataManager.Instance().roomEntity.sort();
                // One-shot jump into the room from the launch intent; resetting to 0 stops later
                // refreshes or resumes from opening it again.
                if (roomGoodsId > 0) {
                    Intent intent = new Intent(MainActivity.this, GameActivity2.class);
                    intent.putExtra("roomGoodsId", roomGoodsId);
                    startActivity(intent);
                    roomGoodsId = 0;
                }
                mGridView.setAdapter(new RoomListAdapter(MainActivity.this, roomEntityM.getRoomList()));
            }
        });
    }


    private void initView() {
        refresh = findViewById(R.id.main_refresh);


        bannerLeft = findViewById(R.id.banner_left);
        bannerRight = findViewById(R.id.banner_right);
        scrollView = findViewById(R.id.scroll_viewiew);
        viewPager = findViewById(R.id.view_pager);
        mLinearLayout = findViewById(R.id.lun_ll);

        personalIma = findViewById(R.id.personal_ima);

        mGridView = findViewById(R.id.grid_view);

        bannerLeft.setOnClickListener(this);
        bannerRight.setOnClickListener(this);
        bannerLeft.setOnTouchListener(this);
        bannerRight.setOnTouchListener(this);


    }

    /**
     * 小圆点
     */
    private void initPoiot() {
        // Each message moves the pager forward one page; the adapter receives the pager in
        // setViewPager below.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                return false;
            }
        });

        // BANNER_START_FLAG is shared across instances, so only one auto-scroll thread is started;
        // it is cleared here and restored in onDestroy only by the instance that set autoScroll.
        if (ConstantManager.BANNER_START_FLAG) {
            autoScroll = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Every 3000 ms the thread posts one advance message, until BANNER_SCROLL_FLAG
                    // is false or this activity is destroyed; an interrupt is printed and the loop
                    // goes on.
                    while (ConstantManager.BANNER_SCROLL_FLAG && !isDestroyed()) {
                        try {
                            Thread.sleep(3000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        handler.sendEmptyMessage(0);
                    }
                }
            }).start();
            ConstantManager.BANNER_START_FLAG = false;
        }
        // The first dot starts gray and the rest white; each dot is 40x40 pixels with 2-pixel side
        // margins.
        point = new ImageView[pointSize];
        for (int i = 0; i < pointSize; i++) {
            ImageView imaView = new ImageView(this);
            point[i] = imaView;

            if (i == 0){
                point[i].setImageResource(R.mipmap.gray);
            }else {
                point[i].setImageResource(R.mipmap.white);
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(40, 40);
            layoutParams.leftMargin = 2;
            layoutParams.rightMargin = 2;

            mLinearLayout.addView(imaView, layoutParams);
        }
        bannerAdapter.setViewPager(viewPager);
        bannerAdapter.setPoint(point);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(unBindDeviceReciver);
        // Drops queued advance messages so none is handled after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        // Re-arms the start flag so the next MainActivity can start its own auto-scroll thread.
        if (autoScroll) {
            ConstantManager.BANNER_START_FLAG = true;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Swaps the left or right arrow to its pressed image on ACTION_DOWN and back on ACTION_UP.
        switch (v.getId()) {
            case R.id.banner_left:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    bannerLeft.setImageResource(R.mipmap.banner_down_left);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    bannerLeft.setImageResource(R.mipmap.banner_left);
                }
                break;
            case R.id.banner_right:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    bannerRight.setImageResource(R.mipmap.banner_down_right);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    bannerRight.setImageResource(R.mipmap.banner_right);
                }
                break;
            default:
                break;
        }
        // Returning true consumes every touch on these views, so their click listeners do not
        // fire.
        return true;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 解绑设备结果监听
     */
    GizWifiSDKListener mListener = new GizWifiSDKListener() {

        // Result of the unbind started by UnBindDeviceReciver; it only logs success or failure
        // with the device id.
        @Override
        public void didUnbindDevice(GizWifiErrorCode result, String did) {
            if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS) {
                MyLogTool.logInfo("MainActivity:" + did + "解绑成功");
            } else {
                MyLogTool.logInfo("MainActivity:" + did + "解绑失败");
            }
        }

    };


    /**
     * 解绑设备广播接收
     */
    class UnBindDeviceReciver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Installs mListener as the SDK listener before the unbind, so the result reaches
            // didUnbindDevice.
            MyLogTool.logInfo("onReceive=" + intent.getStringExtra("uid") + "--" + intent.getStringExtra("did"));
            GizWifiSDK.sharedInstance().setListener(mListener);
            GizWifiSDK.sharedInstance().unbindDevice(intent.getStringExtra("uid"), intent.getStringExtra("token"), intent.getStringExtra("did"));
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first launch as well as on each return to this screen; it supplies the initial
        // grid and the launch-intent room jump.
        requestRoomList();
    }




    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha （float）屏幕透明度 0.0-1.0 1表示完全不透明
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the whole window's alpha; 1 is fully opaque, 0 fully transparent.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * 得到设备的屏幕宽度
     */
    @SuppressLint("NewApi")
    public static int getScreenWidth(Activity context) {
        // From API 13 (HONEYCOMB_MR2) the width comes from Display.getSize; older versions use the
        // deprecated getWidth.
        int width = 0;
        Display display = context.getWindowManager().getDefaultDisplay();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point size = new Point();
            display.getSize(size);
            width = size.x;
        } else {
            width = display.getWidth();
        }
        return width;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The seven-day reward popup is launched with request code 1, and its flag is set to 0 so
        // later focus gains do not reopen it.
        if (hasFocus) {
            if (UserDataManager.Instance().loginFlagEntity == null
                    || UserDataManager.Instance().loginFlagEntity.getData() == null) {
                return;
            }
            LoginFlagEntity.DataEntity data = UserDataManager.Instance().loginFlagEntity.getData();
            if (data.getIsSevenDayReward() == 1) {
                Intent intent = new Intent(this, RewardPopActivity.class);
                // RewardPopActivity reads the reward from this static field, so it must be set
                // before launching.
                RewardPopActivity.masterRewardDto = data.getSevenDayReward();
                startActivityForResult(intent, 1);
                data.setIsSevenDayReward(0);
            }

        }
    }

    @Override
    public void onBackPressed() {
        // Asks for confirmation; only on confirm is a closeApp broadcast sent through the
        // application context.
        ShowTools.alertCS(this, "残忍退出!!! :(", null, new DataCallBack() {
            @Override
            public void solve(String result) {
                MainActivity.this.getApplicationContext().sendBroadcast(new Intent("closeApp"));
            }
        });
    }

    /**
     * Opens the recharge screen.
     */
    public void onClickRecharge(View view) {
        Intent intent = new Intent(this, RechargeActivity.class);
        startActivity(intent);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs when the seven-day popup (code 1) returns, so the registration reward is only shown
        // after it; its flag is set to 0 and code 2 gets no further handling here.
        if (requestCode == 1) {
            if (UserDataManager.Instance().loginFlagEntity == null
                    || UserDataManager.Instance().loginFlagEntity.getData() == null) {
                return;
            }
            LoginFlagEntity.DataEntity data1 = UserDataManager.Instance().loginFlagEntity.getData();
            if (data1.getIsRegistReward() == 1) {
                Intent intent = new Intent(this, RewardPopActivity.class);
                RewardPopActivity.masterRewardDto = data1.getRegistReward();
                startActivityForResult(intent, 2);
                data1.setIsRegistReward(0);
            }
        }
    }

}
