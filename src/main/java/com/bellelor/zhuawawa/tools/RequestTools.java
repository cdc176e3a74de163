/*
 * Builds the app's account and content HTTP GET requests and turns their JSON replies into shared
 * state. requestLogin turns a social-login profile map into credentials kept in ConstantManager,
 * logs in, then chains requestUserInfo before opening MainActivity. requestReLogin later replays
 * those same stored credentials when MyStringCallBack sees repeated relogin results. The other
 * requests parse into the UserDataManager singleton and then notify an optional DataCallBack.
 * Network failures on the login paths end in a dialog whose button broadcasts closeApp.
 */
package com.bellelor.zhuawawa.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Toast;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.bellelor.zhuawawa.App;
import com.bellelor.zhuawawa.activity.MainActivity;
import com.bellelor.zhuawawa.callback.DataCallBack;
import com.bellelor.zhuawawa.data.UserDataManager;
import com.bellelor.zhuawawa.entity.UserPropEntity;
import com.bellelor.zhuawawa.manager.ConstantManager;
import com.bellelor.zhuawawa.manager.LoginFlagEntity;
import com.bellelor.zhuawawa.manager.Md5Util;
import com.bellelor.zhuawawa.manager.SiderEntity;
import com.bellelor.zhuawawa.manager.UserInfoEntity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class RequestTools {

    /**
     * Generic Gson parse that logs and returns null when Gson throws, so callers must check for
     * null before using the result.
     */
    public static <T> T parseData(String data, Class<T> classOfT) {

        T result = null;
        Gson gson = new Gson();
        try {
            result = gson.fromJson(data, classOfT);
        } catch (Exception e) {
            e.printStackTrace();
            MyLogTool.logException(e);
        }
        return result;
    }

    // 对查询参数做 URL 编码，避免昵称等值中的特殊字符破坏请求
    private static String encodeParam(String value) {
        // A null value returns null, and string concatenation then writes it into the URL as the
        // text null.
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this fallback only keeps the compiler satisfied and
            // returns the raw value.
            return value;
        }
    }


    /**
     * The data map must hold name, uid, gender and iconurl entries. The method stores credentials
     * globally, then logs in, and only after the user info arrives does it move to MainActivity.
     */
    public static void requestLogin(final Activity activity, final SHARE_MEDIA platform, final Map<String, String> data) {

        Toast.makeText(activity, "成功了: " + data.get("name"), Toast.LENGTH_LONG).show();
        // The device's ANDROID_ID is sent as unid on both login and re-login.
        String ANDROID_ID = Settings.System.getString(activity.getContentResolver(), Settings.System.ANDROID_ID);

        SHARE_MEDIA platform_t = platform;
        // A null platform falls back to WEIXIN, which then sets both the passport prefix and
        // platFormId.
        if (platform_t == null) {
            platform_t = SHARE_MEDIA.WEIXIN;
        }

        // The passport has the form "<platform>_<uid>", so the same social account always maps to
        // the same passport.
        String passport = platform_t.toString() + "_" + data.get("uid");

        // Only the exact value "男" gives 1; any other gender string, including an empty one, gives
        // 2.
        if (data.get("gender").equals("男")) {
            ConstantManager.SEX_FLAG = 1;
        } else {
            ConstantManager.SEX_FLAG = 2;
        }

        // These globals are what requestReLogin reads later, so they must be set before any login
        // request is sent.
        ConstantManager.passport = passport;
        // The password is the MD5 of the passport, so it can always be derived again from the
        // passport alone.
        ConstantManager.password = String.valueOf(Md5Util.getMD5Str(passport));
        ConstantManager.pic = String.valueOf(data.get("iconurl"));
        ConstantManager.nickname = String.valueOf(data.get("name"));
        ConstantManager.unid = ANDROID_ID;
        // The enum's ordinal is sent, so the id depends on the constant's position in SHARE_MEDIA.
        ConstantManager.platFormId = "" + platform_t.ordinal();


        // Only pic and nickname are URL-encoded. The other values go into the query exactly as
        // stored.
        String URL = App.getUrl() + "/user/login.do?"
                + "passport=" + ConstantManager.passport
                + "&password=" + ConstantManager.password
                + "&sex=" + ConstantManager.SEX_FLAG
                + "&pic=" + encodeParam(ConstantManager.pic)
                + "&nickname=" + encodeParam(ConstantManager.nickname)
                + "&unid=" + ConstantManager.unid
                + "&platFormId=" + ConstantManager.platFormId;

        OkHttpUtils.get().url(URL).build().execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        MyLogTool.logErro("onError:" + App.getUrl() + "/user/login.do");
                        MyLogTool.logException(e);
                        // The dialog's only button broadcasts closeApp.
                        ShowTools.alertS(activity, "连接失败请关闭应用稍后再试", null, new DataCallBack() {
                            @Override
                            public void solve(String result) {
                                activity.sendBroadcast(new Intent("closeApp"));

                            }
                        });
                    }

                    @Override
                    public void onResponse(String response) {
                        Gson gson = new Gson();
                        LoginFlagEntity entity = gson.fromJson(response, LoginFlagEntity.class);

                        // Result 0 is success. The entity is stored, an analytics sign-in is
                        // recorded, userLoginFlag is set to "0" in shared preferences, and user
                        // info is fetched before navigating.
                        if (entity.getResult() == 0) {
                            UserDataManager.Instance().loginFlagEntity = entity;
                            MobclickAgent.onProfileSignIn(passport);

                            entity.getData().getInvitcode();
                            entity.getData().getInvitContent();
                            entity.getData().getInvitUrl();
                            entity.getData().getInvitTitle();
                            SharedPrefsUtil.putValue("userLoginFlag", "0");
                            //这里加上 请求用户信息 ---

                            RequestTools.requestUserInfo(activity, new DataCallBack() {
                                @Override
                                public void solve(String data) {
                                    MyLogTool.logInfo(UserDataManager.Instance().getUserInfoEntity().getUser().toString());

                                    // roomGoodsId comes from the user info just stored by
                                    // requestUserInfo and is handed to MainActivity as an extra.
                                    int roomGoodsId = UserDataManager.Instance().getUserInfoEntity().getUser().getRoomGoodsId();
                                    MyLogTool.logInfo("-----------------------------------");
                                    MyLogTool.logInfo(UserDataManager.Instance().getUserInfoEntity().getUser().toString());
                                    MyLogTool.logInfo("-----------------------------------roomGoodsId=" + roomGoodsId);
                                    Intent intent = new Intent();
                                    intent.setClass(activity, MainActivity.class);
                                    intent.putExtra("roomGoodsId", roomGoodsId);
                                    activity.startActivity(intent);
                                    // Finishing the login activity keeps it off the back stack
                                    // once MainActivity opens.
                                    activity.finish();
                                }
                            });

                        } else if (entity.getResult() == 10007) {
                            // Result 10007 shows the server's message and deletes the stored QQ
                            // authorization. Any other non-zero result does nothing.
                            Toast.makeText(activity, entity.getResultMessage(), Toast.LENGTH_SHORT).show();
                            UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.QQ, null);
                        }
                    }
                }
        );
    }

    /**
     * Sends a parameterless GET through MyStringCallBack, so relogin replies are intercepted
     * there. Any other reply is stored in UserDataManager whatever its result code, then the
     * callback runs with null.
     */
    public static void requestUserInfo(Activity activity, final DataCallBack dataCallBack) {
        String URL = App.getUrl() + "/user/getUser.do";
        OkHttpUtils.get().url(URL).build().execute(new MyStringCallBack(activity) {
            @Override
            public void myOnResponse(String response) {
                Gson gson = new Gson();
                UserInfoEntity userInfoEntity = gson.fromJson(response, UserInfoEntity.class);

                UserDataManager.Instance().setUserInfoEntity(userInfoEntity);

                if (dataCallBack != null) {
                    dataCallBack.solve(null);
                }
            }
        });
    }

    /**
     * 获取广告图片列表
     */
    public static void requestBanner(Activity activity, final DataCallBack dataCallBack) {

        // Banner data goes through MyStringCallBack. Only result 0 stores the entity for
        // ShowBanner and passes the raw reply to the callback; any other result never calls back.
        String URL = App.getUrl() + "/user/getSlideActivity.do";
        OkHttpUtils.get().url(URL).build().execute(new MyStringCallBack(activity) {
            @Override
            public void myOnResponse(String response) {

                Gson gson = new Gson();
                SiderEntity siderEntity = gson.fromJson(response, SiderEntity.class);
                if (siderEntity.getResult() == 0) {
                    UserDataManager.Instance().siderEntity = siderEntity;
                    if (dataCallBack != null) {
                        dataCallBack.solve(response);
                    }
                }
            }
        });
    }

    /**
     * Replays the credentials saved by the last requestLogin. The parameter only needs to be a
     * Context here, but ShowTools.alertS casts it to Activity.
     */
    public static void requestReLogin(final Context activity) {

        // A null passport means no login has stored credentials, so there is nothing to replay and
        // the user is told to close the app.
        if (ConstantManager.passport == null) {
            ShowTools.alertS(activity, "重连失败请关闭应用稍后再试", null, new DataCallBack() {
                @Override
                public void solve(String result) {
                    activity.sendBroadcast(new Intent("closeApp"));
                }
            });
        } else {

            // This URL is built the same way as the one in requestLogin, so any change to the
            // login parameters must be made in both places.
            String URL = App.getUrl() + "/user/login.do?"
                    + "passport=" + ConstantManager.passport
                    + "&password=" + ConstantManager.password
                    + "&sex=" + ConstantManager.SEX_FLAG
                    + "&pic=" + encodeParam(ConstantManager.pic)
                    + "&nickname=" + encodeParam(ConstantManager.nickname)
                    + "&unid=" + ConstantManager.unid
                    + "&platFormId=" + ConstantManager.platFormId;

            OkHttpUtils.get().url(URL).build().execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            MyLogTool.logErro("onError:" + App.getUrl() + "/user/login.do");
                            MyLogTool.logException(e);
                            // errorNum is not reset on failure and stays at two or more. Each
                            // later relogin result therefore triggers another attempt at once.
                            ShowTools.alertS(activity, "重连失败请关闭应用稍后再试", null, new DataCallBack() {
                                @Override
                                public void solve(String result) {
                                    activity.sendBroadcast(new Intent("closeApp"));
                                }
                            });


                        }

                        @Override
                        public void onResponse(String response) {
                            // The reply is not parsed. Receiving anything at all counts as success
                            // and re-arms the two-strike counter.
                            ConstantManager.errorNum = 0;
                        }
                    }
            );
        }

    }

    /**
     * 已经废弃的方法
     */
    @Deprecated()
    public static void requestPropsInfo(Activity activity, final DataCallBack dataCallBack) {
        // The parsed props are stored only for result 0, but the callback runs with null either
        // way.
        String URL = App.getUrl() + "/user/getProps.do";
        OkHttpUtils.get().url(URL).build().execute(new MyStringCallBack(activity) {
            @Override
            public void myOnResponse(String response) {

                Gson gson = new Gson();
                UserPropEntity userPropEntity = gson.fromJson(response, UserPropEntity.class);
                if (userPropEntity.getResult() == 0) {
                    UserDataManager.Instance().userPropEntity = userPropEntity;
                }

                if (dataCallBack != null) {
                    dataCallBack.solve(null);
                }


            }
        });
    }
}
