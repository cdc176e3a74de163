/*
 * Shows one compose-store entry: the goods name and size, a banner of its detail pictures, and a
 * grid of the component goods. The entry is taken by index from the store list that
 * ComposeStoreActivity cached in UserDataManager, so that cache must already be filled. Tapping a
 * component that has a room asks the server to enter that room and, if allowed, opens
 * GameActivity2 and returns result 2. The compose button, clickable only once progress reaches its
 * maximum, calls the compose endpoint; on success it stores the new goods counts, shows an alert
 * and returns result 1. The store screen reads these result codes.
 */
package com.bellelor.zhuawawa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.bellelor.common.adapter.CompseProgressAdapter;
import com.bellelor.common.callback.DataCallBack;
import com.bellelor.common.data.UserDataManager;
import com.bellelor.common.dto.MasterComposeStore2GoodsDto;
import com.bellelor.common.dto.MasterComposeStoreDto;
import com.bellelor.common.dto.RoomGoodsDto;
import com.bellelor.common.entity.GoodsCountEntity;
import com.bellelor.common.enumtype.ReturnResultEnum;
import com.bellelor.common.fragment.MyTitleBarFragment;
import com.bellelor.common.manager.EntityBase;
import com.bellelor.common.tools.MyStringCallBack;
import com.bellelor.common.tools.ShowTools;
import com.bellelor.common.widget.MyGridView;
import com.bellelor.zhuawawa.App;
import com.bellelor.zhuawawa.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class ComposeProgressActivity extends BaseAppCompatActivity {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.common)
    TextView common;
    @BindView(R.id.compsebtn)
    ImageView compsebtn;
    @BindView(R.id.listView)
    MyGridView listView;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    /**
     * The entry on display, read from the shared cache rather than passed in the intent.
     */
    private  MasterComposeStoreDto masterComposeStoreDto;

    CompseProgressAdapter compseProgressAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compose_progress);
        ButterKnife.bind(this);
        // The entry's index in the cached store list, taken from the grid position the store
        // passed; it defaults to 0 when absent.
        int id=getIntent().getIntExtra("id",0);
        masterComposeStoreDto=UserDataManager.Instance().masterComposeStoreEntity.getData().get(id);

        intiView();
        // Scrolls back to the top after the views are filled, so the page opens at the banner.
        scrollView.smoothScrollTo(0,0);
    }

    private void intiView() {

        name.setText("商品名:"+masterComposeStoreDto.getCurGoods().getName());
        common.setText("规格:"+masterComposeStoreDto.getCurGoods().getSize());
        compseProgressAdapter=new CompseProgressAdapter(this,masterComposeStoreDto);
        listView.setAdapter(compseProgressAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position is used as an index into the entry's component list, so the
                // adapter must list components in that same order.
                final MasterComposeStore2GoodsDto masterComposeStore2GoodsDto = masterComposeStoreDto.getComposeGoods().get(position);
                // A room id of 0 or less means the component cannot be won in a room, and the tap
                // does nothing.
                int roomGoodsId=masterComposeStore2GoodsDto.getRoomId();
                if( roomGoodsId>0 ) {
                    // The room is resolved from the cached room list by its goods id.
                    RoomGoodsDto room = UserDataManager.Instance().roomEntity.getRoomGoodsDtoById(roomGoodsId);

                    // -1: machine under maintenance
                    if (room.getRoomDto().getDefaultState() == -1) {
                        ShowTools.toast(ComposeProgressActivity.this, "机器维护中");
                    } else {
                        // The list is disabled while the enter-room request runs to stop repeated
                        // taps; an error or a refusal enables it again.
                        listView.setEnabled(false);
                        OkHttpUtils.get().url(App.getUrl() + "/room/EnterRoom.do?roomGoodsId=" + roomGoodsId).build()
                                .execute(new MyStringCallBack(ComposeProgressActivity.this) {
                                    @Override
                                    public void onError(Request request, Exception e) {
                                        ShowTools.toast(ComposeProgressActivity.this, "连接失败请稍后再试!");
                                        listView.setEnabled(true);
                                    }

                                    @Override
                                    public void myOnResponse(String response) {
                                        Gson gson = new Gson();
                                        EntityBase entityBase = gson.fromJson(response, EntityBase.class);
                                        if (entityBase.getResult() != 0) {
                                            // On a refused entry the list takes taps again.
                                            ShowTools.toast(ComposeProgressActivity.this, "房间不可进入");
                                            listView.setEnabled(true);
                                        } else {
                                            Intent intent = new Intent(ComposeProgressActivity.this, GameActivity2.class);
                                            intent.putExtra("roomGoodsId", roomGoodsId);
                                            startActivity(intent);
                                            MobclickAgent.onEvent(ComposeProgressActivity.this, "Exchange_byGame");
                                            // Result 2 tells the store screen to close as well, so
                                            // leaving the game does not return to the store.
                                            setResult(2);
                                            finish();
                                            listView.setEnabled(true);
                                        }
                                    }
                                });
                    }
                }
            }
        });
        List<String> list=new ArrayList<>();
        // The detail pictures come as one comma-separated string; for example "a.jpg,b.jpg" gives
        // two banner URLs, each the image base URL, a slash and the name.
        String[] pics = masterComposeStoreDto.getCurGoods().getDetailPic().split(",");
        for (int i = 0; i < pics.length; i++) {
            list.add(App.getImgUrl() + "/" + pics[i]);
        }
        ShowTools.ShowBannerPic(this,banner,list);
        // For example, progress 5 of 5 shows the active button and lets it take taps, while 4 of 5
        // shows the disabled image and ignores them.
        if(masterComposeStoreDto.getNowProgress() >= masterComposeStoreDto.getMaxProgress())
        {
            compsebtn.setBackgroundResource(R.mipmap.btn_compose);
            compsebtn.setClickable(true);
        }
        else
        {
            compsebtn.setBackgroundResource(R.mipmap.btn_compose_no);
            compsebtn.setClickable(false);
        }

        // The title bar fragment comes from the layout, and its back button only closes this
        // screen.
        MyTitleBarFragment titleBarFragment = (MyTitleBarFragment) getSupportFragmentManager().findFragmentById(R.id.top);
        titleBarFragment.addOnClickBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComposeProgressActivity.this.finish();
            }
        });

    }

    /**
     * Set to 1 after a successful compose and passed back through setResult, so the store redraws
     * its progress.
     */
    int returnCode=0;
    @OnClick(R.id.compsebtn)
    public void onComposeClicked() {
        {
            // The server identifies the entry to compose by its id, sent as a string parameter.
            OkHttpUtils.get().url(App.getUrl()+"/user/composeGoods.do").addParams("composeStoreId",masterComposeStoreDto.getId()+"")
                    .build()
                    .execute(new MyStringCallBack(this) {

                        @Override
                        public void myOnResponse(String response) {
                            Gson gson =new Gson();
                            final GoodsCountEntity goodsCountEntity = gson.fromJson(response, GoodsCountEntity.class);
                            // A not-enough result shows the server's message; results other than
                            // this and success show nothing.
                            if(goodsCountEntity.getResult()== ReturnResultEnum.not_enough.getId())
                            {
                                ShowTools.toast(ComposeProgressActivity.this,goodsCountEntity.getResultMessage());
                            }
                            if(goodsCountEntity.getResult()== ReturnResultEnum.sucess.getId())
                            {
                                // The response carries the user's goods counts, which replace the
                                // cached ones before the grid is redrawn.
                                UserDataManager.Instance().goodsCountEntity = goodsCountEntity;
                                MobclickAgent.onEvent(ComposeProgressActivity.this, "Exchange_fromSuccess");
                                // Dismissing the alert closes this screen, and the result code set
                                // below is returned to the store.
                                ShowTools.alertS(ComposeProgressActivity.this, "兑换成功啦，快去看看吧!", new DataCallBack() {
                                    @Override
                                    public void solve(String result) {
                                        ComposeProgressActivity.this.finish();
                                    }
                                });
                                returnCode=1;
                                setResult(returnCode);
                                compseProgressAdapter.notifyDataSetChanged();
                            }
                        }
                    });
        }
    }

}
