package com.tencent.android.tpush;

/**
 * Stand-in for the XG push manager. No push service runs here: it keeps the notification callback
 * it is handed, so that a push can be delivered through it.
 */
public class XGPushManager {
	public static XGPushNotifactionCallback notifactionCallback;

	public static void setNotifactionCallback(XGPushNotifactionCallback callback) {
		notifactionCallback = callback;
	}
}
