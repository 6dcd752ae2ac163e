/*
 * Posted without a tap action, so a click opens nothing and gives no click result, unlike real XG
 * pushes.
 */
package com.tencent.android.tpush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/**
 * Stand-in for an XG push notification; doNotify posts it as an Android notification.
 */
public class XGNotifaction {
	private final Context context;
	private final int notifyId;
	private final String title;
	private final String content;

	public XGNotifaction(Context context, int notifyId, String title, String content) {
		this.context = context;
		this.notifyId = notifyId;
		this.title = title;
		this.content = content;
	}

	public int getNotifyId() {
		return notifyId;
	}

	public void doNotify() {
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.createNotificationChannel(new NotificationChannel("xg", "push", NotificationManager.IMPORTANCE_DEFAULT));
		nm.notify(notifyId, new Notification.Builder(context, "xg").setSmallIcon(android.R.drawable.stat_notify_chat)
				.setContentTitle(title).setContentText(content).build());
	}
}
