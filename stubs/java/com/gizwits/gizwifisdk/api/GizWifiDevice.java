/*
 * Stand-in for com.gizwits.gizwifisdk.api.GizWifiDevice (the claw machine, not served here); not
 * the vendor's code. A bound claw machine; once subscribed (setSubscribe(..., true)) it takes the
 * commands of write(data, sn):
 * - "direction" → "up", "down", "left" or "right": the claw moves that way (up is away from the
 *   player, right is to the player's right) at 50 steps a second inside the machine, 0 to 100
 *   steps each way from its home corner (0, 0), until the next command; "stop" stops it.
 * - "catch" → Integer 0..100, the grab strength in percent: the claw stops and grabs, then about a
 *   second later reports to its listener didReceiveData(GIZ_SDK_SUCCESS, device, report, sn) on
 *   the main thread, with report "result" → Integer 1 (won) or 0 (lost), "x" and "y" → Integer,
 *   where it grabbed, and goes home. The strength is the chance to win: 100 always wins, 0 never.
 * Commands while it grabs are ignored; a command before the subscription is answered, on the main
 * thread, with didReceiveData(GIZ_SDK_DEVICE_NOT_SUBSCRIBED, device, an empty map, sn).
 */
package com.gizwits.gizwifisdk.api;

import android.os.SystemClock;

import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.gizwits.gizwifisdk.listener.GizWifiDeviceListener;

import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public class GizWifiDevice {

    private static final int SIZE = 100;
    private static final int STEPS_PER_SECOND = 50;

    private final String did;
    final String productKey;
    private boolean subscribed;
    private GizWifiDeviceListener listener;
    private boolean grabbing;
    private int x;
    private int y;
    private String direction = "stop";
    private long movingSince;

    GizWifiDevice(String did, String productKey) {
        this.did = did;
        this.productKey = productKey;
    }

    public String getDid() {
        return did;
    }

    public void setSubscribe(String productSecret, boolean subscribed) {
        this.subscribed = subscribed;
    }

    public void setListener(GizWifiDeviceListener listener) {
        this.listener = listener;
    }

    public void write(ConcurrentHashMap<String, Object> data, final int sn) {
        if (!subscribed) {
            GizWifiSDK.post(new Runnable() {
                @Override
                public void run() {
                    report(GizWifiErrorCode.GIZ_SDK_DEVICE_NOT_SUBSCRIBED, new ConcurrentHashMap<String, Object>(), sn);
                }
            }, 0);
            return;
        }
        if (grabbing) {
            return;
        }
        move();
        if (data.containsKey("direction")) {
            direction = String.valueOf(data.get("direction"));
        }
        if (data.containsKey("catch")) {
            direction = "stop";
            grabbing = true;
            final int strength = ((Number) data.get("catch")).intValue();
            GizWifiSDK.post(new Runnable() {
                @Override
                public void run() {
                    ConcurrentHashMap<String, Object> result = new ConcurrentHashMap<>();
                    result.put("result", new Random().nextInt(100) < strength ? 1 : 0);
                    result.put("x", x);
                    result.put("y", y);
                    x = 0;
                    y = 0;
                    grabbing = false;
                    report(GizWifiErrorCode.GIZ_SDK_SUCCESS, result, sn);
                }
            }, 1000);
        }
    }

    /**
     * Brings the claw to where the direction held since the last command has taken it.
     */
    private void move() {
        long now = SystemClock.uptimeMillis();
        int steps = (int) ((now - movingSince) * STEPS_PER_SECOND / 1000);
        movingSince = now;
        switch (direction) {
            case "up":
                y = Math.min(SIZE, y + steps);
                break;
            case "down":
                y = Math.max(0, y - steps);
                break;
            case "left":
                x = Math.max(0, x - steps);
                break;
            case "right":
                x = Math.min(SIZE, x + steps);
                break;
        }
    }

    private void report(GizWifiErrorCode result, ConcurrentHashMap<String, Object> data, int sn) {
        if (listener != null) {
            listener.didReceiveData(result, this, data, sn);
        }
    }
}
