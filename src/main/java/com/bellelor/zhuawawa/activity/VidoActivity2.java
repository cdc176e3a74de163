package com.bellelor.zhuawawa.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import com.bellelor.zhuawawa.R;

/**
 * Plays the video of a game record, whose address is the "uri" extra.
 */
public class VidoActivity2 extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vido2);
        VideoView videoView = findViewById(R.id.videoView);
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("uri")));
        videoView.start();
    }
}
