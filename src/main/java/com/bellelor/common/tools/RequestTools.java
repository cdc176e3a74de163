/*
 * Static HTTP helpers built on App.getUrl(). requestLogin turns social-login data into
 * credentials, keeps them in ConstantManager static fields and sends them as query parameters; on
 * success it loads user info and then opens MainOneActivity. The other requests parse JSON into
 * entities, store them on the UserDataManager singleton and then notify a DataCallBack.
 * requestReLogin reuses the stored ConstantManager fields, so it depends on requestLogin having
 * filled them first. Most requests go through MyStringCallBack, so relogin result codes are
 * intercepted before the entity handlers run.
 */
package com.bellelor.common.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Toast;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.bellelor.common.callback.DataCallBack;
import com.bellelor.common.data.UserDataManager;
import com.bellelor.common.dto.SystemVariableDto;
import com.bellelor.common.entity.MasterChannelVersionEntity;
import com.bellelor.common.entity.MasterInfoEntity;
import com.bellelor.common.entity.UserPropEntity;
import com.bellelor.common.manager.ConstantManager;
import com.bellelor.common.manager.LoginFlagEntity;
import com.bellelor.common.manager.Md5Util;
import com.bellelor.common.manager.SiderEntity;
import com.bellelor.common.manager.UserInfoEntity;
import com.bellelor.zhuawawa.App;
import com.bellelor.zhuawawa.activity.MainOneActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/***
 * 联网请求
 */
public class RequestTools {

	/**
	 * Returns null on any parse failure, and Gson also yields null for empty input, so callers
	 * must check for null.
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

	/***
	 * passport(用户帐号 不能为空) password(密码 不能为空) sex(性别 1:男，2:女) pic(qq用户
	 * ：qq头像 微信：微信头像 微博：微博头像 手机用户随机 不能为空) nickname(用户昵称(不能为空)) unid("登录代表手机唯一编码")
	 * deviceToken("设备 token") platFormId(平台id) appName(app名称)
	 * 
	 * @param activity
	 * @param platform
	 * @param data
	 */
	public static void requestLogin(final Activity activity,
			SHARE_MEDIA platform, final Map<String, String> data) {
		Toast.makeText(activity, "成功了: " + data.get("name"), Toast.LENGTH_LONG)
				.show();
		// Becomes the unid sent to the server.
		String ANDROID_ID = Settings.System.getString(
				activity.getContentResolver(),
				Settings.System.ANDROID_ID);
		// A missing platform is treated as WEIXIN, which sets both the passport prefix and the
		// platFormId ordinal.
		if (platform == null) {
			platform = SHARE_MEDIA.WEIXIN;
        }

		// The passport is the platform's string form, an underscore, then the uid. The map must
		// also hold "gender", since the equals call below runs on its value; any value other than
		// "男" maps to 2.
		final String passport = platform.toString() + "_" + data.get("uid");
		// 处理性别，并赋值
		if (data.get("gender").equals("男")) {
			ConstantManager.SEX_FLAG = 1;
		} else {
			ConstantManager.SEX_FLAG = 2;
		}
		// passport完事
		ConstantManager.passport = passport;
		// 转成后台可以接收的指定md5 这里开始对Password进行处理
		ConstantManager.password = String.valueOf(Md5Util.getMD5Str(passport));
		// 处理头像的请求
		ConstantManager.pic = String.valueOf(data.get("iconurl"));
		// 处理昵称的请求
		ConstantManager.nickname = String.valueOf(data.get("name"));
		// 处理unid请求
		ConstantManager.unid = ANDROID_ID;
		// 处理平台Id请求
		ConstantManager.platFormId = platform.ordinal() + "";

		// Only pic, nickname and the appended values are URL-encoded or computed; passport,
		// password and unid are inserted as they are.
		OkHttpUtils

				.get()
				.url(App.getUrl()
						+ "/user/login.do?passport="+ConstantManager.passport+
						"&password="+ConstantManager.password
						+ "&sex="+ConstantManager.SEX_FLAG +
						"&pic="+encodeParam(ConstantManager.pic)+
						"&nickname="+encodeParam(ConstantManager.nickname)+
						"&unid="+ConstantManager.unid+
						"&platFormId="+ConstantManager.platFormId
						+"&deviceToken=" + PushAgent.getInstance(activity).getRegistrationId()
				        +"&appName=" + CommonTools.getAppName())

				.build().execute(new StringCallback() {
					// On failure the user gets an alert whose dismissal broadcasts "closeApp".
					@Override
					public void onError(Request request, Exception e) {
						MyLogTool.logErro("onError:"+request.urlString());
						MyLogTool.logException(e);
						ShowTools.alertS(activity, "连接失败请关闭应用稍后再试",
								new DataCallBack() {
									@Override
									public void solve(String result) {
										activity.sendBroadcast(new Intent(
												"closeApp"));
									}
								});
					}

					@Override
					public void onResponse(String response) {
						Gson gson = new Gson();
						final LoginFlagEntity entity = gson.fromJson(response,
								LoginFlagEntity.class);
						// Result 0 proceeds, 10007 shows the server message, and any other code
						// does nothing.
						if (entity.getResult() == 0) {
							UserDataManager.Instance().loginFlagEntity = entity;
							// loginState 2 blocks entry and closes the app after the hint;
							// loginState 1 still continues but shows the hint first.
							if (null != entity.getData().getUserBlackListDto() &&
									entity.getData().getUserBlackListDto().getLoginState() == 2) {
								ShowTools.alertS(activity, entity.getData().getUserBlackListDto().getLoginHint() + "", new DataCallBack() {
									@Override
									public void solve(String result) {
										activity.sendBroadcast(new Intent("closeApp"));
									}
								});
							} else {
								MobclickAgent.onProfileSignIn(passport);
								entity.getData().getInvitcode();
								entity.getData().getInvitContent();
								entity.getData().getInvitUrl();
								entity.getData().getInvitTitle();
								SharedPrefsUtil.putValue("userLoginFlag", "0");
								// Navigation waits for user info so roomGoodsId can be put into
								// the intent; requestUserInfo calls back only on result 0, so
								// otherwise nothing opens.
								RequestTools.requestUserInfo(activity,
										new DataCallBack() {
											@Override
											public void solve(String result) {
												int roomGoodsId = UserDataManager
														.Instance()
														.getUserInfoEntity()
														.getUser().getRoomGoodsId();
												final Intent intent = new Intent();
												intent.setClass(activity,MainOneActivity.class);
												intent.putExtra("roomGoodsId", roomGoodsId);
												// With loginState 1 the main screen opens only after
												// the hint alert is dismissed.
												if (null != entity.getData().getUserBlackListDto() &&
														entity.getData().getUserBlackListDto().getLoginState() == 1) {
													ShowTools.alertS(activity,
															"" + entity.getData().getUserBlackListDto().getLoginHint(), new DataCallBack() {
																		@Override
																		public void solve(String s) {
																			activity.startActivity(intent);
																			activity.finish();
																		}
																	});
												} else {
													activity.startActivity(intent);
													activity.finish();
												}
											}
										});
							}
						}else if (entity.getResult() == 10007) {
							Toast.makeText(activity,entity.getResultMessage() ,Toast.LENGTH_SHORT).show();
							// Removes the QQ authorization whatever platform was used to log in.
							UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.QQ, null);

						}
					}
				});

	}



	/**
	 * * 查询用户角色信息
	 * @param activity
	 * @param dataCallBack
	 */
	public static void requestUserInfo(final Activity activity,
			final DataCallBack dataCallBack) {
		OkHttpUtils

				.get()
				.url(App.getUrl() + "/user/getUser.do").build()
				.execute(new MyStringCallBack(activity) {

					@Override
					public void myOnResponse(String response) {
						Gson gson = new Gson();
						UserInfoEntity userInfoEntity = gson.fromJson(
								response, UserInfoEntity.class);
						// A non-zero result stores nothing and never invokes the callback.
						if (userInfoEntity.getResult() == 0) {
							UserDataManager.Instance().setUserInfoEntity(
									userInfoEntity);
							if (dataCallBack != null) {
								dataCallBack.solve(null);
							}
						}
					}
				});
	}

	/**
	 * 查询轮播活动信息
	 *
	 * @param activity
	 * @param dataCallBack
	 */
	public static void requestBanner(final Activity activity,
			final DataCallBack dataCallBack) {
		OkHttpUtils

				.get()
				.url(App.getUrl() + "/user/getSlideActivity.do").build()
				.execute(new MyStringCallBack(activity) {

					@Override
					public void myOnResponse(String response) {
						Gson gson = new Gson();
						SiderEntity siderEntity = gson.fromJson(
								response, SiderEntity.class);
						if (siderEntity.getResult() == 0) {
							UserDataManager.Instance().siderEntity = siderEntity;
							if (dataCallBack != null) {
								// Passes the raw response to the callback, unlike requestUserInfo
								// which passes null.
								dataCallBack.solve(response);
							}
						}
					}
				});
	}

	/**
	 * 查询系统变量、公告和渠道版本（登录前）: the three run at once and the callback comes when all
	 * three have answered.
	 */
	public static void requestMasterData(final Activity activity,
			final DataCallBack dataCallBack) {
		// Held in an array so the anonymous callbacks can decrement it. Each of the three handlers
		// calls done once: 3→2→1→0, and only the last call invokes dataCallBack. If any request
		// errors, is intercepted as relogin or throws, the count never reaches 0 and the callback
		// never fires. dataCallBack is called without a null check.
		final int[] left = {3};
		final DataCallBack done = new DataCallBack() {
			@Override
			public void solve(String result) {
				if (--left[0] == 0) {
					dataCallBack.solve(null);
				}
			}
		};
		OkHttpUtils.get().url(App.getUrl() + "/master/getSystemVariable.do").build()
				.execute(new MyStringCallBack(activity) {
					@Override
					public void myOnResponse(String response) {
						SystemVariableDto dto = parseData(response, SystemVariableDto.class);
						// Stored only when parsing worked and the result is 0, yet done still runs
						// so the count advances either way.
						if (dto != null && dto.getResult() == 0) {
							UserDataManager.Instance().systemVariableDto = dto;
						}
						done.solve(response);
					}
				});
		OkHttpUtils.get().url(App.getUrl() + "/master/getMasterInfo.do").build()
				.execute(new MyStringCallBack(activity) {
					@Override
					public void myOnResponse(String response) {
						MasterInfoEntity entity = parseData(response, MasterInfoEntity.class);
						if (entity != null && entity.getResult() == 0) {
							UserDataManager.Instance().masterInfoEntity = entity;
						}
						done.solve(response);
					}
				});
		OkHttpUtils.get().url(App.getUrl() + "/master/getMasterChannelVersion.do").build()
				.execute(new MyStringCallBack(activity) {
					@Override
					public void myOnResponse(String response) {
						MasterChannelVersionEntity entity = parseData(response, MasterChannelVersionEntity.class);
						if (entity != null && entity.getResult() == 0) {
							UserDataManager.Instance().masterChannelVersionEntity = entity;
						}
						done.solve(response);
					}
				});
	}

	/***
	 * 用户请求重新登录
	 */
	public static void requestReLogin(final Context context)
	{
		// Without a stored passport there is nothing to resend. The context is cast to Activity,
		// so it must be one.
		if (ConstantManager.passport==null){
			ShowTools.alertS((Activity) context, "重连失败请关闭应用稍后再试",
					new DataCallBack() {
						@Override
						public void solve(String result) {
							context.sendBroadcast(new Intent(
									"closeApp"));
						}
					});
		}else{
			// Rebuilds the login URL from the values saved by requestLogin, without appName.
			OkHttpUtils

				.get()
				.url(App.getUrl() + "/user/login.do?" + "passport=" + ConstantManager.passport +
                "&password=" + ConstantManager.password +
                "&sex=" + ConstantManager.SEX_FLAG +
                "&pic=" + encodeParam(ConstantManager.pic) +
                "&nickname=" + encodeParam(ConstantManager.nickname) +
                "&unid=" + ConstantManager.unid +
                "&deviceToken=" + PushAgent.getInstance(context).getRegistrationId() +
                "&platFormId=" + ConstantManager.platFormId)
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Request request, Exception e) {
                        MyLogTool.logErro("onError:"+request.urlString());
                        MyLogTool.logException(e);
						ShowTools.alertS((Activity) context, "重连失败请关闭应用稍后再试",
								new DataCallBack() {
									@Override
									public void solve(String result) {
										context.sendBroadcast(new Intent(
												"closeApp"));
									}
								});
					}

					// Only the counter is reset; the body is not inspected.
					@Override
					public void onResponse(String response) {
						//重连后清零错误计数
						ConstantManager.errorNum=0;

					}
				});
		}


	}

	/*
	 * id(用户道具id) propId(道具id) birthTime(获得道具时间) expitasionTime(失效时间) state(状态)
	 */

	/**
	 * 查询用户道具信息（已废弃）
	 * 
	 * @param dataCallBack
	 */
	@Deprecated
	public static void requestPropsInfo(final Activity activity,
			final DataCallBack dataCallBack) {
		OkHttpUtils

				.get()
				.url(App.getUrl() + "/user/getProps.do").build()
				.execute(new MyStringCallBack(activity) {

					@Override
					public void myOnResponse(String response) {
						Gson gson = new Gson();
						UserPropEntity userPropEntity = gson
								.fromJson(response, UserPropEntity.class);
						// Unlike requestUserInfo, the callback runs even when the result is
						// non-zero.
						if (userPropEntity.getResult() == 0) {
							UserDataManager.Instance().userPropEntity = userPropEntity;
						}
						if (dataCallBack != null) {
							dataCallBack.solve(null);
						}
					}
				});
	}

	// 对URL参数值进行编码，避免昵称或头像地址中的特殊字符破坏请求
	private static String encodeParam(String value) {
		try {
			// String.valueOf turns null into the text "null"; for example "a b&c" becomes
			// "a+b%26c".
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is always supported, so this unencoded fallback is not reached in practice.
			return String.valueOf(value);
		}
	}
}
