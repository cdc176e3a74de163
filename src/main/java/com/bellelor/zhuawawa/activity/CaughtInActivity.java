/*
 * Shows one prize record passed in through the intent, with its picture, name, trade number, coin
 * value and status. It offers two actions: exchanging the prize for coins or moving on to shipping
 * it. onCreate reads the extras into fields, fills the views and starts an asynchronous
 * address-list request whose only effect is setting size. onClick then uses those fields. The
 * exchange path confirms and calls the server, while the shipping path picks the delivery screen
 * or the add-address screen depending on size and forwards the same extras to either.
 */
package com.bellelor.zhuawawa.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bellelor.common.callback.DataCallBack;
import com.bellelor.common.data.UserDataManager;
import com.bellelor.common.fragment.MyTitleBarFragment;
import com.bellelor.common.manager.CoinEntity;
import com.bellelor.common.manager.UserAdressEntity;
import com.bellelor.common.tools.MyStringCallBack;
import com.bellelor.common.tools.ShowTools;
import com.bellelor.common.widget.StrokeTextView;
import com.bellelor.zhuawawa.App;
import com.bellelor.zhuawawa.R;
import com.zhy.http.okhttp.OkHttpUtils;

import it.sephiroth.android.library.picasso.Picasso;

public class CaughtInActivity extends BaseAppCompatActivity {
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
    @BindView(R.id.test_one)
    StrokeTextView testOne;
    @BindView(R.id.change_ima)
    ImageView changeIma;
    @BindView(R.id.mailtip)
    StrokeTextView mailtip;
    @BindView(R.id.mailtip2)
    StrokeTextView mailtip2;
    @BindView(R.id.post_ima)
    ImageView postIma;
    @BindView(R.id.titleRL)
    RelativeLayout titleRL;
    @BindView(R.id.winow)
    LinearLayout winow;
    @BindView(R.id.get_coin_num)
    StrokeTextView getCoinNum;
    @BindView(R.id.title_app)
    ImageView titleApp;
    /**
     * Values read from the intent in onCreate. Missing extras leave the strings null and the
     * numbers 0.
     */
    private String tradeNo;
    private String goodsPic;
    private int orderState;
    private int coinCount;
    private String goodsName;
    private long id;
    /**
     * Holds the most recently created instance, set in onCreate, so other classes can reach it
     * through the class.
     */
    public static Activity  instance=null;
    // number of saved addresses, filled in asynchronously
    private int size;
    /**
     * Extra values read from the intent and only forwarded unchanged to the next screen; this
     * class uses them for nothing else.
     */
    private int carriage,carriageType,coinBi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.caught_in_layout);
        ButterKnife.bind(this);
        instance=this;

        Intent intent = getIntent();
        tradeNo = intent.getStringExtra("tradeNo");
        goodsPic = intent.getStringExtra("goodsPic");
        orderState = intent.getIntExtra("orderState", 0);
        coinCount = intent.getIntExtra("coinCount", 0);
        carriage=intent.getIntExtra("carriage",0);
        carriageType=intent.getIntExtra("carriageType",0);
        coinBi=intent.getIntExtra("coin",0);
        goodsName = intent.getStringExtra("goodsName");
        // A missing id extra gives 0, which is then sent as recordId in the exchange request.
        id = intent.getLongExtra("id", 0);

        //设置标题信息
        ShowTools.setTitleImage(titleApp, false);
        MyTitleBarFragment top = (MyTitleBarFragment) getSupportFragmentManager().findFragmentById(R.id.top);
        // The title bar's back action just finishes this screen.
        top.addOnClickBack(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mailtip.setText(UserDataManager.Instance().systemVariableDto.getMailtip());
        mailtip2.setText(UserDataManager.Instance().systemVariableDto.getMailtip2());
        // The picture URL is the image base URL, a slash and the goodsPic extra.
        Picasso.with(this).load(App.getImgUrl()+"/"+goodsPic).into(caughtBgIcon);
        wawaName.setText(goodsName);
        getCoinNum.setText(String.valueOf(coinCount));
        tradNo.setText(tradeNo);
        // The exchange button shows only when the prize is worth coins. With coinCount 0 it is
        // gone and cannot be tapped.
        if (coinCount == 0) {
            changeIma.setVisibility(View.GONE);
        } else {
            changeIma.setVisibility(View.VISIBLE);
        }
        // The address count arrives later. Until a response with result 0 comes back, size stays
        // 0, so an early tap on the post button opens the add-address screen even if addresses
        // exist. Any other result also leaves size at 0.
        OkHttpUtils.get().url(App.getUrl()+"/user/AddressList.do").build().execute(new MyStringCallBack(this) {
            @Override
            public void myOnResponse(String response) {
                Gson gson = new Gson();
                UserAdressEntity userEntity = gson.fromJson(response, UserAdressEntity.class);
                if (userEntity.getResult() == 0) {
                    size = userEntity.getData().size();
                }
            }
        });
        // Only status codes 1, 3, 4 and 6 set a label. Any other code, including the default 0,
        // keeps whatever text the layout gives.
        if(orderState==1){
            state.setText("寄存中");
        }
        if(orderState==3){
            state.setText("待发货");
        }
        if(orderState==4){
            state.setText("已发货");
        }
        if(orderState==6){
            state.setText("已兑换");
        }
    }


    @OnClick({R.id.change_ima, R.id.post_ima})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.change_ima:

                // The exchange request is sent from the dialog's callback rather than straight
                // away, so the tap alone changes nothing.
                ShowTools.alertCS(this, "娃娃即将兑换成娃娃币，您确定吗？", null, new DataCallBack() {
                    @Override
                    public void solve(String result) {
                        // The order type is looked up from the cached personal data by the same
                        // record id that is sent as recordId.
                        OkHttpUtils.get().url(App.getUrl() + "/user/Baby2Coin.do").addParams("recordId", "" + id).addParams("orderType", "" + UserDataManager.Instance().personalEntity.getByRecordId(id).getOrderType()).build().execute(new MyStringCallBack(CaughtInActivity.this) {
                            @Override
                            public void myOnResponse(String response) {
                                Gson gson = new Gson();
                                CoinEntity coinDto = gson.fromJson(response, CoinEntity.class);
                                // On result 0 the toast shows the coin value this screen was
                                // opened with, e.g. coinCount 30 gives a +30 message, and then the
                                // screen closes. Any other result leaves the screen open with no
                                // message from this code.
                                if (coinDto.getResult() == 0) {
                                    Toast toast = Toast.makeText(CaughtInActivity.this, "兑换成功 娃娃币+" + coinCount, Toast.LENGTH_LONG);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                    finish();
                                }
                            }
                        });
                    }
                });
                break;
            case R.id.post_ima:
                // With at least one address, the delivery screen opens and this one finishes. With
                // none, the add-address screen opens on top and this screen stays underneath. Both
                // intents carry the same nine extras.
                if (size > 0) {
                    Intent intent = new Intent(this, DeliverGoodsActivity.class);
                    intent.putExtra("orderState", orderState);
                    intent.putExtra("tradeNo", tradeNo);
                    intent.putExtra("goodsPic", goodsPic);
                    intent.putExtra("coinCount", coinCount);
                    intent.putExtra("goodsName", goodsName);
                    intent.putExtra("carriage",carriage);
                    intent.putExtra("carriageType",carriageType);
                    intent.putExtra("coin",coinBi);
                    intent.putExtra("id", id);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(this, AddAddressActivity.class);
                    intent.putExtra("orderState", orderState);
                    intent.putExtra("tradeNo", tradeNo);
                    intent.putExtra("goodsPic", goodsPic);
                    intent.putExtra("coinCount", coinCount);
                    intent.putExtra("goodsName", goodsName);
                    intent.putExtra("carriage",carriage);
                    intent.putExtra("carriageType",carriageType);
                    intent.putExtra("coin",coinBi);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }
}
