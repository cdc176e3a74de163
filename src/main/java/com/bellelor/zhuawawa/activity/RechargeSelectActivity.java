/*
 * Lets the user pay for one recharge item with Alipay or WeChat Pay. Each button sends a
 * createorder request carrying the channel id, the masterRechargeId from the intent, currencyType
 * 1 and the package name. A result of 0 means the response's data can be handed to the payment
 * SDK. Alipay's payV2 blocks, so it runs on a worker thread, and its result reaches alipayHandler
 * on the main thread, which reports the outcome and then always closes the screen with result 1.
 * The WeChat path only launches WXTools.myWXPay and leaves this screen open.
 */
package com.bellelor.zhuawawa.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.bellelor.common.alipay.PayResult;
import com.bellelor.common.entity.WeiXinOrderEntity;
import com.bellelor.common.enumtype.RechargeEType;
import com.bellelor.common.manager.AliPayCreatorderEntity;
import com.bellelor.common.tools.MyStringCallBack;
import com.bellelor.common.tools.RequestTools;
import com.bellelor.zhuawawa.App;
import com.bellelor.zhuawawa.R;
import com.bellelor.zhuawawa.wxapi.WXTools;
import com.bellelor.zhuawawa.wxapi.WxInfo;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

public class RechargeSelectActivity extends BaseActivity {
    /**
     * The initial -1 is always overwritten in onCreate, with 0 when the intent carries no
     * masterRechargeId extra.
     */
    private int masterRechargeId = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        setContentView(R.layout.recharge_selelct_pop_layout);
        masterRechargeId = intent.getIntExtra("masterRechargeId", 0);
         ImageView ali = findViewById(R.id.ali);
        ImageView wx = findViewById(R.id.wx);
        ali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rechargeData(masterRechargeId);
            }
        });
         wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                weixinRechargeData(masterRechargeId);
            }
        });
        MobclickAgent.onEvent(RechargeSelectActivity.this, "ChargeWay");
    }

    /**
     * For Alipay, the response's data field is already the order string, so it is passed unchanged
     * to payAli.
     */
    private void rechargeData(int id) {
        OkHttpUtils.get().url(App.getUrl() + "/recharge/createorder.do")
                .addParams("cId", "" + RechargeEType.ChannelEnum.ali.getId())
                .addParams("rechargeId", "" + id)
                .addParams("currencyType", "1")
                .addParams("appPakage", ""+getPackageName())
                .build().execute(new MyStringCallBack(RechargeSelectActivity.this) {
            @Override
            public void myOnResponse(String response) {
                Gson gson = new Gson();
                AliPayCreatorderEntity entity = gson.fromJson(response, AliPayCreatorderEntity.class);
                Log.d("支付结果","entity.getResult():"+entity.getResult());
                // A non-zero result only logs; the user sees no message and the screen stays open.
                if (entity.getResult() == 0) {
                    String data = entity.getData();
                    payAli(data);
                }
            }
        });
    }

    private void weixinRechargeData(int id) {
        OkHttpUtils.get().url(App.getUrl() + "/recharge/createorder.do")
                .addParams("cId", "" + RechargeEType.ChannelEnum.weixin.getId())
                .addParams("rechargeId", "" + id)
                .addParams("currencyType", "1")
                .addParams("appPakage", ""+getPackageName())
                .build().execute(new MyStringCallBack(RechargeSelectActivity.this) {
            @Override
            public void myOnResponse(String response) {
                Gson gson = new Gson();
                WeiXinOrderEntity entity = gson.fromJson(response, WeiXinOrderEntity.class);
                Log.d("支付结果","entity.getResult():"+entity.getResult());
                if (entity.getResult() == 0) {
                    // WeChat's data field is itself a JSON string, so it is parsed a second time
                    // into WxInfo before launching the payment.
                    WxInfo data = gson.fromJson(entity.getData(), WxInfo.class);
                    WXTools.myWXPay(RechargeSelectActivity.this, data);
                }
            }
        });
    }

    /**
     * payV2 blocks until the user finishes or leaves the Alipay flow, so it runs on a new thread
     * rather than the main thread.
     */
    private void payAli(String data) {
        final String orderInfo = data;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeSelectActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                // The result map goes through alipayHandler, so the toasts, setResult and finish
                // run on the main thread instead of this worker thread.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                alipayHandler.sendMessage(msg);
                // The ChargeBegin event is logged only after payV2 returns, so it arrives after
                // the message for alipayHandler has already been sent.
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("type", "Ali");
                MobclickAgent.onEvent(RechargeSelectActivity.this, "ChargeBegin", map);//开始支付
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The Handler is built when the activity is constructed on the main thread, so handleMessage
     * runs there. Only what == 1 is acted on.
     */
    @SuppressLint("HandlerLeak")
    private Handler alipayHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String result=payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Log.d("xx", "res" + resultStatus);
                    if (TextUtils.equals(resultStatus, "9000")) {// 判断resultStatus 为9000则代表支付成功
                        RequestTools.requestUserInfo(RechargeSelectActivity.this, null);
                        Toast.makeText(RechargeSelectActivity.this, "支付成功", Toast.LENGTH_LONG).show();
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("type", "Ali");
                        MobclickAgent.onEvent(RechargeSelectActivity.this, "ChargeSuccess", map);//成功
                        RequestTools.requestUserInfo(RechargeSelectActivity.this, null);
                    } else {
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("type", "Ali");
                        // The failure event carries the whole PayResult text, so the status and
                        // any message from the SDK reach analytics.
                        map.put("result", "ali fail result=" + payResult.toString());
                        MobclickAgent.onEvent(RechargeSelectActivity.this, "ChargeFail", map);//失败
                        Toast.makeText(RechargeSelectActivity.this, "支付失败", Toast.LENGTH_LONG).show();
                    }
                    // This runs after both success and failure, so RechargeActivity always
                    // receives result 1 and closes as well.
                    closeResult();
                }
                break;
                default:
                    break;
            }
        }
    };

    /**
     * Result 1 is the only code RechargeActivity.onActivityResult reacts to; it forwards that code
     * and finishes too.
     */
    public void closeResult() {
        setResult(1);
        finish();
    }
}
