package com.calsario.xiaoaosdk.comm;

import android.app.Application;

/**
 * Stand-in for the XO SDK's application set-up.
 */
public class XoApplication {

	public static void initXoApplication(Application application) {
		XLog.v("initXoApplication " + application.getPackageName());
	}
}
