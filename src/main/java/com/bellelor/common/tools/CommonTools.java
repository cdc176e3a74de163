package com.bellelor.common.tools;

import com.bellelor.zhuawawa.App;
import com.bellelor.zhuawawa.R;

/**
 * Facts about the app itself.
 */
public class CommonTools {
    /**
     * The app's name (its label), sent as appName at login.
     */
    public static String getAppName() {
        return App.getmApplication().getString(R.string.app_name);
    }
}
