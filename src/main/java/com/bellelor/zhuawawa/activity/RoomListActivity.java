/*
 * Room list screen: a HeaderGridView whose header banner holds a ViewPager and a row of indicator
 * dots. onCreate finds the grid, then initData adds the banner header, requests the room list
 * (parsed into RoomEntity and only logged), attaches bannerAdapter to the pager and calls
 * initPoiot. initPoiot starts at most one auto-scroll thread, which advances the pager every three
 * seconds, then builds pointSize dots and hands the pager and dots to the adapter.
 */
package com.bellelor.zhuawawa.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.hhl.headerfootergridview.HeaderGridView;
import com.bellelor.zhuawawa.App;
import com.bellelor.zhuawawa.R;
import com.bellelor.zhuawawa.adapter.BannerAdapter;
import com.bellelor.common.manager.ConstantManager;
import com.bellelor.common.manager.RoomEntity;
import com.bellelor.common.tools.MyStringCallBack;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 房间列表界面
 */
public class RoomListActivity extends BaseAppCompatActivity {
    private HeaderGridView mGridView;
    private String roomPic;
    /**
     * Number of indicator dots built by initPoiot.
     */
    private int pointSize = 3;
    private ImageView[] point;
    private Handler handler;
    private LinearLayout mLinearLayout;
    private BannerAdapter bannerAdapter;
    private ViewPager viewPager;
    /** Set when this screen started the banner's auto-scroll thread, which ends with the screen. */
    private boolean autoScroll;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.room_list_layout);
        // initView must run first because initData adds the header to mGridView.
        initView();
        initData();
    }

    private void initData() {
        View bannerView = LayoutInflater.from(this).inflate(R.layout.head_banner_layout, null);
        mGridView.addHeaderView(bannerView);
        OkHttpUtils
                .get()
                .url(App.getUrl() + "/room/getRoom")
                .build()
                .execute(new MyStringCallBack(this) {
                    @Override
                    public void myOnResponse(String response) {
                        Gson gson = new Gson();
                        RoomEntity entity = gson.fromJson(response, RoomEntity.class);
                        Log.d("RoomList","entity:"+entity);
                    }
                });
        // The pager and dot row are taken from the inflated header view, not from the activity
        // layout.
        viewPager = bannerView.findViewById(R.id.view_pager);
        mLinearLayout = bannerView.findViewById(R.id.lun_ll);
        bannerAdapter = new BannerAdapter(this);
        viewPager.setAdapter(bannerAdapter);
        initPoiot();
    }

    private void initView() {
        mGridView = findViewById(R.id.room_list_lv);
    }

    private void initPoiot() {
        // Built on the main thread during onCreate, so each message moves the pager forward one
        // page on the UI thread.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                return false;
            }
        });
        // BANNER_START_FLAG is static and is set to false while the thread runs, so other screens
        // do not start a second thread. The loop ends once this activity is destroyed, and
        // onDestroy lets the next screen start its own.
        if (ConstantManager.BANNER_START_FLAG) {
            autoScroll = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    while (ConstantManager.BANNER_SCROLL_FLAG && !isDestroyed()) {
                        try {
                            // Waits 3000 ms between pages. An interruption is only printed and the
                            // loop still sends its message.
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
        point = new ImageView[pointSize];
        for (int i = 0; i < pointSize; i++) {
            ImageView imageView = new ImageView(RoomListActivity.this);
            point[i] = imageView;
            if (i == 0) {//默认启动时,选中第一个
                // The selected dot uses the gray image; all the others use white.
                imageView.setImageResource(R.mipmap.gray);
            } else {
                imageView.setImageResource(R.mipmap.white);
            }
            // Each dot is 40 by 40 pixels with 2 pixels on each side, so three dots take 3 × 44 =
            // 132 pixels across.
            LinearLayout.LayoutParams layoutParmas = new LinearLayout.LayoutParams(40, 40);
            layoutParmas.leftMargin = 2;
            layoutParmas.rightMargin = 2;
            mLinearLayout.addView(imageView, layoutParmas);
        }
        // Gives the adapter the pager and the dot images, so it can update the dots when the page
        // changes.
        bannerAdapter.setViewPager(viewPager);
        bannerAdapter.setPoint(point);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (autoScroll) {
            ConstantManager.BANNER_START_FLAG = true;
        }
    }
}
