/*
 * Keeps app-wide mutable state in public static fields, so any class can read or overwrite them.
 * Values last for the life of the process. Fields without an initializer start at 0, null or false
 * by language default.
 */
package com.bellelor.zhuawawa.manager;

import com.gizwits.gizwifisdk.api.GizWifiDevice;

import java.util.ArrayList;
import java.util.List;

public class ConstantManager {
    /**
     * A single list instance is created once and shared by everyone. Code that wants a fresh set
     * must clear or change this list, since no new instance is ever made here.
     */
    public static List<GizWifiDevice> gizWifiDevices=new ArrayList<>();
    public static int roomFlag=0;
    public static int curState=0;
    public static int errorNum=0;

    public static int CLAW_FLAG=0;
    public static int VIDEO_FLAG=0;
    public static int GAME_RESULT_FLAG;
    public static int SEX_FLAG;
    public static String passport;
    public static String password;
    public static String nickname;
    public static String pic;
    public static int CHECK_FLAG;
    public static String unid;
    public static String platFormId;
    public static boolean BANNER_SCROLL_FLAG=true;
    public static boolean BANNER_START_FLAG=true;
    public static int CHAT_FLAG=0;
    public static int INTENT_FLAG=0;
    public static int DELETE_FLAG=0;
    public static int ADD_FLAG=0;
}
