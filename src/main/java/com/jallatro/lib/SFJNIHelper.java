/*
 * Static entry points for Lua and native code. initContext stores the Cocos2d-x activity and
 * initialises PSNative and PSNetwork. After that, most methods delegate to those helpers,
 * SFBrightnessManager, ShareSdkHelper or AndroidFileUtil. The rest call Android APIs directly for
 * the clipboard, external storage, APK install, text measuring and process exit. Clipboard reads
 * answer Lua through a callback ID.
 */
package com.jallatro.lib;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;

import com.jallatro.lib.util.AndroidFileUtil;

import java.io.File;
import java.util.ArrayList;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class SFJNIHelper {
	/**
	 * Set by initContext; the clipboard, install, file and device-info methods read it.
	 */
	public static Cocos2dxActivity contextInstance = null;

	public static void initContext(Cocos2dxActivity context) {
		contextInstance = context;
		PSNative.init(contextInstance);
		PSNetwork.init(contextInstance);

	}

	public static void createAlert(String title, String msg, String btnTitle,
			int callbackID) {
		PSNative.createAlert(title, msg, btnTitle, callbackID);
	}

	@SuppressLint("NewApi")
	public static void CopyToClipboard(String text) {
		// Wraps text in a one-element final list so the anonymous Thread can read it.
		final ArrayList<String> al = new ArrayList<String>();
		al.add(text);

		new Thread() {
			public void run() {
				// prepare gives this worker thread a looper for the clipboard calls. quitSafely lets
				// loop() return once the copy is done.
				Looper.prepare();
				ClipboardManager myClipboard;
				myClipboard = (ClipboardManager) contextInstance
						.getSystemService(Context.CLIPBOARD_SERVICE);

				ClipData myClip = ClipData.newPlainText("text", al.get(0));
				myClipboard.setPrimaryClip(myClip);
				Looper.myLooper().quitSafely();
				Looper.loop();
			}
		}.start();
	}

	@SuppressLint("NewApi")
	public static void PasteFromClipboard(final int luaCallBack) {
		System.out.println("SFJNIHelper:CopyToClipboard----1");
		contextInstance.runOnUiThread(new Runnable() {
			public void run() {
				ClipboardManager myClipboard;
				myClipboard = (ClipboardManager) contextInstance
						.getSystemService(Context.CLIPBOARD_SERVICE);
				ClipData localClipData = myClipboard.getPrimaryClip();
				System.out.println("SFJNIHelper:CopyToClipboard----2");
				if (localClipData != null) {
					System.out.println("SFJNIHelper:CopyToClipboard----3");
					ClipData.Item localItem = localClipData.getItemAt(0);
					System.out.println("SFJNIHelper:CopyToClipboard----4");
					if ((localItem != null) && (localItem.getText() != null)) {
						System.out.println("SFJNIHelper:CopyToClipboard----5");
						String result = localItem.getText().toString();

						Cocos2dxLuaJavaBridge.callLuaFunctionWithString(
								luaCallBack, result);
						Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallBack);
					}
				}
			}
		});

		// Can print before the Runnable runs, because runOnUiThread only queues it when called off
		// the UI thread.
		System.out.println("SFJNIHelper:CopyToClipboard----6");

	}

	/**
	 * Returns null unless external storage is mounted; getSDCardPath turns that null into
	 * hasSDCard false.
	 */
	public static String getSDCardRootPath() {
		String sdcard = Environment.getExternalStorageState();
		String SDCardRootPath = null;

		if (sdcard.equals(Environment.MEDIA_MOUNTED)) {

			SDCardRootPath = Environment.getExternalStorageDirectory()
					.getPath();

		}

		return SDCardRootPath;
	}

	public static void openURL(String url) {
		PSNative.openURL(url);
	}

	/**
	 * Hands the file at filename to the system installer as a file Uri with the APK MIME type.
	 */
	public static void updateAppVersion(String filename) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(filename)),
				"application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		contextInstance.startActivity(intent);
	}

	/**
	 * Example: root "/storage/emulated/0" gives
	 * {"hasSDCard":true,"basePath":"/storage/emulated/0"}.
	 */
	public static String getSDCardPath() {

		String rootpath = getSDCardRootPath();

		if (rootpath == null)
			return "{\"hasSDCard\":false,\"basePath\":\"\"}";
		else {

			return "{\"hasSDCard\":true,\"basePath\":\"" + rootpath + "\"}";
		}

	}

	public static int getInternetConnectionStatus() {
		return PSNetwork.getInternetConnectionStatus();
	}

	public static boolean isLocalWiFiAvailable() {
		return PSNetwork.isLocalWiFiAvailable();
	}

	public static boolean isInternetConnectionAvailable() {
		return PSNetwork.isInternetConnectionAvailable();
	}

	public static boolean isHostNameReachable(String hostName) {
		return PSNetwork.isHostNameReachable(hostName);
	}

	public static int getNetworkState() {
		return PSNetwork.getNetworkState();
	}

	/**
	 * Joins model, OpenUDID and subscriber ID with "|", such as "M1|abc|460"; returns "" before
	 * initContext.
	 */
	public static String getDeviceInfo() {
		String it = "";

		if (contextInstance == null)
			return it;
		else {
			return PSNative.getDeviceModel() + "|" + PSNative.getOpenUDID()
					+ "|" + PSNative.getSubscriberId();
		}
	}

	public static boolean mkDir(String path) {
		AndroidFileUtil fh = new AndroidFileUtil(contextInstance);

		return fh.creatDataDir(path);
	}

	public static boolean mkSDCardDir(String path) {
		AndroidFileUtil fh = new AndroidFileUtil(contextInstance);

		return fh.creatSDDir(path);
	}

	/**
	 * getDeviceId, getIMEI and getOpenUDID all return the same OpenUDID value, and getIMSI matches
	 * getSubscriberId.
	 */
	public static String getDeviceId() {
		return PSNative.getOpenUDID();
	}

	public static String getIMEI() {
		return PSNative.getOpenUDID();
	}

	public static String getOpenUDID() {
		return PSNative.getOpenUDID();
	}

	public static String getDeviceSoftwareVersion() {
		return PSNative.getDeviceSoftwareVersion();
	}

	public static String getSubscriberId() {
		return PSNative.getSubscriberId();
	}

	public static String getIMSI() {
		return PSNative.getSubscriberId();
	}

	public static String getDeviceName() {
		return PSNative.getDeviceName();
	}

	public static String getDeviceModel() {
		return PSNative.getDeviceModel();
	}

	public static void vibrate(int duration) {
		PSNative.vibrate(duration);
	}

	/**
	 * Measures with a Paint set to the named typeface and style at aFontSize pixels and truncates
	 * the float width, so 57.8 becomes 57. Any exception, such as a null aContent, yields the
	 * fixed width 10.
	 */
	public static int getTextWidth(String aContent, String aFontName,
			int aFontSize, int style) {
		try {
			Paint mPaint = new Paint();


			mPaint.setTypeface(Typeface.create(aFontName, style));
			mPaint.setTextSize(aFontSize);
			float w = mPaint.measureText(aContent, 0, aContent.length());

			return (int) w;

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 10;
	}

	public static boolean isNetworkAvailable() {
		return PSNetwork.isInternetConnectionAvailable();
	}

	public static void appExit() {
		Log.i("SFJNIHelper", "app.exit---");
		System.exit(0);
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public static boolean isSDCardExist() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	/**
	 * Forwards to ShareSdkHelper, which only logs the arguments.
	 */
	public static void showShare(String title, String msg, String imgPath) {
		ShareSdkHelper.showShare(title, msg, imgPath);

	}

	/**
	 * Reports false for every input, since ShareSdkHelper.setShareSdkCfg returns false.
	 */
	public static boolean setShareSdkCfg(String shareinfoCfg) {
		return ShareSdkHelper.setShareSdkCfg(shareinfoCfg);
	}

	public static void setBrightness(int lightvalue) {

		SFBrightnessManager.setBrightness(lightvalue);
	}

	public static int getBrightness() {

		return SFBrightnessManager.getBrightness();
	}

	public static void setSleepTime(int time) {

		SFBrightnessManager.setSleepTime(time);
	}
}
