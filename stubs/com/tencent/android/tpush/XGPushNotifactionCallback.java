package com.tencent.android.tpush;

/**
 * Stand-in for the XG push callback that decides whether a push is shown.
 */
public interface XGPushNotifactionCallback {
	void handleNotify(XGNotifaction notifaction);
}
