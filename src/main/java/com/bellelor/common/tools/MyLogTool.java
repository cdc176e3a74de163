package com.bellelor.common.tools;

import android.util.Log;

public class MyLogTool {
	private static String TAG = "zgame";

	/***
	 * 错误log
	 * 
	 * @param log
	 */
	public static void logErro(String log) {
		Log.e(TAG, "logErro: " + log);
	}

	/***
	 * 异常报错log
	 * 
	 * @param e
	 */
	public static void logException(Throwable e) {
		Log.e(TAG, "Exception: " + Log.getStackTraceString(e));
	}

	/***
	 * 一般log
	 * 
	 * @param log
	 */
	public static void logInfo(String log) {
		Log.i(TAG, "logInfo: " + log);
	}

	/***
	 * 调试log
	 * 
	 * @param log
	 */
	public static void logDebug(String log) {
		Log.d(TAG, "logDebug: " + log);
	}
}
