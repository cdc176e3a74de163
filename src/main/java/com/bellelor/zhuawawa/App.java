package com.bellelor.zhuawawa;

import android.app.Application;

/**
 * The application: keeps itself for the code that needs a Context anywhere, and gives the base
 * URLs of the backend, which come from the settings base_url and image_url (res/values/config.xml).
 */
public class App extends Application {
    private static App mApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;
    }

    public static App getmApplication() {
        return mApplication;
    }

    /**
     * Base of every request, without a trailing slash: callers append "/user/...".
     */
    public static String getUrl() {
        return mApplication.getString(R.string.base_url);
    }

    /**
     * Base of the image paths, without a trailing slash: the paths start with "/".
     */
    public static String getImgUrl() {
        return mApplication.getString(R.string.image_url);
    }
}
