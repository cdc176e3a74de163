/*
 * Holds process-wide static flags and session values that any class reads and writes directly.
 * Nothing here synchronizes, resets or persists them, so they keep their values for as long as the
 * process lives.
 */
package com.bellelor.common.manager;

import com.gizwits.gizwifisdk.api.GizWifiDevice;

import java.util.ArrayList;
import java.util.List;

public class ConstantManager {
    public static int CHECK_FLAG = 0;//房间类型标记
    public static int CLAW_FLAG = 0;//玩法标记
    public static int VIDEO_FLAG = 0;//视频标记
    public static boolean BANNER_SCROLL_FLAG = true;
    public static boolean BANNER_START_FLAG = true;
    public static int CHAT_FLAG = 0;//初始化聊天框是否已全部实例化
    public static int SEX_FLAG;//性别标记
    public static int INTENT_FLAG = 0;//进入游戏界面4个普通标记
    public static int GAME_RESULT_FLAG;//游戏结果标记
    public static int DELETE_FLAG = 0;
    public static int ADD_FLAG = 0;
    /**
     * Created once and never replaced here, so every holder of this reference sees changes made to
     * the list in place.
     */
    public static List<GizWifiDevice> gizWifiDevices = new ArrayList<>();
    public static String nickname;//用户先实名名称
    public static String passport, platFormId, unid, password, pic;
    //先实名属性

    public static int roomFlag = 0;//房间记录

    public static int curState = 0;//房间抓中状态

    public static int errorNum = 0;//延时上报
}
