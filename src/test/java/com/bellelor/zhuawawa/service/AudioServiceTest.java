/*
 * Checks, under Robolectric, how AudioService handles background music. Before each test, a shadow
 * media provider gives every source a length, and a create listener records each MediaPlayer that
 * is made. Each test starts the service and then checks the recorded players. One test checks
 * playing, looping and release on destroy. The other checks that no player is made when the static
 * background-sound flag is off.
 */
package com.bellelor.zhuawawa.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;

import com.bellelor.common.manager.SoundPlayUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AudioServiceTest {
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void recordThePlayers() {
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                // The arguments are a 60000 ms duration and a 0 ms preparation delay, so a
                // prepared player is ready at once.
                return new ShadowMediaPlayer.MediaInfo(60000, 0);
            }
        });
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            @Override
            public void onCreate(MediaPlayer player, ShadowMediaPlayer shadow) {
                // JUnit builds a new instance for each test, so this list holds only that test's
                // players.
                players.add(player);
            }
        });
    }

    @Test
    public void theMusicLoopsFromStartToStop() {
        // WaitLiveActivity starts the service in onCreate and again in onResume, and stops it in onStop.
        ServiceController<AudioService> service = Robolectric.buildService(AudioService.class).create().startCommand(0, 1);
        service.startCommand(0, 2);
        // Exactly one player means the second start command reused the first player and did not
        // make another.
        assertEquals(1, players.size());
        assertTrue(players.get(0).isPlaying());
        assertTrue(players.get(0).isLooping());
        service.destroy();
        // A MediaPlayer reaches END only through release(), so destroying the service must release
        // it.
        assertEquals(ShadowMediaPlayer.State.END, Shadows.shadowOf(players.get(0)).getState());
    }

    @Test
    public void noMusicWhenThePlayerSwitchedItOff() {
        SoundPlayUtils.isPlayBackground = false;
        try {
            Robolectric.buildService(AudioService.class).create().startCommand(0, 1);
            assertTrue(players.isEmpty());
        } finally {
            // The flag is static, so it is reset in finally to keep it from leaking into later
            // tests.
            SoundPlayUtils.isPlayBackground = true;
        }
    }
}
