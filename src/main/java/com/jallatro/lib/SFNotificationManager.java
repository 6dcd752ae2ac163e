/*
 * Keeps one on/off flag per notification id in the notify_switch preferences. Both calls read
 * MyApplication.context, which must be set first.
 */
package com.jallatro.lib;

import android.content.Context;
import android.content.SharedPreferences;

import org.cocos2dx.Application.MyApplication;

public class SFNotificationManager {

	private static SharedPreferences getPreferences() {
		return MyApplication.context.getSharedPreferences("notify_switch", Context.MODE_PRIVATE);
	}

	// 推送开关，默认打开
	public static boolean getNotifySwitch(String notifyId) {
		return getPreferences().getBoolean(notifyId, true);
	}

	public static void setNotifySwitch(String notifyId, boolean on) {
		// commit saves at once, so a read right after this sees the new flag.
		getPreferences().edit().putBoolean(notifyId, on).commit();
	}
}
