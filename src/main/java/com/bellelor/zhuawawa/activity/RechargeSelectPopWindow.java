/*
 * Shows the payment-method popup for one recharge tier and starts the payment. Tapping the ali or
 * wx image requests an order for the tier id from createorder.do, with that channel's id. If the
 * response has result 0, the returned data goes either to the Alipay SDK's PayTask on a background
 * thread or, parsed as WxInfo, to WXTools.myWXPay. The Alipay outcome returns through
 * alipayHandler. On status "9000" it refreshes user info through the stored callBack, shows a
 * toast and closes both popups; on any other status it shows a failure toast. Every rechargePop
 * call overwrites fatherActivity, callBack and masterRechargeId.
 */
package com.bellelor.zhuawawa.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.bellelor.zhuawawa.App;
import com.bellelor.zhuawawa.R;
import com.bellelor.common.alipay.PayResult;
import com.bellelor.common.callback.DataCallBack;
import com.bellelor.common.entity.WeiXinOrderEntity;
import com.bellelor.common.enumtype.RechargeEType;
import com.bellelor.common.manager.AliPayCreatorderEntity;
import com.bellelor.common.tools.MyStringCallBack;
import com.bellelor.common.tools.RequestTools;
import com.bellelor.common.tools.ShowTools;
import com.bellelor.zhuawawa.wxapi.WXTools;
import com.bellelor.zhuawawa.wxapi.WxInfo;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

public class RechargeSelectPopWindow {
    private PopupWindow popupWindow;
    private Activity fatherActivity;
    /**
     * Starts at -1 and is replaced on each rechargePop; the click handlers use the captured copy
     * mid instead of this field.
     */
    private int masterRechargeId = -1;
    /**
     * Public, and read by alipayHandler once a payment finishes; in this code only the Alipay path
     * uses it.
     */
    public DataCallBack callBack;
    public void rechargePop(Activity ctx, final ViewGroup backGround, final int masterRechargeId, final DataCallBack callBack) {
        this.fatherActivity = ctx;
        this.callBack = callBack;
        this.masterRechargeId = masterRechargeId;
        View rechargeselect = LayoutInflater.from(fatherActivity).inflate(R.layout.recharge_selelct_pop_layout, null, false);
        int screenWidth = ShowTools.getScreenWidth(ctx);
        int screenHeight = ShowTools.getScreenHeight(ctx);
        // Covers the whole screen, using the pixel sizes from ShowTools.
        popupWindow = new PopupWindow(rechargeselect, screenWidth, screenHeight, true);
        popupWindow.setFocusable(false);
        popupWindow.showAtLocation(backGround, Gravity.CENTER, 0, 0);
        ImageView ali = rechargeselect.findViewById(R.id.ali);
        ImageView wx = rechargeselect.findViewById(R.id.wx);
        ImageView cancel = rechargeselect.findViewById(R.id.cancel);
        // A final local copy, so each listener keeps the tier id it was created with.
        final int mid = masterRechargeId;
        ali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rechargeData(mid);
            }
        });
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weixinRechargeData(mid);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses only this popup; the recharge popup below stays open and the
                // background stays dimmed.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            }
        });
    }

    /**
     * Uses the Alipay channel id with a fixed currencyType of 1. A response whose result is not 0
     * is only logged and gives the user no message.
     */
    private void rechargeData(int id) {
        OkHttpUtils
                .get()
                .url(App.getUrl() + "/recharge/createorder.do?cId=" +
                        RechargeEType.ChannelEnum.ali.getId()+
                        "&rechargeId="+id+"&currencyType=1")
                .build()
                .execute(new MyStringCallBack(fatherActivity) {
                    @Override
                    public void myOnResponse(String response) {
                        Gson gson = new Gson();
                        AliPayCreatorderEntity entity = gson.fromJson(response, AliPayCreatorderEntity.class);
                        Log.d("支付结果","entity.getResult():"+entity.getResult());
                        if(entity.getResult()==0){
                            String data=entity.getData();
                            // The order data from the server is passed unchanged to payAli as the
                            // order string for PayTask.
                            payAli(data);

                        }
                    }
                });
    }

    /**
     * Uses the WeChat channel id. The data field is itself a JSON string, parsed a second time
     * into WxInfo. This path never reaches alipayHandler, so this class does not see its outcome.
     */
    private void weixinRechargeData(int id){
        OkHttpUtils
                .get()
                .url(App.getUrl() + "/recharge/createorder.do?cId=" +
                        RechargeEType.ChannelEnum.weixin.getId()+
                        "&rechargeId="+id+"&currencyType=1")
                .build()
                .execute(new MyStringCallBack(fatherActivity) {
                    @Override
                    public void myOnResponse(String response) {
                        Gson gson = new Gson();
                        WeiXinOrderEntity entity = gson.fromJson(response, WeiXinOrderEntity.class);
                        Log.d("支付结果","entity.getResult():"+entity.getResult());
                        if(entity.getResult()==0){
                            WxInfo wxInfo = gson.fromJson(entity.getData(), WxInfo.class);
                            WXTools.myWXPay(fatherActivity,wxInfo);
                        }
                    }
                });
    }

    /**
     * A Handler built with no arguments binds to the Looper of the thread that constructs this
     * object, so results posted from the pay thread are handled on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler alipayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Only what == 1 is handled, the value payAli sets on its message.
                case 1:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /*对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。*/
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    Log.d("xx","res"+resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Order on success: refresh user info through callBack, show the toast,
                        // then close the recharge popup, which also calls close on this one.
                        RequestTools.requestUserInfo(fatherActivity,callBack);
                        Toast.makeText(fatherActivity, "支付成功", Toast.LENGTH_LONG).show();
                        RechargePopWindow.Instance().closeAll();
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(fatherActivity, "支付失败", Toast.LENGTH_LONG).show();
                    }
                    // Runs in both branches. After a success closeAll has already cleared
                    // popupWindow, so this call then does nothing.
                    close();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * payV2 blocks until the payment ends, so it runs on a new thread; each tap on the ali button
     * that gets an order starts another thread.
     */
    private void payAli(final String data){
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(fatherActivity);
                Map<String, String> result = alipay.payV2(data, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                // Hands the result map to alipayHandler, whose thread owns the popups and can show
                // toasts.
                alipayHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The isShowing check and the clearing of the field make repeated calls harmless, which
     * closeAll and the handler both depend on.
     */
    public void close() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }
}
