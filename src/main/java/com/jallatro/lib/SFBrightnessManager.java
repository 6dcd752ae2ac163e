/*
 * Reads and writes the system screen brightness and brightness mode through Settings.System, using
 * the activity's static context, and toggles keep-screen-on for a window. mCurBrightness caches
 * the last value read or written. getBrightness falls back to it when a read throws.
 */
package com.jallatro.lib;

import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import org.cocos2dx.lua.AppActivity;

public class SFBrightnessManager {
	/**
	 * Starts at 100 until a read or write succeeds.
	 */
	public static int mCurBrightness = 100;

	public static void setBrightness(int lightvalue) {
		System.out.println("setBrightness=" + lightvalue);
		// getBrightnessMode also returns 0 when the read fails, so a failed read counts as manual.
		if (SFBrightnessManager.getBrightnessMode() == Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL)// MANUAL模式才这么搞
		{
			// Writing system settings throws without the write-settings permission; the error is
			// only logged and mCurBrightness keeps its old value.
			try {
				Settings.System.putInt(AppActivity.context.getContentResolver(),
						Settings.System.SCREEN_BRIGHTNESS, lightvalue);
				mCurBrightness = lightvalue;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static int getBrightnessMode() {
		int brightnessMode = 0;
		try {
			brightnessMode = Settings.System.getInt(
					AppActivity.context.getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS_MODE);

		} catch (Exception snfe) {
			snfe.printStackTrace();
		}
		return brightnessMode;
	}

	public static void setBrightnessMode(int mode) {
		try {
			Settings.System.putInt(AppActivity.context.getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS_MODE, mode);

		} catch (Exception snfe) {
			snfe.printStackTrace();
		}
	}

	public static int getBrightness() {
		System.out.print("getBrightness");
		int brightness = 0;
		try {
			brightness = Settings.System.getInt(
					AppActivity.context.getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS, 100);
			System.out.println(brightness);
			mCurBrightness = brightness;
		} catch (Exception snfe) {
			snfe.printStackTrace();
			brightness = mCurBrightness;
		}

		return brightness;
	}

	public static void keepScreenLongLight(AppActivity context, boolean isOpenLight) {
		Window window = context.getWindow();
		// FLAG_KEEP_SCREEN_ON stops the display from sleeping while this window is shown; clearing
		// it restores the normal timeout.
		if (isOpenLight)
		{
			window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} else
		{
			window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	}

	public static void setSleepTime(int time) {
		System.out.println("setSleepTime=" + time);
	}
}
