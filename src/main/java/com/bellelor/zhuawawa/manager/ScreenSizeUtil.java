package com.bellelor.zhuawawa.manager;

import android.app.Activity;

import com.bellelor.common.tools.ShowTools;

/**
 * The size of the app's display, in pixels.
 */
public class ScreenSizeUtil {
    public static int getScreenWidth(Activity activity) {
        return ShowTools.getScreenWidth(activity);
    }

    public static int getScreenHeight(Activity activity) {
        return ShowTools.getScreenHeight(activity);
    }
}
