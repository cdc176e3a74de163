/*
 * Stand-in for com.gizwits.gizwifisdk.api.GizWifiSDK (the claw machine's device service, not
 * served here); not the vendor's code, written from the project's calls. One SDK for the app:
 * - startWithAppID reports an event (GIZ_EVENT_SDK) to the listener's didNotifyEvent;
 * - userLoginAnonymous answers didUserLogin(GIZ_SDK_SUCCESS, uid, token), the same uid and token
 *   each time;
 * - bindDeviceByQRCode takes the device id out of the QR string
 *   "product_key=<key>&did=<did>&passcode=<code>" and answers didBindDevice(GIZ_SDK_SUCCESS, did);
 * - getBoundDevices answers didDiscovered(GIZ_SDK_SUCCESS, the bound devices of those product keys);
 * - unbindDevice answers didUnbindDevice(GIZ_SDK_SUCCESS, did).
 * A QR string without product_key or did, an unknown uid/token or an unbound did are answered
 * with GIZ_SDK_PARAM_INVALID. Each answer comes on the main thread, to the listener set when the
 * call was made. GizWifiDevice takes the claw's commands.
 */
package com.gizwits.gizwifisdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.gizwits.gizwifisdk.enumration.GizEventType;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.gizwits.gizwifisdk.listener.GizWifiSDKListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class GizWifiSDK {

    private static final GizWifiSDK instance = new GizWifiSDK();

    private GizWifiSDKListener listener;
    private final String uid = UUID.randomUUID().toString().replace("-", "");
    private final String token = UUID.randomUUID().toString().replace("-", "");
    /**
     * The bound devices by did.
     */
    private final Map<String, GizWifiDevice> bound = new LinkedHashMap<>();

    public static GizWifiSDK sharedInstance() {
        return instance;
    }

    public void setListener(GizWifiSDKListener listener) {
        this.listener = listener;
    }

    public void startWithAppID(Context context, String appId, String appSecret, List<String> productKeys,
                               ConcurrentHashMap<String, String> serverInfo, boolean autoSetDeviceDomain) {
        answer(new Answer() {
            @Override
            void to(GizWifiSDKListener l) {
                l.didNotifyEvent(GizEventType.GIZ_EVENT_SDK, null, GizWifiErrorCode.GIZ_SDK_SUCCESS, "started");
            }
        });
    }

    public void userLoginAnonymous() {
        answer(new Answer() {
            @Override
            void to(GizWifiSDKListener l) {
                l.didUserLogin(GizWifiErrorCode.GIZ_SDK_SUCCESS, uid, token);
            }
        });
    }

    public void bindDeviceByQRCode(String uid, String token, String qrContent) {
        Map<String, String> qr = new LinkedHashMap<>();
        for (String pair : String.valueOf(qrContent).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                qr.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        final String did = qr.get("did");
        String productKey = qr.get("product_key");
        final boolean ok = loggedIn(uid, token) && did != null && !did.isEmpty() && productKey != null;
        if (ok && !bound.containsKey(did)) {
            bound.put(did, new GizWifiDevice(did, productKey));
        }
        answer(new Answer() {
            @Override
            void to(GizWifiSDKListener l) {
                l.didBindDevice(code(ok), did);
            }
        });
    }

    public void getBoundDevices(String uid, String token, List<String> productKeys) {
        final boolean ok = loggedIn(uid, token);
        final List<GizWifiDevice> devices = new ArrayList<>();
        if (ok) {
            for (GizWifiDevice device : bound.values()) {
                if (productKeys == null || productKeys.contains(device.productKey)) {
                    devices.add(device);
                }
            }
        }
        answer(new Answer() {
            @Override
            void to(GizWifiSDKListener l) {
                l.didDiscovered(code(ok), devices);
            }
        });
    }

    public void unbindDevice(String uid, String token, final String did) {
        final boolean ok = loggedIn(uid, token) && bound.remove(did) != null;
        answer(new Answer() {
            @Override
            void to(GizWifiSDKListener l) {
                l.didUnbindDevice(code(ok), did);
            }
        });
    }

    private boolean loggedIn(String uid, String token) {
        return this.uid.equals(uid) && this.token.equals(token);
    }

    private static GizWifiErrorCode code(boolean ok) {
        return ok ? GizWifiErrorCode.GIZ_SDK_SUCCESS : GizWifiErrorCode.GIZ_SDK_PARAM_INVALID;
    }

    private abstract static class Answer {
        abstract void to(GizWifiSDKListener l);
    }

    private void answer(final Answer answer) {
        final GizWifiSDKListener l = listener;
        if (l != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    answer.to(l);
                }
            }, 0);
        }
    }

    static void post(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
