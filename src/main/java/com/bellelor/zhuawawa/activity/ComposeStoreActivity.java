/*
 * Lists the compose-store entries in a grid under a banner, and shows a first-visit popup. Before
 * the grid is built it makes sure the store list is cached in UserDataManager, fetching it only
 * when absent, and then always fetches the user's goods counts; init runs only after that second
 * response. Tapping an entry opens ComposeProgressActivity with the grid position as its index,
 * and the result that screen returns either refreshes the grid or closes this one.
 */
package com.bellelor.zhuawawa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.bellelor.common.enumtype.StaticType;
import com.bellelor.common.adapter.CompseStoreAdapter;
import com.bellelor.common.data.UserDataManager;
import com.bellelor.common.entity.GoodsCountEntity;
import com.bellelor.common.entity.MasterComposeStoreEntity;
import com.bellelor.common.fragment.MyTitleBarFragment;
import com.bellelor.common.tools.MyLogTool;
import com.bellelor.common.tools.MyStringCallBack;
import com.bellelor.common.tools.ShowTools;
import com.bellelor.zhuawawa.App;
import com.bellelor.zhuawawa.R;
import com.zhy.http.okhttp.OkHttpUtils;

public class ComposeStoreActivity extends BaseAppCompatActivity {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.grid_view)
    GridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compose_store);
        ButterKnife.bind(this);
        ShowTools.ShowBanner(this,banner,StaticType.BannerPos.COMPOSE_STORE);
        // The store list is fetched only when nothing is cached; the goods counts are always
        // fetched again, and the grid is built after both.
        //判断Data 是否为空
        if(UserDataManager.Instance().masterComposeStoreEntity==null) {
            OkHttpUtils.get().url(App.getUrl() + "/master/getMasterComposeStore.do")
                    .build()
                    .execute(new MyStringCallBack(this) {
                        @Override
                        public void myOnResponse(String response) {
                            Gson gson = new Gson();
                            // The parsed response is cached as it is; its result code is not
                            // checked before the counts are requested.
                            UserDataManager.Instance().masterComposeStoreEntity = gson.fromJson(response, MasterComposeStoreEntity.class);
                            MyLogTool.logInfo(UserDataManager.Instance().masterComposeStoreEntity.toString());
                            // Chaining the counts request here makes sure the store list is cached
                            // before init reads it.
                            getGoodsCount();
                        }
                    });
        }else
        {
            getGoodsCount();
        }

        ShowTools.ShowFirstPopInfo(this,StaticType.FirstPopPos.COMPOSE_STORE);

        MyTitleBarFragment titleBarFragment = (MyTitleBarFragment) getSupportFragmentManager().findFragmentById(R.id.top);
        titleBarFragment.addOnClickBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComposeStoreActivity.this.finish();
            }
        });
    }


    public void back(View view) {
        finish();
    }
    /**
     * Created only in init, once both requests have answered; onActivityResult uses it to redraw
     * the grid.
     */
    CompseStoreAdapter csa ;
    private void getGoodsCount(){
        OkHttpUtils.get().url(App.getUrl() + "/user/getGoodsCount.do")
                .build()
                .execute(new MyStringCallBack(this) {
                    @Override
                    public void myOnResponse(String response) {
                        Gson gson = new Gson();
                        //----获取个人所有商品
                        UserDataManager.Instance().goodsCountEntity = gson.fromJson(response, GoodsCountEntity.class);
                        init();
                    }
                });
    }

    private void init() {

        // The adapter reads the cached store list, whose order must match the positions passed on
        // tap.
        csa = new CompseStoreAdapter(this,UserDataManager.Instance().masterComposeStoreEntity);
        gridView.setAdapter(csa);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i  = new Intent(ComposeStoreActivity.this,ComposeProgressActivity.class);
                //全局变量里面取值吧
                i.putExtra("id",position);
                // Request code 1 is passed, but onActivityResult reacts only to the result code.
                startActivityForResult(i,1 );
                MobclickAgent.onEvent(ComposeStoreActivity.this, "Exchange_detail");
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 refreshes the grid, after a compose; code 2 closes the store, after entering a
        // game room.
        if(resultCode==1)
            csa.notifyDataSetChanged();
        else if(resultCode==2)
            finish();
    }
}
