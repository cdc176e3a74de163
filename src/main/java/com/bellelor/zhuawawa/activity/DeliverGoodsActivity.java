/*
 * Lets the user pay postage for a won prize and ask for it to be shipped, with coins, a mail card
 * or Alipay. getIntentData fills the fields from the launching Intent, and initData then calls
 * refresh, which picks a default payment type from the balances in UserDataManager and enables or
 * disables the pay button. initData also loads the saved addresses and wires the change-address
 * and pay clicks. The pay click sends the request that matches selectPayType; Alipay runs on a
 * worker thread and reports back through alipayHandler. A successful payment finishes both this
 * screen and CaughtInActivity.instance, while going back reopens CaughtInActivity with the same
 * extras.
 */
package com.bellelor.zhuawawa.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.bellelor.common.enumtype.StaticType;
import com.bellelor.common.alipay.PayResult;
import com.bellelor.common.callback.DataCallBack;
import com.bellelor.common.data.UserDataManager;
import com.bellelor.common.dto.AddressEntity;
import com.bellelor.common.fragment.MyTitleBarFragment;
import com.bellelor.common.manager.AddressInfoEntity;
import com.bellelor.common.manager.AliPayCreatorderEntity;
import com.bellelor.common.manager.PayEntity;
import com.bellelor.common.tools.MyStringCallBack;
import com.bellelor.common.tools.SharedPrefsUtil;
import com.bellelor.common.tools.ShowTools;
import com.bellelor.common.widget.StrokeTextView;
import com.bellelor.zhuawawa.App;
import com.bellelor.zhuawawa.R;
import com.zhy.http.okhttp.OkHttpUtils;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.Map;

public class DeliverGoodsActivity extends BaseAppCompatActivity {

    @BindView(R.id.wawa_name)
    StrokeTextView wawaName;
    @BindView(R.id.pay_or_deliver_ima)
    ImageView payOrDeliverIma;

    @BindView(R.id.change_ima)
    ImageView changeIma;

    @BindView(R.id.test_rl)
    LinearLayout testRl;

    @BindView(R.id.caught_bg_icon)
    ImageView caughtBgIcon;

    @BindView(R.id.state_icon)
    ImageView stateIcon;
    @BindView(R.id.state_bg)
    ImageView stateBg;

    @BindView(R.id.zhua_name_tv)
    StrokeTextView zhuaNameTv;
    @BindView(R.id.zhua_name_tel)
    StrokeTextView zhuaNameTel;
    @BindView(R.id.address_info_tv)
    StrokeTextView addressInfoTv;

    @BindView(R.id.card_name)
    StrokeTextView cardName;
    @BindView(R.id.carriage_tv)
    StrokeTextView carriageTv;

    @BindView(R.id.carriagename)
    StrokeTextView carriagename;

    @BindView(R.id.other_detail_label)
    StrokeTextView otherDetailLabel;
    @BindView(R.id.other_detail_edit)
    EditText otherDetailEdit;

    @BindView(R.id.select_coin)
    ImageView selectCoin;
    @BindView(R.id.select_mail_card)
    ImageView selectMailCard;
    @BindView(R.id.no_coin)
    ImageView noCoin;
    @BindView(R.id.no_mail_card)
    ImageView noMailCard;

    @BindView(R.id.mailCost)
    RelativeLayout mailCost;
    @BindView(R.id.mailcardrl)
    RelativeLayout mailcardrl;
    @BindView(R.id.my_coin)
    StrokeTextView myCoin;
    @BindView(R.id.my_mail_card)
    StrokeTextView myMailCard;
    @BindView(R.id.need_mail_card)
    StrokeTextView needMailCard;

    @BindView(R.id.winow)
    LinearLayout winow;

    @BindView(R.id.titleRL)
    RelativeLayout titleRL;
    /**
     * Address id sent as addressId with every shipping request; it stays 0 until the address list
     * loads with at least one entry, and the pay click refuses to proceed while it is 0.
     */
    private int addrId;
    /**
     * Full address text, built from province, city, area and detail in that order and shown as one
     * string.
     */
    private String address;
    private int orderState;
    private String tradeNo;

    private String goodsPic;
    private int coinCount;
    /**
     * Postage amount. When carriageType is 0 it is compared directly with the coin balance;
     * otherwise refresh shows it divided by 100 with integer division, so 1250 is shown as 12.
     */
    private int carriage;
    private String goodsName;

    /**
     * 0 娃娃币
     * 其他 人民币
     */
    private int carriageType;
    /**
     * Record id of the won item, sent as recordId and also used to look up that record's orderType
     * in UserDataManager.personalEntity.
     */
    private long id;

    /**
     * 1 娃娃币
     * 2 邮寄卡
     * 3 支付宝
     */
    private int selectPayType;

    /**
     * Created during field initialisation, so it is bound to the main thread's looper. Messages
     * posted from the Alipay worker thread therefore run here, where the toasts and finish() calls
     * are allowed. A message with what 1, sent only by payAli, is the only one handled.
     */
    @SuppressLint("HandlerLeak")
    private Handler alipayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // msg.obj is the Map returned by PayTask.payV2 in payAli, so this unchecked
                    // cast matches what is sent.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success the earlier CaughtInActivity is closed through its static
                        // instance as well, so the user does not land back on it after this screen
                        // finishes.
                        CaughtInActivity.instance.finish();
                        DeliverGoodsActivity.this.finish();
                        Toast.makeText(DeliverGoodsActivity.this, "支付成功",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(DeliverGoodsActivity.this, "支付失败",
                                Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife must bind before initData, because refresh writes to the bound views at
        // once; getIntentData must run before initData, because refresh reads carriage and
        // carriageType.
        setContentView(R.layout.deliver_layout);
        ButterKnife.bind(this);
        getIntentData();
        initData();
        // The title-bar fragment's back button is routed to back(), so it behaves the same as the
        // system back key.
        MyTitleBarFragment top = (MyTitleBarFragment) getSupportFragmentManager().findFragmentById(R.id.top);
        top.addOnClickBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeliverGoodsActivity.this.back(v);
            }
        });
    }

    private void initData() {
        refresh();

        // The image URL is the server's image prefix from App.getImgUrl() with the relative
        // goodsPic path appended.
        Picasso.with(this).load(App.getImgUrl() + goodsPic).into(caughtBgIcon);
        wawaName.setText(goodsName);


        SharedPrefsUtil.getValue("data", 0);
        /**
         * /user/AddressList.do 用户收货地址列表
         */
        OkHttpUtils
                .get()
                .url(App.getUrl() + "/user/AddressList.do")
                .build()
                .execute(new MyStringCallBack(this) {
                    @Override
                    public void myOnResponse(String response) {
                        Gson gson = new Gson();
                        AddressInfoEntity addressInfoEntity = gson.fromJson(response, AddressInfoEntity.class);

                        // The address fields are filled only when the result code is 0 and the
                        // list is non-empty. In any other case addrId keeps its earlier value,
                        // which is 0 on a fresh screen, and the pay click shows the empty-address
                        // toast.
                        if (addressInfoEntity.getResult() == 0
                                && addressInfoEntity.getData() != null
                                && !addressInfoEntity.getData().isEmpty()) {
                            // The last entry of the list is used. With three saved addresses,
                            // index 2 is chosen.
                            AddressEntity addressEntity = addressInfoEntity.getData().get(addressInfoEntity.getData().size() - 1);
                            addrId = addressEntity.getAddrId();


                            zhuaNameTv.setText("姓名：" + addressEntity.getAddrReceiver());
                            zhuaNameTel.setText("电话：" + addressEntity.getAddrTel());

                            address = addressEntity.getAddrProvince()
                                    + addressEntity.getAddrCity()
                                    + addressEntity.getAddrArea()
                                    + addressEntity.getAddrContent();
                            addressInfoTv.setText(address);
                        }
                    }
                });


        changeIma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every value needed to rebuild this screen, including the current coin balance,
                // is forwarded to AddAddressActivity. This activity is not finished here.
                Intent it = new Intent(DeliverGoodsActivity.this, AddAddressActivity.class);
                it.putExtra("orderState", orderState);
                it.putExtra("tradeNo", tradeNo);
                it.putExtra("goodsPic", goodsPic);
                it.putExtra("coinCount", coinCount);
                it.putExtra("goodsName", goodsName);
                it.putExtra("carriage", carriage);
                it.putExtra("coin", UserDataManager.Instance().getUserInfoEntity().getUser().getCoin());
                it.putExtra("id", id);
                it.putExtra("carriageType", carriageType);
                startActivity(it);
            }
        });

        /**
         * 支付
         */
        payOrDeliverIma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (addrId != 0) {
                    // The note is read once, at click time, and kept final so the nested network
                    // and dialog callbacks can capture it.
                    final String otherDetailInfo = otherDetailEdit.getText().toString();


                    // The request depends on selectPayType: 1 coins, 2 mail card, 3 Alipay. When
                    // it is 0 the click does nothing besides the address check.
                    if (selectPayType == 1) {
                        // The balance is checked again at click time rather than trusting refresh.
                        // For example, with carriage 30 and 25 coins the else branch runs and
                        // reports a shortfall of 5.
                        if (carriage <= UserDataManager.Instance().getUserInfoEntity().getUser().getCoin()) {
                            // This only shows a confirmation dialog with the current balance and
                            // the amount to deduct. The AskForMail request is sent from the
                            // dialog's solve callback, so nothing is charged until the user
                            // confirms.
                            ShowTools.customDialogCS(DeliverGoodsActivity.this,
                                    null,
                                    "提示",
                                    "我的娃娃币:" + UserDataManager.Instance().getUserInfoEntity().getUser().getCoin(),
                                    "将扣除" + carriage + "娃娃币，请确认。",
                                    StaticType.BtnType.CANCEL, StaticType.BtnType.SURE, null, new DataCallBack() {
                                        @Override
                                        public void solve(String result) {
                                            OkHttpUtils
                                                    .get()
                                                    .url(App.getUrl() + "/user/AskForMail.do")
                                                    .addParams("recordId", "" + id)
                                                    .addParams("addressId", "" + addrId)
                                                    .addParams("orderType", "" + UserDataManager.Instance().personalEntity.getByRecordId(id).getOrderType())
                                                    .addParams("otherDetailInfo", otherDetailInfo)
                                                    .build()
                                                    .execute(new MyStringCallBack(DeliverGoodsActivity.this) {
                                                        @Override
                                                        public void myOnResponse(String response) {
                                                            Gson gson = new Gson();
                                                            PayEntity payEntity = gson.fromJson(response, PayEntity.class);
                                                            // A result code of 0 counts as success:
                                                            // CaughtInActivity is closed and this screen
                                                            // finishes. Any other code shows a generic failure
                                                            // toast.
                                                            if (payEntity.getResult() == 0) {
                                                                CaughtInActivity.instance.finish();
                                                                Toast.makeText(DeliverGoodsActivity.this, "发货成功", Toast.LENGTH_SHORT).show();
                                                                DeliverGoodsActivity.this.finish();
                                                            } else {
                                                                ShowTools.toast(DeliverGoodsActivity.this, "支付失败");
                                                            }
                                                        }
                                                    });
                                        }
                                    });
                        } else {
                            // The shortfall dialog offers two actions. The first opens
                            // RechargeActivity for a result, which can lead to refresh in
                            // onActivityResult. The second opens InvitationCodeActivity and passes
                            // this screen's name as pos.
                            ShowTools.customDialogCS(DeliverGoodsActivity.this,
                                    null,
                                    "提示",
                                    "",
                                    "您的娃娃币不足，还差" +
                                            (carriage -
                                                    UserDataManager.Instance().
                                                            getUserInfoEntity().
                                                            getUser().
                                                            getCoin()) + "，可以通过以下两种方式快速获取。"
                                    ,
                                    StaticType.BtnType.RECHARGE, StaticType.BtnType.INVIT_FRIEND,
                                    new DataCallBack() {
                                        @Override
                                        public void solve(String result) {
                                            Intent it = new Intent(DeliverGoodsActivity.this, RechargeActivity.class);
                                            startActivityForResult(it, 1);
                                        }
                                    },
                                    new DataCallBack() {
                                        @Override
                                        public void solve(String result) {
                                            Intent it = new Intent(DeliverGoodsActivity.this, InvitationCodeActivity.class);
                                            it.putExtra("pos", "DeliverGoodsActivity");
                                            startActivity(it);
                                        }
                                    });
                        }
                    } else if (selectPayType == 3) {
                        // For Alipay the server builds the signed order string; it is passed
                        // unchanged to payAli, and the outcome arrives later through
                        // alipayHandler.
                        OkHttpUtils
                                .get()
                                .url(App.getUrl() + "/user/getAliPayMailOrder.do")
                                .addParams("recordId", "" + id)
                                .addParams("addressId", "" + addrId)
                                .addParams("orderType", "" + UserDataManager.Instance().personalEntity.getByRecordId(id).getOrderType())
                                .addParams("otherDetailInfo", otherDetailInfo)
                                .build()
                                .execute(new MyStringCallBack(DeliverGoodsActivity.this) {
                                    @Override
                                    public void myOnResponse(String response) {
                                        Gson gson = new Gson();
                                        AliPayCreatorderEntity aliPayCreatorderEntity = gson.fromJson(response, AliPayCreatorderEntity.class);
                                        if (aliPayCreatorderEntity.getResult() == 0) {
                                            final String data = aliPayCreatorderEntity.getData();
                                            payAli(data);
                                        } else {
                                            ShowTools.toast(DeliverGoodsActivity.this, "支付失败");
                                        }
                                    }
                                });
                    } else if (selectPayType == 2) {
                        // Mail-card shipping. On failure the server's own message is shown; the
                        // empty-string concatenation turns a null message into the text "null"
                        // instead of throwing.
                        OkHttpUtils
                                .get()
                                .url(App.getUrl() + "/user/AskForMailByMailCard.do")
                                .addParams("recordId", "" + id)
                                .addParams("addressId", "" + addrId)
                                .addParams("orderType", "" + UserDataManager.Instance().personalEntity.getByRecordId(id).getOrderType())
                                .addParams("otherDetailInfo", otherDetailInfo)
                                .build()
                                .execute(new MyStringCallBack(DeliverGoodsActivity.this) {
                                    @Override
                                    public void myOnResponse(String response) {
                                        Gson gson = new Gson();
                                        PayEntity payEntity = gson.fromJson(response, PayEntity.class);
                                        if (payEntity.getResult() == 0) {
                                            CaughtInActivity.instance.finish();
                                            ShowTools.toast(DeliverGoodsActivity.this, "发货成功");
                                            DeliverGoodsActivity.this.finish();
                                        } else {
                                            // Unlike the other two branches, this failure toast
                                            // shows the server's resultMessage rather than a fixed
                                            // text.
                                            ShowTools.toast(DeliverGoodsActivity.this, payEntity.getResultMessage() + "");
                                        }
                                    }
                                });
                    }
                } else {
                    ShowTools.toast(DeliverGoodsActivity.this, "地址不能为空");
                }
            }
        });
    }

    @SuppressLint("ResourceAsColor")
    private void refresh() {
        // Reset to 0 so that each call, including the one after a recharge, works out the default
        // again from the current balances.
        selectPayType = 0;
        boolean isCanPay = false;
        // Shipping by mail card always costs one card; this label shows the need, and myMailCard
        // shows the user's count.
        needMailCard.setText("1/");
        myMailCard.setText("" + UserDataManager.Instance().getUserInfoEntity().getUser().getPropMail1());

        // Mail cards take priority. When the user has at least one, the default becomes 2, and the
        // coin and Alipay branches below change selectPayType only if it is still 0.
        if (UserDataManager.Instance().getUserInfoEntity().getUser().getPropMail1() > 0) {
            needMailCard.setTextColor(ContextCompat.getColor(this, R.color.text_green));
            isCanPay = true;
            selectPayType = 2;
            noMailCard.setVisibility(View.GONE);
            selectMailCard.setVisibility(View.VISIBLE);
            selectMailCard.setImageResource(R.mipmap.menu_select_yes);
            selectCoin.setImageResource(R.mipmap.menu_select_no);
        } else {
            needMailCard.setTextColor(ContextCompat.getColor(this, R.color.text_red));
            noMailCard.setVisibility(View.VISIBLE);
            selectMailCard.setVisibility(View.GONE);
        }

        // carriageType 0 means postage in coins. Any other value means RMB, which is paid through
        // Alipay and is always offered.
        if (carriageType == 0) {
            carriagename.setText("邮费（娃娃币）");
            carriageTv.setText(carriage + "/");
            myCoin.setText("" + UserDataManager.Instance().getUserInfoEntity().getUser().getCoin());
            // The check is inclusive: with carriage 20 and exactly 20 coins, coins are selectable.
            if (carriage <= UserDataManager.Instance().getUserInfoEntity().getUser().getCoin()) {
                carriageTv.setTextColor(ContextCompat.getColor(this, R.color.text_green));
                selectCoin.setVisibility(View.VISIBLE);
                noCoin.setVisibility(View.GONE);
                isCanPay = true;

                if (selectPayType == 0) {
                    selectPayType = 1;
                    selectMailCard.setImageResource(R.mipmap.menu_select_no);
                    selectCoin.setImageResource(R.mipmap.menu_select_yes);
                }
            } else {
                carriageTv.setTextColor(ContextCompat.getColor(this, R.color.text_red));
                selectCoin.setVisibility(View.GONE);
                noCoin.setVisibility(View.VISIBLE);
            }
        } else {
            carriagename.setText("邮费（人民币）");
            // Integer division drops the fractional part, so 1299 is shown as 12.
            carriageTv.setText(carriage / 100 + "元");
            myCoin.setText("");

            selectCoin.setVisibility(View.VISIBLE);
            noCoin.setVisibility(View.GONE);
            isCanPay = true;

            // With no mail cards the default is Alipay (3). With mail cards the default stays 2,
            // but the same selector can still switch it to 3.
            if (selectPayType == 0) {
                selectPayType = 3;
                selectMailCard.setImageResource(R.mipmap.menu_select_no);
                selectCoin.setImageResource(R.mipmap.menu_select_yes);
            }
        }

        // The button is enabled when at least one method is usable. While it is disabled, its
        // click listener never runs.
        if (isCanPay) {
            payOrDeliverIma.setImageResource(R.mipmap.btn_zhifu_send);
            payOrDeliverIma.setEnabled(true);
        } else {
            payOrDeliverIma.setImageResource(R.mipmap.btn_zhifu_send_no);
            payOrDeliverIma.setEnabled(false);
        }
    }

    /**
     * Reopens CaughtInActivity with the same extras this screen received, then finishes. The view
     * argument is not read, which is why onBackPressed can pass null.
     */
    private void back(View view) {
        Intent it = new Intent(DeliverGoodsActivity.this, CaughtInActivity.class);
        it.putExtra("orderState", orderState);
        it.putExtra("tradeNo", tradeNo);
        it.putExtra("goodsPic", goodsPic);
        it.putExtra("coinCount", coinCount);
        it.putExtra("goodsName", goodsName);
        it.putExtra("carriage", carriage);
        it.putExtra("carriageType", carriageType);
        it.putExtra("id", id);
        startActivity(it);
        DeliverGoodsActivity.this.finish();
    }

    /**
     * Missing int and long extras default to 0, so a missing carriageType is treated as coin
     * postage and a missing carriage as free postage.
     */
    private void getIntentData() {

        Intent it = getIntent();
        tradeNo = it.getStringExtra("tradeNo");
        goodsPic = it.getStringExtra("goodsPic");
        orderState = it.getIntExtra("orderState", 0);
        coinCount = it.getIntExtra("coinCount", 0);
        carriage = it.getIntExtra("carriage", 0);
        carriageType = it.getIntExtra("carriageType", 0);
        goodsName = it.getStringExtra("goodsName");
        id = it.getLongExtra("id", 0);
    }

    @Override
    public void onBackPressed() {
        // The superclass handles the back press first; back() then starts CaughtInActivity so the
        // user returns to that screen.
        super.onBackPressed();
        back(null);
    }



    /**
     * 支付宝付款
     */
    private void payAli(final String data) {
        // PayTask.payV2 blocks while the Alipay flow runs, so it is called on a new thread. The
        // result is passed to alipayHandler instead of the UI being touched from this thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(DeliverGoodsActivity.this);
                Map<String, String> result = alipay.payV2(data, true);
                Message msg = new Message();
                // The value 1 is the only message code that alipayHandler acts on.
                msg.what = 1;
                msg.obj = result;
                alipayHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This switches on resultCode, not requestCode. Any returning activity that sets result
        // code 1 triggers refresh, which re-reads the card and coin balances from UserDataManager.
        switch (resultCode) {
            case 1:
                refresh();
                break;


            default:
                break;
        }
    }

    /**
     * Selects mail-card payment and swaps the selector images. It does not check the card count;
     * onClickNoMailCard calls it only when refresh has made the card selector visible.
     */
    public void onClickSelectMailCard(View view) {
        selectPayType = 2;
        selectMailCard.setImageResource(R.mipmap.menu_select_yes);
        selectCoin.setImageResource(R.mipmap.menu_select_no);
    }

    /**
     * refresh shows either the card selector or this no-card icon. If the selector is visible this
     * acts as a selection; otherwise it opens RechargeActivity for a result so refresh can run
     * after it returns.
     */
    public void onClickNoMailCard(View view) {
        if (selectMailCard.getVisibility() == View.VISIBLE) {
            onClickSelectMailCard(view);
        } else {
            Intent it = new Intent(this, RechargeActivity.class);
            startActivityForResult(it, 1);
        }
    }

    /**
     * The coin selector is shared by coin and Alipay payment: carriageType decides between 1 and
     * 3, matching the defaults refresh would choose.
     */
    public void onClickSelectCoin(View view) {
        if (carriageType == 0) {
            selectPayType = 1;
        } else {
            selectPayType = 3;
        }
        selectMailCard.setImageResource(R.mipmap.menu_select_no);
        selectCoin.setImageResource(R.mipmap.menu_select_yes);
    }

    /**
     * The no-coin icon is shown only for coin postage the user cannot afford. When the coin
     * selector is visible this selects it; otherwise it opens RechargeActivity for a result.
     */
    public void onClickNoCoin(View view) {
        if (selectCoin.getVisibility() == View.VISIBLE) {
            onClickSelectCoin(view);
        } else {
            Intent it = new Intent(this, RechargeActivity.class);
            startActivityForResult(it, 1);
        }
    }
}
