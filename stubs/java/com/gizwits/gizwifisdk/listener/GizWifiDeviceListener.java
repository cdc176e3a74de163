/*
 * Stand-in for com.gizwits.gizwifisdk.listener.GizWifiDeviceListener (the claw machine, not served
 * here); not the vendor's code. Told the reports of a GizWifiDevice, on the main thread; does
 * nothing unless overridden.
 */
package com.gizwits.gizwifisdk.listener;

import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;

import java.util.concurrent.ConcurrentHashMap;

public class GizWifiDeviceListener {

    public void didReceiveData(GizWifiErrorCode result, GizWifiDevice device, ConcurrentHashMap<String, Object> dataMap, int sn) {
    }
}
