/*
 * Stand-in for com.gizwits.gizwifisdk.enumration.GizWifiErrorCode (the claw machine's device
 * service, not served here); not the vendor's code. The answers that the stand-in gives.
 */
package com.gizwits.gizwifisdk.enumration;

public enum GizWifiErrorCode {
    GIZ_SDK_SUCCESS,
    /** a QR string without product_key or did, an unknown uid/token or an unbound did */
    GIZ_SDK_PARAM_INVALID,
    /** a command to a device that is not subscribed */
    GIZ_SDK_DEVICE_NOT_SUBSCRIBED
}
