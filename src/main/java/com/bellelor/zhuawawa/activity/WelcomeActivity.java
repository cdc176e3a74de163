/*
 * Shows the welcome layout, then immediately opens the login screen and closes itself. A second
 * path, getUserInfo, fetches the current user, stores it in UserDataManager and shared
 * preferences, and opens MainActivity. If the user has a positive room id, it first requests that
 * room's info and passes the room id with "from" 0. Otherwise it passes "from" 1. Every navigation
 * reuses the one intent field, so extras put on it stay on it.
 */
package com.bellelor.zhuawawa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.util.Log;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.bellelor.zhuawawa.App;
import com.bellelor.zhuawawa.R;
import com.bellelor.common.data.UserDataManager;
import com.bellelor.common.manager.ErrorEntity;
import com.bellelor.common.tools.SharedPrefsUtil;
import com.bellelor.common.manager.UserInfoEntity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * 欢迎界面
 */

public class WelcomeActivity extends BaseAppCompatActivity {

    /**
     * Created in onCreate and retargeted by the callbacks. getUserInfo needs onCreate to have run
     * first, or setClass is called on null.
     */
    private Intent intent;
    /**
     * Set from the user response before the room request is sent. The nested room callback reads
     * it back to add the "room" extra.
     */
    private int roomId;
    /**
     * Holds the parsed room response. Its current player id is compared with the fetched user's
     * id.
     */
    private ErrorEntity errorEntity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome_activity);
        Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        intent = new Intent();
        // LoginActivity always follows the welcome screen. finish() removes this activity, so Back
        // does not return to it.
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 得到用户信息
     */
    private void getUserInfo() {
        // The GET runs asynchronously, so getUserInfo returns before any user data is stored. All
        // later work happens in the callback.
        OkHttpUtils
                .get()
                .url(App.getUrl() + "/user/getUser.do")
                .build()
                .execute(new StringCallback() {
                    // A failed request does nothing, so no navigation happens on this path.
                    @Override
                    public void onError(Request request, Exception e) {

                    }


                    @Override
                    public void onResponse(String response) {
                        final Gson gson = new Gson();
                        // Every line below calls getUser() on the parsed entity without a check,
                        // so they all assume the response contains a user object.
                        final UserInfoEntity userEntity = gson.fromJson(response,
                                UserInfoEntity.class);
                        UserDataManager.Instance().setUserInfoEntity(userEntity);
                        // Copies the user fields into shared preferences under fixed keys. This is
                        // in addition to the in-memory copy held by UserDataManager.
                        SharedPrefsUtil.putValue("userId", userEntity.getUser()
                                .getUserId());
                        SharedPrefsUtil.putValue("userCommonName", userEntity.getUser().getNickname());
                        SharedPrefsUtil.putValue("userSex", userEntity.getUser().getSex());
                        SharedPrefsUtil.putValue("userCurrency", userEntity.getUser().getCoin());
                        SharedPrefsUtil.putValue("userCoupons", userEntity.getUser().getCoupon());
                        SharedPrefsUtil.putValue("userPic", userEntity.getUser().getPic());
                        roomId = userEntity.getUser().getRoomId();
                        Log.d("roomId", "roomId:" + roomId);
                        // Only a positive room id leads to the room lookup. For example, roomId 15
                        // requests SimpleRoomInfo.do?roomId=15, while 0 goes straight to
                        // MainActivity with "from" 1.
                        if (roomId > 0) {
                            OkHttpUtils.get().url(App.getUrl() + "/room/SimpleRoomInfo.do?roomId=" + roomId).build().execute(new StringCallback() {
                                @Override
                                public void onError(Request request, Exception e) {

                                }

                                @Override
                                public void onResponse(String response) {
                                    Gson errGson = new Gson();
                                    errorEntity = errGson.fromJson(response, ErrorEntity.class);
                                    // Compares the room's current player with this user. Both
                                    // branches open MainActivity with "room" set to roomId and
                                    // "from" 0.
                                    if (errorEntity.getCurPlayerId() == userEntity.getUser().getUserId()) {
                                        intent.setClass(WelcomeActivity.this, MainActivity.class);
                                        intent.putExtra("from", 0);
                                        intent.putExtra("room", roomId);
                                        startActivity(intent);
                                        finish();

                                    } else {
                                        intent.setClass(WelcomeActivity.this, MainActivity.class);
                                        intent.putExtra("room", roomId);
                                        intent.putExtra("from", 0);
                                        startActivity(intent);
                                        finish();

                                    }
                                }
                            });

                        } else {
                            intent.setClass(WelcomeActivity.this, MainActivity.class);
                            // No room extra is added here. "from" 1 marks the case without a room.
                            intent.putExtra("from", 1);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
    }

}
