/*
 * Lists recharge items in a grid and hands the chosen one to RechargeSelectActivity. The item list
 * is fetched once and cached in UserDataManager.rechargeEntity, so later visits bind the adapter
 * at once; in both cases the adapter is attached only after the cache is filled. A pick passes
 * that item's id as masterRechargeId and waits for a result. When the payment screen returns
 * result code 1, this screen passes 1 on to its own caller and closes.
 */
package com.bellelor.zhuawawa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.bellelor.common.enumtype.StaticType;
import com.bellelor.common.adapter.RechargeAdapter;
import com.bellelor.common.callback.OnItemListener;
import com.bellelor.common.data.UserDataManager;
import com.bellelor.common.fragment.MyTitleBarFragment;
import com.bellelor.common.manager.RechargeEntity;
import com.bellelor.common.tools.MyStringCallBack;
import com.bellelor.common.tools.ShowTools;
import com.bellelor.common.widget.MyGridView;
import com.bellelor.zhuawawa.App;
import com.bellelor.zhuawawa.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

public class RechargeActivity extends BaseAppCompatActivity {
    @BindView(R.id.grid_view)
    MyGridView gridView;
    @BindView(R.id.banner)
    Banner banner;
    ArrayList<String> url_path = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_layout);
        ButterKnife.bind(RechargeActivity.this);
        initView();
        ShowTools.ShowBanner(RechargeActivity.this,banner,StaticType.BannerPos.RECHARGE);
        MobclickAgent.onEvent(RechargeActivity.this, "ChargePage");
        ShowTools.ShowFirstPopInfo(RechargeActivity.this,StaticType.FirstPopPos.RECHARGE);
        MyTitleBarFragment top = (MyTitleBarFragment) this.getSupportFragmentManager().findFragmentById(R.id.top);
        top.addOnClickBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        final RechargeAdapter adapter = new RechargeAdapter(this);
        // Only the first visit hits the network. The parsed response is cached whatever its result
        // field holds, and later visits reuse it unchanged.
        if (UserDataManager.Instance().rechargeEntity == null) {
        OkHttpUtils.get().url(App.getUrl() + "/recharge/itemlist.do").build().execute(new MyStringCallBack(RechargeActivity.this) {
            @Override
            public void myOnResponse(String response) {
                Gson gson = new Gson();
                UserDataManager.Instance().rechargeEntity = gson.fromJson(response, RechargeEntity.class);
                gridView.setAdapter(adapter);
            }
        });} else {
            gridView.setAdapter(adapter);
        }
        adapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItemClick(int pos) {
                Intent intent=new Intent(RechargeActivity.this, RechargeSelectActivity.class);
                // pos indexes the cached list. This is valid because items can only be clicked
                // after the adapter was attached, which happens only once rechargeEntity is set.
                int masterRechargeId=UserDataManager.Instance().rechargeEntity.getData().get(pos).getId();
                intent.putExtra("masterRechargeId",masterRechargeId);
                // The request code is 1, but onActivityResult ignores it and looks only at the
                // result code.
                startActivityForResult(intent,1);
            }
        });
    }

    public void close(View view) {
        finish();
    }

    @Override
    protected void onActivityResult(int action, int resultCode, Intent intent) {
        // Any result code other than 1, including a cancelled payment screen, leaves this screen
        // open.
        switch (resultCode) {
            case 1:
                setResult(1);
                finish();
                break;
        }
    }
}
