package com.bellelor.zhuawawa.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.bellelor.common.manager.SoundPlayUtils;
import com.bellelor.zhuawawa.R;

/**
 * Plays the room's background sound (the clip up, SoundPlayUtils' background sound) in a loop
 * while the waiting room or the game room is visible, unless the player switched background sound
 * off.
 */
public class AudioService extends Service {
    private MediaPlayer player;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (player == null && SoundPlayUtils.isPlayBackground) {
            // create gives null when the clip cannot be opened
            player = MediaPlayer.create(this, R.raw.up);
            if (player != null) {
                player.setLooping(true);
                player.start();
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
