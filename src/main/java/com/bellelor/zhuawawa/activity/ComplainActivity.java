/*
 * Shows one game record passed as JSON in the "pts" extra: the goods picture and name, the
 * creation time, the result text and the record id, plus a complaint notice from the system
 * variables. From here the user can open the record's video or start a complaint. A complaint is
 * allowed only for failed records that have not been complained about yet. The parsed record is
 * kept in dto so the click handlers can read it after onCreate.
 */
package com.bellelor.zhuawawa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bellelor.common.enumtype.StaticType;
import com.bellelor.common.data.UserDataManager;
import com.bellelor.common.fragment.MyTitleBarFragment;
import com.bellelor.common.manager.GameRecordEntity;
import com.bellelor.common.tools.ShowTools;
import com.bellelor.zhuawawa.App;
import com.bellelor.zhuawawa.R;

import it.sephiroth.android.library.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ComplainActivity extends BaseAppCompatActivity {
    /**
     * Holds the most recently created instance, assigned in onCreate. Nothing in this class ever
     * clears it.
     */
    public static ComplainActivity me;
    private ImageView head;
    private TextView name;
    private TextView time;
    private TextView result;
    private TextView code;
    private TextView complainNotice;
    @BindView(R.id.title_app)
    ImageView titleApp;
    /**
     * The record parsed in onCreate. Both click handlers read it and assume it is non-null.
     */
    GameRecordEntity.DataEntity.UserGameRecordDto dto = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.complain_layouts);
        ButterKnife.bind(this);
        me = this;
        // Only titleApp is bound by annotation. These views are found by id, which works only
        // because setContentView has already run.
        head = findViewById(R.id.head);
        name = findViewById(R.id.name);
        time = findViewById(R.id.time);
        result = findViewById(R.id.result);
        code = findViewById(R.id.code);
        complainNotice = findViewById(R.id.textView4);
        ShowTools.setTitleImage(titleApp, false);

        Intent intent = getIntent();
        String pts = intent.getStringExtra("pts");
        Gson gson = new Gson();
        // Gson builds the record from the extra. Everything below reads it without a null check,
        // so the extra must hold a record.
        dto = gson.fromJson(pts, GameRecordEntity.DataEntity.UserGameRecordDto.class);

        // The complaint notice is HTML text from the shared system variables, rendered through
        // ShowTools.fromHTml.
        complainNotice.setText(ShowTools.fromHTml(UserDataManager.Instance().systemVariableDto.getComplainStr()));
        Picasso.with(this).load(App.getImgUrl() + dto.getGoodsPic()).into(head);

        name.setText(dto.getGoodsName());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // createTime is treated as epoch milliseconds and shown in local time as year-month-day
        // and 24-hour time.
        time.setText(formatter.format(new Date(dto.getCreateTime())));
        // Result 1 counts as success, and any other value is shown as a failure.
        if (dto.getResult() == StaticType.GameRecordResult.SUCESS) {
            result.setText("游戏成功");
        } else {
            result.setText("游戏失败");
        }
        code.setText(dto.getId() + "");

        //获取返回的titlebar
        MyTitleBarFragment titleBarFragment= (MyTitleBarFragment) getSupportFragmentManager().findFragmentById(R.id.top);
        titleBarFragment.addOnClickBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Complaint rules are checked in this order: a successful record is refused, then any non-zero
     * complainState means a complaint was already made, and only otherwise does the commit screen
     * open with the record id as "recordId".
     */
    public void onCompainClick(View view){
        if(dto.getResult()==StaticType.GameRecordResult.SUCESS){
            ShowTools.toast(this,"成功记录不能申述!");
        }else if (dto.getComplainState()!=StaticType.ComplainState.NO){
            ShowTools.toast(this,"已申诉过");
        }else {
            Intent intent = new Intent(this, ComplainCommitActivity.class);
            intent.putExtra("recordId", dto.getId());
            startActivity(intent);
        }
    }

    @OnClick(R.id.see_vod)
    public void playvideo(View view) {

        // A null or empty video URL stops here with a toast, so the player is never started
        // without a uri.
        if (dto.getAodianyunUrl() == null || dto.getAodianyunUrl().equals("")) {
            ShowTools.toast(this,"此记录无视频");
            return;
        }

        // Starting the player is wrapped so that a failed launch shows a toast instead of crashing
        // the screen.
        try {
            Intent intent = new Intent(this, VidoActivity2.class);
            intent.putExtra("uri", dto.getAodianyunUrl());
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ShowTools.toast(this,"播放视频失败");
        }
    }
    public void  back(View view){
        finish();
    }
}
