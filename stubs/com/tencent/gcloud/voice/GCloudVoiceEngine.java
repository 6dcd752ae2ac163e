package com.tencent.gcloud.voice;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the GCloud voice engine, a voice service that is not rebuilt here. It answers each
 * request at once through the notify: "uploaded" files stay where they are under a new file id,
 * and speech to text gives the recorded file's content as text. A request for a file that does not
 * exist gets a code other than the success code.
 */
public class GCloudVoiceEngine {
	private static final String TAG = "GCloudVoice";
	private static GCloudVoiceEngine instance;
	private final Map<String, File> uploaded = new HashMap<String, File>();
	private IGCloudVoiceNotify notify;

	public static GCloudVoiceEngine getInstance() {
		if (instance == null) {
			instance = new GCloudVoiceEngine();
		}
		return instance;
	}

	public void setNotify(IGCloudVoiceNotify notify) {
		this.notify = notify;
	}

	public void applyMessageKey() {
		Log.i(TAG, "applyMessageKey");
		notify.OnApplyMessageKey(7);
	}

	public void uploadRecordedFile(String path) {
		Log.i(TAG, "uploadRecordedFile " + path);
		File file = new File(path);
		if (!file.isFile()) {
			notify.OnUploadFile(12, path, "");
			return;
		}
		String fileId = UUID.randomUUID().toString();
		uploaded.put(fileId, file);
		notify.OnUploadFile(11, path, fileId);
	}

	public void downloadRecordedFile(String fileId, String path) {
		Log.i(TAG, "downloadRecordedFile " + fileId + " " + path);
		File file = uploaded.get(fileId);
		try {
			if (file != null) {
				Files.copy(file.toPath(), new File(path).toPath(), StandardCopyOption.REPLACE_EXISTING);
				notify.OnDownloadFile(13, path, fileId);
				return;
			}
		} catch (IOException e) {
			Log.w(TAG, e);
		}
		notify.OnDownloadFile(14, path, fileId);
	}

	public void playRecordedFile(String path) {
		Log.i(TAG, "playRecordedFile " + path);
		notify.OnPlayRecordedFile(new File(path).isFile() ? 21 : 22, path);
	}

	public void speechToText(String fileId) {
		Log.i(TAG, "speechToText " + fileId);
		File file = uploaded.get(fileId);
		try {
			if (file != null) {
				notify.OnSpeechToText(15, fileId, new String(Files.readAllBytes(file.toPath()), "UTF-8"));
				return;
			}
		} catch (IOException e) {
			Log.w(TAG, e);
		}
		notify.OnSpeechToText(16, fileId, "");
	}
}
