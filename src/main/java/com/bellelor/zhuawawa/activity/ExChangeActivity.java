/*
 * Screen where the user types a code into a text field and sends it to the server to claim a
 * reward. A click on the send image does nothing but show a toast if the field is exactly empty;
 * otherwise it issues a GET to App.getUrl() plus "/user/getInvitReward.do" with the text as
 * rewardCode. The JSON reply is parsed into MasterRewardEntity: result 0 hands the reward data to
 * RewardPopActivity through its static masterRewardDto and opens it, result 1000 shows nothing,
 * and any other result toasts the server's message.
 */
package com.bellelor.zhuawawa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.bellelor.common.enumtype.ReturnResultEnum;
import com.bellelor.common.manager.MasterRewardEntity;
import com.bellelor.common.tools.MyStringCallBack;
import com.bellelor.zhuawawa.App;
import com.bellelor.zhuawawa.R;
import com.zhy.http.okhttp.OkHttpUtils;

public class ExChangeActivity extends BaseActivity {

    /**
     * Both views are only valid after setContentView in onCreate has inflated the layout that
     * holds their ids.
     */
    private EditText exchangeEt;
    private ImageView exchangeSend;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invit_code_exchange_layout);
        exchangeEt = findViewById(R.id.exchange_edit);
        exchangeSend = findViewById(R.id.exchange_send);

        exchangeSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only an exactly empty string is blocked; text of spaces alone passes this check
                // and is sent to the server unchanged.
                if (exchangeEt.getText().toString().equals("")) {
                    Toast.makeText(ExChangeActivity.this, "邀请码不能为空", Toast.LENGTH_SHORT).show();
                } else {

                    // The text is read again when the request is built, so the sent code is
                    // whatever the field holds at click time.
                    OkHttpUtils.get().url(App.getUrl()+"/user/getInvitReward.do").addParams("rewardCode", exchangeEt.getText().toString()).build().execute(new MyStringCallBack(ExChangeActivity.this) {
                        @Override
                        public void myOnResponse(String response) {
                            Gson gson = new Gson();
                            // A new Gson is made on every reply; the parsed entity carries the
                            // result code, message and reward data used below.
                            MasterRewardEntity masterRewardEntity = gson.fromJson(response, MasterRewardEntity.class);

                            if (masterRewardEntity.getResult() == 0) {
                                Intent intent = new Intent(ExChangeActivity.this, RewardPopActivity.class);
                                // The data goes into a static field rather than the Intent, so it
                                // must be set before startActivity; the next successful claim
                                // overwrites it.
                                RewardPopActivity.masterRewardDto = masterRewardEntity.getData();
                                startActivity(intent);
                            } else if(masterRewardEntity.getResult() == ReturnResultEnum.systerm_error.getId()){
                                // result 1000: no message is shown
                            } else {
                                // Any result other than 0 or 1000 shows the server-supplied
                                // message to the user.
                                Toast.makeText(ExChangeActivity.this, masterRewardEntity.getResultMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        });
    }
}
