/*
 * Runs the main lobby screen, with a banner, category radio buttons and a grid of rooms that the
 * user can enter. onCreate sends the user to WelcomeActivity when no user info is cached;
 * otherwise initView sets up the banner, the popups and the grid click flow. Each onResume loads
 * room classifications (cached in the UserDataManager singleton) and then the room list. The room
 * list shows or hides the category buttons and rebuilds the grid through onCheckedChanged. The
 * roomGoodsDtoList field is shared between onCheckedChanged, which fills it, and the grid click
 * handler, which indexes into it by position.
 */
package com.bellelor.zhuawawa.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.bellelor.common.enumtype.StaticType;
import com.bellelor.common.adapter.RoomListAdapter;
import com.bellelor.common.callback.DataCallBack;
import com.bellelor.common.data.UserDataManager;
import com.bellelor.common.dto.RoomClassificationDto;
import com.bellelor.common.dto.RoomGoodsDto;
import com.bellelor.common.entity.RoomClassificationEntity;
import com.bellelor.common.entity.UserBargainEntity;
import com.bellelor.common.fragment.MyMenuFragment;
import com.bellelor.common.gdt.GdtUtil;
import com.bellelor.common.manager.EntityBase;
import com.bellelor.common.manager.LoginFlagEntity;
import com.bellelor.common.manager.RoomEntity;
import com.bellelor.common.manager.SiderEntity;
import com.bellelor.common.tools.MyBannerImageLoader;
import com.bellelor.common.tools.MyLogTool;
import com.bellelor.common.tools.MyStringCallBack;
import com.bellelor.common.tools.ObjectUtils;
import com.bellelor.common.tools.RequestTools;
import com.bellelor.common.tools.ShowTools;
import com.bellelor.common.widget.MyGridView;
import com.bellelor.zhuawawa.App;
import com.bellelor.zhuawawa.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

public class MainOneActivity extends BaseAppCompatActivity implements OnBannerListener {
    /**
     * Set in onCreate to the most recently created instance; the grid click handler passes it to
     * GdtUtil.showAD.
     */
    public static MainOneActivity instance;
    /**
     * Room to open automatically, taken from the intent extra "roomGoodsId" (default 0).
     * requestRoomList opens it once the room list arrives, then resets it to 0 so later resumes do
     * not reopen it.
     */
    private int roomGoodsId;
    @BindView(R.id.GameName1)
    ImageView GameName1;
    @BindView(R.id.banner_bg)
    ImageView bannerBg;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.compsebtn)
    ImageView compsebtn;
    @BindView(R.id.l2)
    RelativeLayout l2;
    @BindView(R.id.l3Bg)
    ImageView l3Bg;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rb3)
    RadioButton rb3;
    @BindView(R.id.rb4)
    RadioButton rb4;
    @BindView(R.id.rb5)
    RadioButton rb5;
    @BindView(R.id.rb6)
    RadioButton rb6;
    @BindView(R.id.rb7)
    RadioButton rb7;
    @BindView(R.id.rb8)
    RadioButton rb8;
    @BindView(R.id.rb9)
    RadioButton rb9;
    @BindView(R.id.rb10)
    RadioButton rb10;
    @BindView(R.id.rb11)
    RadioButton rb11;
    @BindView(R.id.rb12)
    RadioButton rb12;
    @BindView(R.id.rb13)
    RadioButton rb13;
    @BindView(R.id.rb14)
    RadioButton rb14;
    @BindView(R.id.rb15)
    RadioButton rb15;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.grid_view)
    MyGridView gridView;
    /**
     * Pulse animators for compsebtn, created and started in onCreate.
     */
    ObjectAnimator scaleX, scaleY;
    private int sx;
    private int sx1;
    private int sy;
    private int sy1;
    /**
     * List currently backing the grid, so a grid position is an index into it. It stays null until
     * onCheckedChanged first runs, and the click handler then falls back to the full room list.
     */
    List<RoomGoodsDto> roomGoodsDtoList = null;
    @BindView(R.id.l2_1)
    RelativeLayout l21;
    @BindView(R.id.l3)
    RelativeLayout l3;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_one);
        ButterKnife.bind(this);
        instance = this;
        roomGoodsId = getIntent().getIntExtra("roomGoodsId", 0);
        // Without cached user info the screen hands off to WelcomeActivity and finishes, skipping
        // initView. initView dereferences the user info when it registers the push alias.
        if (UserDataManager.Instance().getUserInfoEntity() == null) {
            Intent intent = new Intent(this, WelcomeActivity.class);
            startActivity(intent);
            finish();
        } else {
            radioGroup.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            initView();
            // Forwards to the public onCheckedChanged(int). requestRoomList also calls that method
            // to rebuild the grid for whichever button is checked.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    MainOneActivity.this.onCheckedChanged(checkedId);
                }
            });
            ShowTools.setTitleImage(GameName1, false);
            // Scales from 1 to 0.9 over 2000 ms, and REVERSE grows it back, so one full pulse
            // takes 4000 ms. 100000 repeats plus the first run is 100001 × 2000 ms, roughly 55.6
            // hours of animation.
            scaleX = ObjectAnimator.ofFloat(compsebtn, "scaleX", 1f, 0.9f);
            scaleX.setDuration(2000);
            scaleX.setRepeatMode(ValueAnimator.REVERSE);
            scaleX.setRepeatCount(100000);//设置重复次数
            scaleX.start();
            // Same values and timing as scaleX, started right after it, so the button shrinks and
            // grows uniformly on both axes.
            scaleY = ObjectAnimator.ofFloat(compsebtn, "scaleY", 1f, 0.9f);
            scaleY.setDuration(2000);
            scaleY.setRepeatMode(ValueAnimator.REVERSE);
            scaleY.setRepeatCount(100000);//设置重复次数
            scaleY.start();
        }
    }

    private void initView() {
        freshMe();
        banner = findViewById(R.id.banner);
        // When the slider data is not cached yet, it is requested first and the banner is shown in
        // the callback; otherwise the banner is shown at once from the cache. Both paths use the
        // MAIN banner position.
        if (UserDataManager.Instance().siderEntity == null) {
            RequestTools.requestBanner(this, new DataCallBack() {
                @Override
                public void solve(String result) {
                    ShowTools.ShowBanner(MainOneActivity.this, banner, StaticType.BannerPos.MAIN);
                }
            });
        } else {
            ShowTools.ShowBanner(this, banner, StaticType.BannerPos.MAIN);
        }

        // Only sends a request when no bargain data is cached, so its popup appears once per
        // cached result.
        requestBargain();

        // Each null check guards the next call in the chain. AnnouncementActivity opens, tagged
        // with pos "MainActivity", only when at least one announcement exists for position 3.
        if (UserDataManager.Instance().masterInfoEntity != null &&
                UserDataManager.Instance().masterInfoEntity.getData() != null &&
                UserDataManager.Instance().masterInfoEntity.getData().getAnnouncementByPos(3).size() > 0)//公告
        {
            Intent intent = new Intent(this, AnnouncementActivity.class);
            intent.putExtra("pos", "MainActivity");
            startActivity(intent);
        }
        ShowTools.ShowFirstPopInfo(this, StaticType.FirstPopPos.MAIN);
        scrollView.smoothScrollTo(0, 5);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Covers a tap that lands before any category selection has filled the list.
                if (roomGoodsDtoList == null)
                    roomGoodsDtoList = UserDataManager.Instance().roomEntity.getRoomList();
                final RoomGoodsDto roomGoodsDto = roomGoodsDtoList.get(position);
                // A room whose default state is -1 only gets a toast and is not entered.
                if (roomGoodsDto.getRoomDto().getDefaultState() == -1) {
                    Toast.makeText(MainOneActivity.this, "机器维护中", Toast.LENGTH_SHORT).show();
                } else {
                    // Loading is shown and the grid disabled so a second tap cannot start another
                    // ad and enter request. The error and rejection paths below hide the loading
                    // and re-enable the grid; the success path re-enables the grid.
                    ShowTools.showLoading(MainOneActivity.this);
                    gridView.setEnabled(false);
                    // The enter request is sent only after the ad callback fires, and the room's
                    // rgId is passed as the roomGoodsId query parameter.
                    GdtUtil.showAD(MainOneActivity.instance, new DataCallBack() {
                        @Override
                        public void solve(String result) {
                            OkHttpUtils.get().url(App.getUrl() + "/room/EnterRoom.do?roomGoodsId=" + roomGoodsDto.getRgId()).build().execute(new MyStringCallBack(MainOneActivity.this) {
                                @Override
                                public void onError(Request request, Exception e) {
                                    ShowTools.toast(MainOneActivity.this, "连接失败请稍后再试!");
                                    gridView.setEnabled(true);
                                    ShowTools.hideLoading();
                                }

                                @Override
                                public void myOnResponse(String response) {
                                    Gson gson = new Gson();
                                    EntityBase entityBase = gson.fromJson(response, EntityBase.class);
                                    // Any result other than 0 means the room cannot be entered. A
                                    // result of 0 opens GameActivity2 with the same rgId as its
                                    // "roomGoodsId" extra.
                                    if (entityBase.getResult() != 0) {
                                        ShowTools.toast(MainOneActivity.this, "房间不可进入");
                                        gridView.setEnabled(true);
                                        ShowTools.hideLoading();
                                    } else {
                                        Intent intent = new Intent(MainOneActivity.this, GameActivity2.class);
                                        intent.putExtra("roomGoodsId", roomGoodsDto.getRgId());
                                        startActivity(intent);
                                        gridView.setEnabled(true);
                                    }
                                }
                            });
                        }
                    });
                }
            }
        });

        // The menu fragment is declared in the layout under R.id.myMenu and is looked up by that
        // id. It receives seven visibility flags.
        MyMenuFragment myMenuFragment = (MyMenuFragment) getSupportFragmentManager()
                .findFragmentById(R.id.myMenu);
        myMenuFragment.setShowItem(true, true, true, true, true, false, false);
        // Registers the user ID as the push alias; the "" + turns the numeric ID into a string.
        // The result callback is left empty.
        PushAgent.getInstance(this).addAlias("" + UserDataManager.Instance().getUserInfoEntity().getUser().getUserId(), "", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {

            }
        });
    }

    /**
     * Fetches the bargain activity list only when none is cached. On result 0 it caches the
     * response, and if the list is non-empty its first entry decides the screen. An allShareNum
     * above 0 opens BargainShareActivity; 0 or less opens BargainPopActivity. An empty list or a
     * non-zero result opens nothing, and a non-zero result also leaves the cache null, so the next
     * initView retries.
     */
    private void requestBargain() {
        if (UserDataManager.Instance().userBargainEntity == null) {
            OkHttpUtils.get().url(App.getUrl() + "/user/getBargainActivityList.do")
                    .build().execute(new MyStringCallBack(MainOneActivity.this) {
                @Override
                public void myOnResponse(String response) {
                    UserBargainEntity userBargainEntity = JSONObject.parseObject(response, UserBargainEntity.class);
                    if (userBargainEntity.getResult() == 0) {
                        UserDataManager.Instance().userBargainEntity = userBargainEntity;
                        if (!ObjectUtils.isEmpty(userBargainEntity.getData())) {
                            if (userBargainEntity.getData().get(0).getAllShareNum() > 0) {
                                Intent intent = new Intent(MainOneActivity.this, BargainShareActivity.class);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(MainOneActivity.this, BargainPopActivity.class);
                                startActivity(intent);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Hides all fifteen category buttons, then shows those whose classification id is between 1
     * and 15. For example, ids [2, 7] leave only rb2 and rb7 visible. Ids outside 1..15 are
     * ignored, duplicates just set VISIBLE twice, and rbAll and rbMy are never touched. Callers
     * must ensure roomClassificationEntity is non-null; requestRoomClassificationList only reaches
     * requestRoomList after it is set.
     */
    private void freshRadioButton() {
        rb1.setVisibility(View.GONE);
        rb2.setVisibility(View.GONE);
        rb3.setVisibility(View.GONE);
        rb4.setVisibility(View.GONE);
        rb5.setVisibility(View.GONE);
        rb6.setVisibility(View.GONE);
        rb7.setVisibility(View.GONE);
        rb8.setVisibility(View.GONE);
        rb9.setVisibility(View.GONE);
        rb10.setVisibility(View.GONE);
        rb11.setVisibility(View.GONE);
        rb12.setVisibility(View.GONE);
        rb13.setVisibility(View.GONE);
        rb14.setVisibility(View.GONE);
        rb15.setVisibility(View.GONE);

        for (RoomClassificationDto roomClassificationDto : UserDataManager.Instance().roomClassificationEntity.getData()) {
            switch (roomClassificationDto.getId()) {
                case 1:
                    rb1.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    rb2.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    rb3.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    rb4.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    rb5.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    rb6.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    rb7.setVisibility(View.VISIBLE);
                    break;
                case 8:
                    rb8.setVisibility(View.VISIBLE);
                    break;
                case 9:
                    rb9.setVisibility(View.VISIBLE);
                    break;
                case 10:
                    rb10.setVisibility(View.VISIBLE);
                    break;
                case 11:
                    rb11.setVisibility(View.VISIBLE);
                    break;
                case 12:
                    rb12.setVisibility(View.VISIBLE);
                    break;
                case 13:
                    rb13.setVisibility(View.VISIBLE);
                    break;
                case 14:
                    rb14.setVisibility(View.VISIBLE);
                    break;
                case 15:
                    rb15.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    private void freshMe() {
    }

    /**
     * Builds the banner from cached slider entries, using only those whose position is ALL or
     * MAIN. It then configures the style, loader, animation, 3000 ms delay and autoplay, and
     * registers this activity as the click listener.
     */
    private void initBanner() {
        ArrayList<String> list_path = new ArrayList<>();
        ArrayList<String> list_title = new ArrayList<>();
        for (SiderEntity.MasterSlideActivityDto dto : UserDataManager.Instance().siderEntity.getData()) {
            if (dto.getPosition() != StaticType.BannerPos.ALL && dto.getPosition() != StaticType.BannerPos.MAIN)
                continue;
            // The image URL is the server base URL plus "/" plus the entry's image path. A
            // placeholder title is added alongside, so the title list stays the same length as the
            // image list.
            list_path.add(App.getUrl() + "/" + dto.getImage());
            list_title.add("标题");
        }

        //设置样式
        banner.setBannerStyle(2);
        //设置图片加载器
        banner.setImageLoader(new MyBannerImageLoader());
        //设置图片网址或地址的集合
        banner.setImages(list_path);
        //设置轮播的动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置轮播图的标题集合
        banner.setBannerTitles(list_title);
        //设置轮播间隔时间
        banner.setDelayTime(3000);
        //设置是否为自动轮播
        banner.isAutoPlay(true);
        //设置指示器的位置
        banner.setIndicatorGravity(6)
                //轮播图的点击监听
                .setOnBannerListener(this)
                //启动轮播图
                .start();


    }

    /**
     * Looks up the slide at the clicked position in the full cached slider list and opens its
     * imgUrl through ShowTools.showWeb.
     */
    @Override
    public void OnBannerClick(int position) {

        String imgurl = UserDataManager.Instance().siderEntity.getData().get(position).getImgUrl();
        ShowTools.showWeb(this, imgurl);
    }

    /**
     * Opens ComposeStoreActivity when the pulsing compsebtn is tapped.
     */
    @OnClick(R.id.compsebtn)
    public void onClickCompsebtn(View view) {
        Intent intent = new Intent(this, ComposeStoreActivity.class);
        startActivity(intent);
    }

    /**
     * Runs the classification-then-room-list load on every resume, so the grid is refreshed each
     * time the user returns to this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        requestRoomClassificationList();
    }

    /**
     * On gaining focus, the seven-day reward popup takes priority (request code 1); otherwise the
     * registration reward popup opens (request code 2). The reward is passed through the static
     * RewardPopActivity.masterRewardDto before launch. The flag is cleared to 0 right after
     * launch, so later focus gains do not reopen the same popup.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            if (UserDataManager.Instance().loginFlagEntity != null && UserDataManager.Instance().loginFlagEntity.getData() != null) {
                LoginFlagEntity.DataEntity data = UserDataManager.Instance().loginFlagEntity.getData();
                if (data.getIsSevenDayReward() == 1) {
                    Intent intent = new Intent(this, RewardPopActivity.class);
                    RewardPopActivity.masterRewardDto = data.getSevenDayReward();
                    startActivityForResult(intent, 1);
                    data.setIsSevenDayReward(0);
                } else if (data.getIsRegistReward() == 1) {
                    Intent intent = new Intent(this, RewardPopActivity.class);
                    RewardPopActivity.masterRewardDto = data.getRegistReward();
                    startActivityForResult(intent, 2);
                    data.setIsRegistReward(0);
                }
            }
        }
    }

    /**
     * Shows a confirmation dialog instead of leaving. Only on confirm is a "closeApp" broadcast
     * sent through the application context.
     */
    @Override
    public void onBackPressed() {
        ShowTools.alertCS(this, "残忍退出!!! :(", null, new DataCallBack() {
            @Override
            public void solve(String result) {
                getApplicationContext().sendBroadcast(new Intent("closeApp"));
            }
        });

    }

    /**
     * When the seven-day popup (request code 1) returns, the registration reward popup follows if
     * it is still pending, so both rewards are shown in turn. The result code is ignored, and
     * request code 2 triggers nothing further.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (UserDataManager.Instance().loginFlagEntity != null && UserDataManager.Instance().loginFlagEntity.getData() != null) {
                LoginFlagEntity.DataEntity dataEntity = UserDataManager.Instance().loginFlagEntity.getData();
                if (dataEntity.getIsRegistReward() == 1) {
                    Intent intent = new Intent(this, RewardPopActivity.class);
                    RewardPopActivity.masterRewardDto = dataEntity.getRegistReward();
                    startActivityForResult(intent, 2);
                    dataEntity.setIsRegistReward(0);
                }
            }
        }
    }

    /**
     * Maps the checked button to a room list: rbAll gives the full list, rbMy gives getMyRoom, and
     * rbN gives getRoomListByType(N), e.g. rb3 gives type 3. An id matching no case, such as -1
     * when nothing is checked, keeps the previous list. The grid adapter is rebuilt on every call.
     * roomEntity must already be loaded.
     */
    public void onCheckedChanged(int checkedId) {
        switch (checkedId) {
            case R.id.rbAll:
                roomGoodsDtoList = UserDataManager.Instance().roomEntity.getRoomList();
                break;
            case R.id.rbMy:
                roomGoodsDtoList = UserDataManager.Instance().roomEntity.getMyRoom();
                break;
            case R.id.rb1:
                roomGoodsDtoList = UserDataManager.Instance().roomEntity.getRoomListByType(1);
                break;
            case R.id.rb2:
                roomGoodsDtoList = UserDataManager.Instance().roomEntity.getRoomListByType(2);
                break;
            case R.id.rb3:
                roomGoodsDtoList = UserDataManager.Instance().roomEntity.getRoomListByType(3);
                break;
            case R.id.rb4:
                roomGoodsDtoList = UserDataManager.Instance().roomEntity.getRoomListByType(4);
                break;
            case R.id.rb5:
                roomGoodsDtoList = UserDataManager.Instance().roomEntity.getRoomListByType(5);
                break;
            case R.id.rb6:
                roomGoodsDtoList = UserDataManager.Instance().roomEntity.getRoomListByType(6);
                break;
            case R.id.rb7:
                roomGoodsDtoList = UserDataManager.Instance().roomEntity.getRoomListByType(7);
                break;
            case R.id.rb8:
                roomGoodsDtoList = UserDataManager.Instance().roomEntity.getRoomListByType(8);
                break;
            case R.id.rb9:
                roomGoodsDtoList = UserDataManager.Instance().roomEntity.getRoomListByType(9);
                break;
            case R.id.rb10:
                roomGoodsDtoList = UserDataManager.Instance().roomEntity.getRoomListByType(10);
                break;
            case R.id.rb11:
                roomGoodsDtoList = UserDataManager.Instance().roomEntity.getRoomListByType(11);
                break;
            case R.id.rb12:
                roomGoodsDtoList = UserDataManager.Instance().roomEntity.getRoomListByType(12);
                break;
            case R.id.rb13:
                roomGoodsDtoList = UserDataManager.Instance().roomEntity.getRoomListByType(13);
                break;
            case R.id.rb14:
                roomGoodsDtoList = UserDataManager.Instance().roomEntity.getRoomListByType(14);
                break;
            case R.id.rb15:
                roomGoodsDtoList = UserDataManager.Instance().roomEntity.getRoomListByType(15);
                break;
        }
        gridView.setAdapter(new RoomListAdapter(this, roomGoodsDtoList));
    }

    /**
     * Classifications are fetched only when not cached. requestRoomList is reached only after the
     * cache holds a result-0 response. A non-zero result stores nothing and loads no rooms, so the
     * next onResume retries the whole chain.
     */
    private void requestRoomClassificationList() {
        if (UserDataManager.Instance().roomClassificationEntity == null) {
            OkHttpUtils.get().url(App.getUrl() + "/room/getRoomClassificationList.do")
                    .build().execute(new MyStringCallBack(this) {
                @Override
                public void myOnResponse(String response) {
                    Gson gson = new Gson();
                    RoomClassificationEntity roomClassificationEntity = gson.fromJson(response, RoomClassificationEntity.class);
                    if (roomClassificationEntity.getResult() == 0) {
                        UserDataManager.Instance().roomClassificationEntity = roomClassificationEntity;
                        requestRoomList();
                    }
                }
            });
        } else {
            requestRoomList();
        }
    }

    /**
     * Refreshes the category buttons before the request, using the cached classifications, and
     * always fetches the room list from the server. Network errors are only logged, and a non-zero
     * result leaves the cached rooms and the grid unchanged.
     */
    private void requestRoomList() {
        freshRadioButton();
        OkHttpUtils.get().url(App.getUrl() + "/room/RoomList.do").build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                MyLogTool.logErro("RoomList onError");
                MyLogTool.logException(e);
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                RoomEntity roomEntity = gson.fromJson(response, RoomEntity.class);
                // Gson yields null for an empty response body, so the null check comes before
                // reading the result.
                if (roomEntity != null && roomEntity.getResult() == 0) {
                    roomEntity = gson.fromJson(response, RoomEntity.class);
                    UserDataManager.Instance().roomEntity = roomEntity;
                    // sort() runs on the stored entity before the pending room is opened and
                    // before the grid is rebuilt below.
                    UserDataManager.Instance().roomEntity.sort();
                    // Opens the room requested through the launch intent exactly once, on the
                    // first successful room list load.
                    if (roomGoodsId > 0) {
                        Intent intent = new Intent(MainOneActivity.this, GameActivity2.class);
                        intent.putExtra("roomGoodsId", roomGoodsId);
                        startActivity(intent);
                        roomGoodsId = 0;
                    }
                    // Rebuilds the grid for whichever category is checked at the time the response
                    // arrives. If no button is checked, the id is -1, no case matches, and the
                    // previous list is reused.
                    onCheckedChanged(radioGroup.getCheckedRadioButtonId());
                }
            }
        });
    }
}
