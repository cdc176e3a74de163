/*
 * Stand-in for cn.nodemedia.NodePlayer (the live video player, not served here); not the vendor's
 * code. It decodes no stream and draws nothing: it reports its events to the delegate on the main
 * thread, 1000 "connecting" and 1001 "connected" on startPlay, 1004 "stopped" on stopPlay.
 */
package cn.nodemedia;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

public class NodePlayer {

    public static final int UIViewContentModeScaleAspectFill = 1;

    private NodePlayerDelegate delegate;

    public NodePlayer(Context context) {
    }

    public void setDelegate(NodePlayerDelegate delegate) {
        this.delegate = delegate;
    }

    public void setSurfaceView(SurfaceView surfaceView, int contentMode) {
    }

    public void setBufferTime(int bufferTime) {
    }

    public void setMaxBufferTime(int maxBufferTime) {
    }

    public void startPlay(String url) {
        event(1000, "connecting " + url);
        event(1001, "connected " + url);
    }

    public void stopPlay() {
        event(1004, "stopped");
    }

    public void deInit() {
        delegate = null;
    }

    private void event(final int event, final String msg) {
        final NodePlayerDelegate d = delegate;
        if (d != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    d.onEventCallback(NodePlayer.this, event, msg);
                }
            });
        }
    }
}
