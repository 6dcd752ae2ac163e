package com.tencent.gcloud.voice;

/**
 * Stand-in for the GCloud voice callbacks.
 */
public interface IGCloudVoiceNotify {
	void OnJoinRoom(int completeCode, String roomName, int memberID);

	void OnMemberVoice(int[] members, int count);

	void OnQuitRoom(int completeCode, String roomName);

	void OnRecording(char[] pAudioData, int nDataLength);

	void OnStatusUpdate(int status, String roomName, int memberID);

	void OnUploadFile(int code, String filepath, String fileid);

	void OnDownloadFile(int code, String filepath, String fileid);

	void OnPlayRecordedFile(int code, String filepath);

	void OnApplyMessageKey(int code);

	void OnSpeechToText(int code, String fileid, String result);

	void OnStreamSpeechToText(int code, int errCode, String result);
}
