/*
 * Lets the user file a complaint about one record by picking reasons from a grid and typing extra
 * text. The reason list is cached in UserDataManager: it is fetched from the server only when that
 * cache is empty, and otherwise the grid adapter is built at once from it. commitClick gathers the
 * selected reasons and the typed text into one list and sends it as a JSON array together with the
 * record id. Once the server answers, this screen and the complaint screen held in
 * ComplainActivity.me are both closed, whatever the result.
 */
package com.bellelor.zhuawawa.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.larksmart7618.sdk.communication.tools.commen.ToastTools;
import com.bellelor.common.enumtype.ReturnResultEnum;
import com.bellelor.common.adapter.ComplainCommitAdapter2;
import com.bellelor.common.data.UserDataManager;
import com.bellelor.common.entity.MasterComplainEntity;
import com.bellelor.common.manager.EntityBase;
import com.bellelor.common.tools.MyStringCallBack;
import com.bellelor.common.tools.ShowTools;
import com.bellelor.common.widget.MyGridView;
import com.bellelor.zhuawawa.App;
import com.bellelor.zhuawawa.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class ComplainCommitActivity extends BaseActivity{

    @BindView(R.id.relativeLayout7)
    RelativeLayout relativeLayout7;
    @BindView(R.id.edit_reason)
    EditText editReason;
    /**
     * Looked up with findViewById in onCreate rather than bound by ButterKnife, so it is set only
     * after setContentView.
     */
    MyGridView lv;

    /**
     * Sent with the complaint as the recordId parameter, and handed to GameRecordActivity on
     * success; it is 0 when the intent carries no such extra.
     */
    int recordId;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.complain_commit_layouts);
        ButterKnife.bind(this);
        lv = findViewById(R.id.lv);
        recordId = getIntent().getIntExtra("recordId",0);
        // Pans the window instead of resizing it and opens the keyboard on entry, so the reason
        // field can be typed into straight away.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        if(UserDataManager.Instance().isEmpty(UserDataManager.Instance().masterComplainDtos))
        {
            OkHttpUtils.get().url(App.getUrl()+"/master/masterComplainDtos.do").build()
                    .execute(new MyStringCallBack(ComplainCommitActivity.this)
                    {

                        @Override
                        public void myOnResponse(String response) {
                            Gson gson = new Gson();
                            MasterComplainEntity entity = gson.fromJson(response,MasterComplainEntity.class);
                            // A result of 0 stores the list in the shared cache, so later openings
                            // skip this request, and only then builds the adapter.
                            if( entity.getResult()== 0 ){
                                UserDataManager.Instance().masterComplainDtos = entity.getData();
                                complainCommitAdapter =new ComplainCommitAdapter2(UserDataManager.Instance().masterComplainDtos,ComplainCommitActivity.this,lv);
                                lv.setAdapter(complainCommitAdapter);
                            }
                            else if(entity.getResult()!= ReturnResultEnum.systerm_error.getId()){
                                ToastTools.short_Toast(ComplainCommitActivity.this,entity.getResultMessage());
                            }
                        }
                    });
        }
        else {
            complainCommitAdapter =new ComplainCommitAdapter2(UserDataManager.Instance().masterComplainDtos,ComplainCommitActivity.this,lv);
            lv.setAdapter(complainCommitAdapter);
        }
    }

    @OnClick(R.id.relativeLayout7)
    public void back(View view) {
        finish();
    }
    /**
     * Stays null until the reason list is available, which is why commitClick checks it before
     * reading selections.
     */
    ComplainCommitAdapter2 complainCommitAdapter = null;
    /**
     * A tap before the reasons have loaded sends the typed text alone.
     */
    public void commitClick(View view) {
        Gson gson=new Gson();
        List<String> list=new ArrayList<>();
        if (complainCommitAdapter != null) {
            list.addAll(complainCommitAdapter.getSelectString());
        }
        // Empty text adds nothing; for example two selected reasons plus the text "late" give a
        // three-item list, serialized by Gson as a JSON array of three strings.
        if(!editReason.getText().toString().equals("")){
            list.add(editReason.getText().toString());
        }
        // The whole list travels as one "context" parameter, and the int record id is turned into
        // a string for the query.
        OkHttpUtils.get().url(App.getUrl() + "/user/Complain.do").addParams("recordId",recordId+"").addParams("context",gson.toJson(list)).build()
                .execute(new MyStringCallBack(ComplainCommitActivity.this) {
                    @Override
                    public void myOnResponse(String response) {
                        Gson gson = new Gson();
                        EntityBase entityBase = gson.fromJson(response,EntityBase.class);
                        if (entityBase.getResult() == 0) {
                            ShowTools.toast(ComplainCommitActivity.this,"提交成功");
                            // Marks the record as complained in the game record screen through its
                            // static instance, while that screen is open.
                            if (GameRecordActivity.me != null) {
                                GameRecordActivity.me.setComplained(recordId);
                            }
                        }else if(entityBase.getResult() != ReturnResultEnum.systerm_error.getId())
                        {
                            ShowTools.toast(ComplainCommitActivity.this,entityBase.getResultMessage());
                        }
                        // Both screens close after any response, success or failure, so the user
                        // returns past the complaint flow.
                        ComplainActivity.me.finish();
                        ComplainCommitActivity.this.finish();
                    }
                });

    }
}
