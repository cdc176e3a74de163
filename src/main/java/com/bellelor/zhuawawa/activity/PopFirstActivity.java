/*
 * Shows one pop-up image picked by the "pos" extra, which defaults to 0. The image path comes from
 * the matching entry in the master info held by UserDataManager; it is appended to App.getImgUrl()
 * and loaded with Picasso. The master info must already be loaded before this screen starts.
 */
package com.bellelor.zhuawawa.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellelor.common.data.UserDataManager;
import com.bellelor.common.dto.MasterFirstPopDto;
import com.bellelor.zhuawawa.App;
import com.bellelor.zhuawawa.R;

import it.sephiroth.android.library.picasso.Picasso;

public class PopFirstActivity extends BaseActivity {
    @BindView(R.id.img)
    ImageView img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pop_first);
        ButterKnife.bind(this);
        int pos = getIntent().getIntExtra("pos", 0);
        MasterFirstPopDto masterFirstPopDto = UserDataManager.Instance().masterInfoEntity.getData().getMasterFirstPopDtoByPos(pos);
        Picasso.with(PopFirstActivity.this).load(App.getImgUrl() + masterFirstPopDto.getImage()).into(img);
    }
}
