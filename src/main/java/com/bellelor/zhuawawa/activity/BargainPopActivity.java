/*
 * Shows a popup for one cached bargain entry, picked by the intent extra "index" (default 0) from
 * UserDataManager's userBargainEntity. The value of firstShow chooses the layout. When it is 0,
 * the popup shows a message with a catch button and immediately sends a bargain request with
 * way=5. Otherwise it shows the cost, the time left before the gift expires, and a bargain button.
 * The catch button enters a random usable room and opens GameActivity2. The bargain button sends
 * way=0 when no shares have been made yet, then opens BargainShareActivity.
 */
package com.bellelor.zhuawawa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.youth.banner.Banner;
import com.bellelor.common.data.UserDataManager;
import com.bellelor.common.dto.RoomGoodsDto;
import com.bellelor.common.dto.UserBargainActivityDto;
import com.bellelor.common.entity.UserBargainEntity;
import com.bellelor.common.manager.EntityBase;
import com.bellelor.common.myfont.FontTextView;
import com.bellelor.common.tools.DateUtils;
import com.bellelor.common.tools.MyLogTool;
import com.bellelor.common.tools.MyStringCallBack;
import com.bellelor.common.tools.ShowTools;
import com.bellelor.zhuawawa.App;
import com.bellelor.zhuawawa.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class BargainPopActivity extends BaseActivity{
    @BindView(R.id.common)
    FontTextView common;
    @BindView(R.id.pic)
    Banner banner;
    @BindView(R.id.name)
    FontTextView name;
    @BindView(R.id.cost)
    FontTextView cost;
    @BindView(R.id.btn_catch_wawa)
    ImageView btnCatchWawa;
    @BindView(R.id.btn_bargain_first)
    ImageView btnBargainFirst;
    /**
     * Starts as the cached list entry. After a successful bargain request it is replaced by the
     * first entry the server returns.
     */
    private UserBargainActivityDto userBargainActivityDto;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bargain_pop);
        ButterKnife.bind(this);

        int index = getIntent().getIntExtra("index",0);
        // The index must fall within the cached list, and userBargainEntity must already be loaded
        // before this activity starts.
        userBargainActivityDto = UserDataManager.Instance().userBargainEntity.getData().get(index);
        initView();
        // initView has already run, so a successful way=5 response updates only this field and the
        // cache. The views on screen are not redrawn.
        if(userBargainActivityDto.getFirstShow() == 0)
        {
            //网络请求
            OkHttpUtils.get()
                    .url(App.getUrl() + "/user/bargain.do")
                    .addParams("way","5")
                    .addParams("masterPddId",""+userBargainActivityDto.getMasterPddId())
                    .build()
                    .execute(new MyStringCallBack(this) {
                        @Override
                        public void myOnResponse(String response) {
                            UserBargainEntity userBargainEntity = JSONObject.parseObject(response, UserBargainEntity.class) ;
                            if (userBargainEntity.getResult() == 0) {
                                userBargainActivityDto = userBargainEntity.getData().get(0);
                                // Hands the fresh entry back to the cached entity so other screens
                                // read the updated state.
                                UserDataManager.Instance().userBargainEntity.setBargainDto(userBargainActivityDto);
                            }
                        }
                    });
        }
    }

    private void initView()
    {
        // firstShow 0 shows the catch button with common1 text and hides the cost. Any other value
        // shows the bargain button, the cost and the expiry countdown.
        if(userBargainActivityDto.getFirstShow() == 0)
        {
            common.setText(ShowTools.fromHTml(userBargainActivityDto.getMasterBargainActivityDto().getCommon1()));

            btnBargainFirst.setVisibility(View.GONE);
            btnCatchWawa.setVisibility(View.VISIBLE);
            cost.setVisibility(View.GONE);
        }
        else {
            btnBargainFirst.setVisibility(View.VISIBLE);
            btnCatchWawa.setVisibility(View.GONE);
            String color = getString(R.string.yellow);
            cost.setVisibility(View.VISIBLE);
            // Example: with a cost of 30 the text reads 邮费 30 币, with the number in the yellow
            // color from resources.
            String html = "邮费<font color='"+color+"'>"+ userBargainActivityDto.getCost() +"</font>币";
            cost.setText(ShowTools.fromHTml(html));

            Date createDate = DateUtils.stringToDate(userBargainActivityDto.getCreateTime());
            userBargainActivityDto.getMasterBargainActivityDto().getOnceTime();
            long oneMinutes = 60*1000;
            long oneHours = 60*oneMinutes;
            long oneDay = 24*oneHours;

            // Time left is expireDay days minus the time since createTime. Example: expireDay 3
            // gives 259,200,000 ms. With the entry created 10 hours ago (36,000,000 ms), lefttime
            // is 223,200,000 ms.
            long lefttime = userBargainActivityDto.getMasterBargainActivityDto().getExpireDay() * oneDay - (System.currentTimeMillis() - createDate.getTime());

            MyLogTool.logDebug("ExpireDay:" +userBargainActivityDto.getMasterBargainActivityDto().getExpireDay() * oneDay);
            MyLogTool.logDebug("gotime:"+(System.currentTimeMillis() - createDate.getTime()));
            MyLogTool.logDebug("lefttime:"+lefttime);
            // More than one hour left is shown as whole hours, using integer division: 223,200,000
            // / 3,600,000 = 62. Otherwise whole minutes are shown, so 1,800,000 ms shows 30, and
            // exactly one hour shows 60.
            if(lefttime > oneHours )
            {
                html = "您的礼物将在<font color='"+color+"'>"+ lefttime/(oneHours) + "</font>小时后过期";
                common.setText(ShowTools.fromHTml(html));
            }
            else {
                html = "您的礼物将在<font color='"+color+"'>"+ (lefttime/(oneMinutes)) + "</font>分钟后过期";
                common.setText(ShowTools.fromHTml(html));
            }
        }

        List<String> pics = new ArrayList<>();
        // goodsPic is a comma-separated list. Example: "a.png,b.png" becomes two banner URLs, each
        // App.getImgUrl() + "/" + name.
        String[] str = userBargainActivityDto.getGoodsPic().split(",");
        for (String p : str) {
            pics.add(App.getImgUrl() + "/" + p);
        }
        ShowTools.ShowBannerPic(this, banner, pics);

        name.setText(userBargainActivityDto.getGoodsName() + "");
    }

    /**
     * Picks a random room from getCanUseRoomList and asks EnterRoom.do whether it can be entered.
     * finish() at the end runs before the response arrives, so the loading indicator, the toasts
     * and the request callback use MainOneActivity.instance, which must be non-null.
     */
    @OnClick(R.id.btn_catch_wawa)
    public void onCatchWawaClicked(View view) {
        List<RoomGoodsDto> dtoList =  UserDataManager.Instance().roomEntity.getCanUseRoomList();
        if(dtoList.size()>0) {
            ShowTools.showLoading(MainOneActivity.instance);
            Random random=new Random();
            int index = random.nextInt(dtoList.size());
            final RoomGoodsDto roomGoodsDto = dtoList.get(index);
            OkHttpUtils
                .get()
                .url(App.getUrl() + "/room/EnterRoom.do?roomGoodsId=" + roomGoodsDto.getRgId())
                .build()
                .execute(new MyStringCallBack(MainOneActivity.instance) {
                    // Clears the loading indicator on a network failure so it does not stay on
                    // screen.
                    @Override
                    public void onError(Request request, Exception e) {
                        ShowTools.toast(MainOneActivity.instance,"连接失败请稍后再试!");
                        ShowTools.hideLoading();
                    }

                    @Override
                    public void myOnResponse(String response) {
                        Gson gson = new Gson();
                        EntityBase entityBase = gson.fromJson(response, EntityBase.class);
                        // A nonzero result means the room cannot be entered: a toast is shown and
                        // loading is hidden. On 0, GameActivity2 is started with the room's rgId,
                        // and the loading indicator is left for the next screen.
                        if (entityBase.getResult() != 0) {
                            //房间不可进入，返回
                            ShowTools.toast(MainOneActivity.instance,"房间不可进入");
                            ShowTools.hideLoading();
                        } else {
                            Intent intent = new Intent(MainOneActivity.instance, GameActivity2.class);
                            intent.putExtra("roomGoodsId", roomGoodsDto.getRgId());
                            startActivity(intent);
                        }
                    }
                });
        }
        else {
            ShowTools.toast(MainOneActivity.instance,"房间不可进入");
        }
        // Runs on every path, including an empty room list, right after the request is queued.
        finish();
    }

    @OnClick(R.id.btn_bargain_first)
    public void onBargainFirstClicked(View view) {
        MyLogTool.logDebug("getAllShareNum=" + userBargainActivityDto.getAllShareNum());
        // Does anything only when getAllShareNum() is 0; any other count makes the click a no-op.
        if (userBargainActivityDto.getAllShareNum() == 0) {
            //网络请求
            OkHttpUtils.get()
                    .url(App.getUrl() + "/user/bargain.do")
                    .addParams("way","0")
                    .addParams("masterPddId",""+userBargainActivityDto.getMasterPddId())
                    .build()
                    .execute(new MyStringCallBack(this) {
                        @Override
                        public void myOnResponse(String response) {
                            UserBargainEntity userBargainEntity = JSONObject.parseObject(response, UserBargainEntity.class) ;
                            MyLogTool.logDebug("getResult=" + userBargainEntity.getResult());

                            // On result 0 the returned entry is cached, the share screen opens,
                            // and this popup closes. On any other result the popup stays as it is.
                            if (userBargainEntity.getResult() == 0) {
                                userBargainActivityDto = userBargainEntity.getData().get(0);
                                UserDataManager.Instance().userBargainEntity.setBargainDto(userBargainActivityDto);
                                Intent intent = new Intent(BargainPopActivity.this, BargainShareActivity.class);
                                startActivity(intent);
                                BargainPopActivity.this.finish();
                            }
                        }
                    });
        }
    }
}
