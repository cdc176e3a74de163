/*
 * Shows one order's details taken from Intent extras: the goods picture and name, the trade
 * number, the coin count, the courier note and the express number, plus status labels chosen from
 * the order state. After these views are filled in, it fetches the user's whole address list over
 * HTTP. Receiver name, phone and address are filled in only for the entry whose id equals the
 * addressId extra. addressId is kept as a field so the asynchronous response callback can still
 * read it after onCreate returns.
 */
package com.bellelor.zhuawawa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.bellelor.common.dto.AddressEntity;
import com.bellelor.common.fragment.MyTitleBarFragment;
import com.bellelor.common.manager.AddressInfoEntity;
import com.bellelor.common.tools.MyStringCallBack;
import com.bellelor.common.tools.ShowTools;
import com.bellelor.common.widget.StrokeTextView;
import com.bellelor.zhuawawa.App;
import com.bellelor.zhuawawa.R;
import com.zhy.http.okhttp.OkHttpUtils;

import it.sephiroth.android.library.picasso.Picasso;

public class CoinActivity extends BaseAppCompatActivity {

    @BindView(R.id.caught_bg_icon)
    ImageView caughtBgIcon;
    @BindView(R.id.state_bg)
    ImageView stateBg;
    @BindView(R.id.wawa_name)
    StrokeTextView wawaName;
    @BindView(R.id.state_icon)
    ImageView stateIcon;
    @BindView(R.id.trad_no)
    StrokeTextView tradNo;
    @BindView(R.id.state)
    StrokeTextView state;
    @BindView(R.id.get_coin_num)
    StrokeTextView getCoinNum;
    @BindView(R.id.zhua_name_tv)
    StrokeTextView zhuaNameTv;
    @BindView(R.id.zhua_name_tel)
    StrokeTextView zhuaNameTel;
    @BindView(R.id.address_info_tv)
    StrokeTextView addressInfoTv;
    @BindView(R.id.flag)
    StrokeTextView flag;
    @BindView(R.id.where_kuai_tv)
    StrokeTextView whereKuaiTv;
    @BindView(R.id.kuaidi_dan)
    StrokeTextView kuaidiDan;
    @BindView(R.id.coin_flag)
    LinearLayout coinFlag;
    @BindView(R.id.titleRL)
    RelativeLayout titleRL;
    @BindView(R.id.winow)
    LinearLayout winow;
    @BindView(R.id.title_app)
    ImageView titleApp;
    /**
     * Kept as a field rather than a local because the response callback compares every address
     * against it. It stays 0 when the extra is absent.
     */
    private int addressId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.caught_cheng_layout);
        // Binding must come after setContentView so the annotated fields can find their views.
        // Every bound field is null until this call.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        String tradeNo = intent.getStringExtra("tradeNo");
        String goodsPic = intent.getStringExtra("goodsPic");
        // Missing int extras default to 0. An orderState of 0 matches none of the branches below,
        // so state and flag keep their layout text.
        int orderState = intent.getIntExtra("orderState", 0);
        int coinCount = intent.getIntExtra("coinCount", 0);
        addressId = intent.getIntExtra("addressId", 0);
        String goodsName = intent.getStringExtra("goodsName");
        String comment = intent.getStringExtra("comment");
        String expressNo = intent.getStringExtra("expressNo");
        long id = intent.getLongExtra("id", 0);
        //获取返回的titlebar
        MyTitleBarFragment titleBarFragment = (MyTitleBarFragment) getSupportFragmentManager().findFragmentById(R.id.top);
        // The title bar fragment is looked up by the top container id, and its back button only
        // finishes this screen.
        titleBarFragment.addOnClickBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        whereKuaiTv.setText(comment);
        kuaidiDan.setText(expressNo);
        // The picture path from the extra is appended to the image base URL, and Picasso loads it
        // into the background image asynchronously.
        Picasso.with(this).load(App.getImgUrl() + goodsPic).into(caughtBgIcon);
        wawaName.setText(goodsName);
        //状态的设置
        getCoinNum.setText(String.valueOf(coinCount));
        tradNo.setText(tradeNo);
        ShowTools.setTitleImage(titleApp, false);
        // Status mapping: 1 gives "寄存中", 2 and 3 give "待发货", 4 and 5 give "已发货", and 6 gives
        // "已兑换". state and flag always get the same text, and the conditions test distinct
        // values, so at most one branch runs.
        if (orderState == 1) {
            state.setText("寄存中");
            flag.setText("寄存中");
        }
        if (orderState == 3 || orderState == 2) {
            state.setText("待发货");
            flag.setText("待发货");
            // The coin section is hidden only for states 2, 3 and 6. For every other state it
            // keeps the visibility set by the layout.
            coinFlag.setVisibility(View.GONE);
        }
        if (orderState == 4 || orderState == 5) {
            state.setText("已发货");
            flag.setText("已发货");
        }
        if (orderState == 6) {
            coinFlag.setVisibility(View.GONE);
            state.setText("已兑换");
            flag.setText("已兑换");
        }
        // 地址信息
        OkHttpUtils.get()
                .url(App.getUrl() + "/user/AddressList.do")
                .build()
                .execute(new MyStringCallBack(this) {
                    @Override
                    public void myOnResponse(String response) {
                        // Only result 0 counts as success. Any other code leaves the receiver and
                        // address views as they are.
                        Gson gson = new Gson();
                        AddressInfoEntity addressInfoEntity = gson.fromJson(response, AddressInfoEntity.class);
                        if (addressInfoEntity.getResult() == 0) {
                            // The loop checks every entry and never stops early, so if several
                            // entries share addressId the last one wins. With no match, nothing is
                            // set.
                            for (int i = 0; i < addressInfoEntity.getData().size(); i++) {
                                 AddressEntity address = addressInfoEntity.getData().get(i);
                                 if (address.getAddrId() == addressId ){
                                     String addrReceiver = address.getAddrReceiver();
                                     String addrTel = address.getAddrTel();
                                     // Province, city and detail are joined with no separator, so
                                     // "A", "B" and "C" display as "ABC".
                                     addressInfoTv.setText(address.getAddrProvince() + address.getAddrCity()
                                             + address.getAddrContent());
                                     zhuaNameTv.setText("姓名：" + addrReceiver);
                                     zhuaNameTel.setText("电话：" + addrTel);
                                 }
                            }
                        }
                    }
                });
    }
}
