/*
 * Launcher activity. On create it publishes itself in context, hands itself to SFJNIHelper and
 * SDKHelper, and registers a GvoiceNotify listener with the voice engine; resume and pause are
 * forwarded to TD. The static voice calls rely on onCreate having run, since that is where the
 * answering listener is registered.
 */
package org.cocos2dx.lua;

import android.os.Bundle;

import com.jallatro.lib.SDKHelper;
import com.jallatro.lib.SFJNIHelper;
import com.jallatro.lib.TD;
import com.tencent.gcloud.voice.GCloudVoiceEngine;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's launcher. The static voice calls come from Lua; each keeps the Lua function that
 * GvoiceNotify calls back with the answer.
 */
public class AppActivity extends Cocos2dxActivity {
	/**
	 * Null until onCreate runs.
	 */
	public static AppActivity context;
	/**
	 * Each of these fields holds one pending Lua function id, which is 0 before any call. A second
	 * call of the same kind overwrites the id stored by the first.
	 */
	public static int onUpLoadCall = 0;
	public static int onDownLoadCall = 0;
	public static int onPlayerCompelete = 0;
	public static int onApplyMessageCall = 0;
	public static int speechToTextCall = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		SFJNIHelper.initContext(this);
		SDKHelper.initContext(this);
		GCloudVoiceEngine.getInstance().setNotify(new GvoiceNotify(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		TD.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		TD.onPause(this);
	}

	public static void applyMessageKey(int callback) {
		// The id is stored before the engine call, so an answer that comes back right away already
		// finds it.
		onApplyMessageCall = callback;
		GCloudVoiceEngine.getInstance().applyMessageKey();
	}

	public static void upLoadFile(String path, int callback) {
		onUpLoadCall = callback;
		GCloudVoiceEngine.getInstance().uploadRecordedFile(path);
	}

	public static void downLoadFile(String fileId, String path, int callback) {
		onDownLoadCall = callback;
		GCloudVoiceEngine.getInstance().downloadRecordedFile(fileId, path);
	}

	public static void playRecordedFile(String path, int callback) {
		onPlayerCompelete = callback;
		GCloudVoiceEngine.getInstance().playRecordedFile(path);
	}

	public static void speechToText(String fileId, int callback) {
		speechToTextCall = callback;
		GCloudVoiceEngine.getInstance().speechToText(fileId);
	}
}
