package com.bellelor.zhuawawa.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bellelor.common.data.UserDataManager;
import com.bellelor.common.dto.AnnouncementDto;
import com.bellelor.zhuawawa.R;

/**
 * Pop-up with the announcements of the screen named by the "pos" extra, from the master info.
 */
public class AnnouncementActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement);
        // The main screen's announcements stand at pos 3; pos 1 ones show on every screen.
        int pos = "MainActivity".equals(getIntent().getStringExtra("pos")) ? 3 : 1;
        StringBuilder text = new StringBuilder();
        for (AnnouncementDto dto : UserDataManager.Instance().masterInfoEntity.getData().getAnnouncementByPos(pos)) {
            text.append(dto.getTitle()).append("\n").append(dto.getContent()).append("\n\n");
        }
        ((TextView) findViewById(R.id.noticeText)).setText(text.toString().trim());
    }

    public void close(View view) {
        finish();
    }
}
