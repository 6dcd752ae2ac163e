/*
 * Static bridge for Lua. After init stores the Cocos2dx activity, its methods show an alert that
 * answers a Lua callback, open URLs, report device data, a stored install id and the subscriber
 * id, or vibrate. Every method that touches mContext needs init to have run first; the three Build
 * getters do not.
 */
package com.jallatro.lib;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.telephony.TelephonyManager;

import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class PSNative {
	private static Cocos2dxActivity mContext;

	public static void init(Cocos2dxActivity context) {
		mContext = context;
	}

	public static void createAlert(final String title, final String msg, final String btnTitle,
			final int callbackID) {
		// The dialog has to be built on the UI thread; its button then hands the Lua call back to
		// the GL thread.
		mContext.runOnUiThread(new Runnable() {
			public void run() {
				new AlertDialog.Builder(mContext).setTitle(title).setMessage(msg)
						.setPositiveButton(btnTitle, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								mContext.runOnGLThread(new Runnable() {
									public void run() {
										// The Lua function is called with "0" and then released,
										// so it can be answered only once. Dismissing the dialog
										// without pressing the button does neither.
										Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callbackID, "0");
										Cocos2dxLuaJavaBridge.releaseLuaFunction(callbackID);
									}
								});
							}
						}).show();
			}
		});
	}

	public static void openURL(String url) {
		mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	public static String getDeviceModel() {
		return Build.MODEL;
	}

	public static String getDeviceName() {
		return Build.DEVICE;
	}

	public static String getDeviceSoftwareVersion() {
		return Build.VERSION.RELEASE;
	}

	// 本次安装的唯一标识，首次生成后保存
	public static String getOpenUDID() {
		SharedPreferences sp = mContext.getSharedPreferences("openudid", Context.MODE_PRIVATE);
		String udid = sp.getString("openudid", null);
		if (udid == null) {
			udid = UUID.randomUUID().toString();
			// commit writes synchronously, so the new id is on disk before it is returned.
			sp.edit().putString("openudid", udid).commit();
		}
		return udid;
	}

	public static String getSubscriberId() {
		try {
			TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
			String id = tm.getSubscriberId();
			return id == null ? "" : id;
		} catch (SecurityException e) {
			return "";
		}
	}

	public static void vibrate(int duration) {
		((Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(duration);
	}
}
