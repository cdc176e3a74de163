/*
 * Stand-in for com.gizwits.gizwifisdk.enumration.GizEventType (the claw machine's device service,
 * not served here); not the vendor's code. The kind of event of didNotifyEvent.
 */
package com.gizwits.gizwifisdk.enumration;

public enum GizEventType {
    /** the SDK has started */
    GIZ_EVENT_SDK
}
