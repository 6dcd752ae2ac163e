/*
 * Sets up process-wide state when the app starts: it records the screen size, runs two SDK setup
 * hooks and analytics init, then registers a push-notification filter. The static getters read
 * fields filled here, so they return 0 until onCreate has run. Width and height feed scale factors
 * against a 1280 by 720 design size. Push notifications are filtered only in the main process, and
 * a notification is shown only while the app is in the background and the switch for its id is on.
 */
package org.cocos2dx.Application;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.calsario.xiaoaosdk.comm.XoApplication;
import com.tencent.android.tpush.XGNotifaction;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.XGPushNotifactionCallback;
import com.tendcloud.tenddata.TalkingDataGA;
import com.jallatro.lib.SDKHelper;
import com.jallatro.lib.SFNotificationManager;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

public class MyApplication extends Application {

	public static MyApplication context; // 上下文
	private static WindowManager wm = null; // windowManage
	public static String userName = "";
	private static int display_with = 0;
	private static int display_height = 0;
	public static Map<String, Object> map = null;
	public static String userID = "";

	@Override
	public void onCreate() {
		super.onCreate();
		context = this; // 全局上下文初始化

		// wm must be set before getDpi runs, because getDpi reads it.
		wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		// Width comes from the real metrics, while height below comes from getHeight on the same
		// display, so the two values are taken by different calls.
		display_with = getDpi();
		display_height = wm.getDefaultDisplay().getHeight();

		XoApplication.initXoApplication(this);
		UtilApplication.initUtilApplication(this);
		String talkingDataAPPIDforThisGameZX = "YOUR_TALKINGDATA_APP_ID";
		TalkingDataGA.init(this, talkingDataAPPIDforThisGameZX, SDKHelper.getChannelID()+"");
		pushNotifyMonitor();
		System.out.println("------------------------MyApplication-----");
	}

	public static int getDisplayWidth() {
		return display_with;
	}

	public static int getDisplayHeight() {
		return display_height;
	}

	/**
	 * 计算宽的调节系数
	 */
	public static float getAdpterWidth() {
		// Scale factor against a 1280-wide design, e.g. 1920 / 1280 = 1.5; a width of 0 gives 0.
		return (float) getDisplayWidth() / 1280;
	}

	/**
	 * 计算高的调节系数
	 */
	public static float getAdpterHeight() {
		// Scale factor against a 720-high design, e.g. 1080 / 720 = 1.5.
		return (float) getDisplayHeight() / 720;
	}

	/**
	 * 获取遮挡区域后真实宽度值
	 */
	private static int getDpi() {
		int dpi = 0;
		Display display = wm.getDefaultDisplay();

		DisplayMetrics dm = new DisplayMetrics();

		Class c;

		try {

			// getRealMetrics is called through reflection and the result is a pixel width; any
			// failure is printed and leaves dpi at 0, so both the width and the width factor
			// become 0.
			c = Class.forName("android.view.Display");
			Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
			method.invoke(display, dm);
			dpi = dm.widthPixels;

		} catch (Exception e) {

			e.printStackTrace();

		}

		return dpi;
	}
	
	/**
	 * 通知消息监听 
	 */
	private void pushNotifyMonitor() {
		// Only the main process, whose name equals the package name, registers the callback.
		if (isMainProcess()) {
			XGPushManager.setNotifactionCallback(new XGPushNotifactionCallback() {
				@Override
				public void handleNotify(XGNotifaction xGNotifaction) {
					Log.e("pushNotifyMonitor", "处理信鸽通知：");
					// The notification is shown only when the app is not in front and the switch
					// for its notify id, passed as a string, is on; otherwise doNotify is never
					// called and it is not displayed.
					if (!isRunningForeground(MyApplication.this) && SFNotificationManager.getNotifySwitch(xGNotifaction.getNotifyId() + ""))
					{
						Log.e("pushNotifyMonitor", "XXXX"); 
						xGNotifaction.doNotify();
					}
				}
			});

		}
	}
	
	private boolean isMainProcess() {
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
		String mainProcessName = getPackageName();
		int myPid = android.os.Process.myPid();
		for (ActivityManager.RunningAppProcessInfo info : processInfos) {
			// Matches the entry for this pid whose process name equals the package name; a
			// secondary process with a suffixed name gives false.
			if (info.pid == myPid && mainProcessName.equals(info.processName)) {
				return true;
			}
		}
		return false;
	}
	
	private boolean isRunningForeground(Context context) {
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the top activity of the most recent task is checked; with no task the app is not in front.
		List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
		if (tasks.isEmpty()) {
			return false;
		}
		ComponentName cn = tasks.get(0).topActivity;
		String currentPackageName = cn.getPackageName();
		Log.e("isRunningForeground", currentPackageName);
		// True only when the top activity belongs to this package.
		if (!TextUtils.isEmpty(currentPackageName) && currentPackageName.equals(getPackageName())) {
			return true;
		}
		return false;
	}
}
