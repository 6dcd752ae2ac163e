package com.calsario.xiaoaosdk.comm;

import android.util.Log;

/**
 * Stand-in for the XO SDK's logger.
 */
public class XLog {
	public static final String TAG = "XoSdk";

	public static void v(String msg) {
		Log.v(TAG, msg);
	}
}
