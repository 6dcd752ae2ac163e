/*
 * Receives voice SDK callbacks and forwards the results of upload, download, playback, message-key
 * and speech-to-text requests to Lua handlers held in AppActivity static fields. Each of those
 * callbacks turns the SDK result code into a string: "1", or "1+" followed by data, on success,
 * and "2" otherwise. It then posts a Runnable to the GL thread that calls the handler once and
 * releases it. The activity used for posting is a static field, so the most recently constructed
 * instance sets it for all. The room, member, recording and stream callbacks do nothing.
 */
package org.cocos2dx.lua;

import android.util.Log;

import com.tencent.gcloud.voice.IGCloudVoiceNotify;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class GvoiceNotify implements IGCloudVoiceNotify{

	/**
	 * Static, so it is shared by every instance; the constructor sets it and must run before any
	 * callback posts to it.
	 */
	private static AppActivity context;

	public GvoiceNotify(AppActivity ct) {
		context = ct;
	}

	/**
	 * Set by a successful upload and never cleared, so a later failed upload leaves the earlier
	 * file id in place.
	 */
	private boolean uploadSuccess = false; // 是否上传成功
	private String mFileID; // 录音fileID
	@Override
	public void OnJoinRoom(int completeCode, String roomName, int memberID) {

	}

	@Override
	public void OnMemberVoice(int[] members, int count) {

	}

	@Override
	public void OnQuitRoom(int completeCode, String roomName) {

	}

	@Override
	public void OnRecording(char[] pAudioData, int nDataLength) {

	}

	@Override
	public void OnStatusUpdate(int status, String roomName, int memberID) {

	}

	/**
	 * 上传录音文件回调接口，结果码为11时表示上传成功，
	 * param 错误码，fileid 文件ID，filepath 文件存放路径。
	 * 将结果回传给Lua处理成功或者失败的UI显示
	 */
	@Override
	public void OnUploadFile(int code, String filepath, String fileid) {
		String ret = "Result of OnUploadFile:" + "Code: " + code;
		Log.d("OnUploadFile = ", ret);
		// 11 is success, e.g. fileid abc gives 1+abc; any other code sends 2.
		if(code == 11){
			uploadSuccess = true;
			mFileID = fileid;
			ret = 1 + "+" + mFileID;
			Log.d("录音上传成功 fileId = ", mFileID);
		}else{
			ret = "2";
		}
		final String newRet = ret;
		// Lua is called on the GL thread, not on the SDK's callback thread; the handler is
		// released right after, so each registered handler answers one result.
		context.runOnGLThread(new Runnable() {
			
			@Override
			public void run() {
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(AppActivity.onUpLoadCall, newRet);
				Cocos2dxLuaJavaBridge.releaseLuaFunction(AppActivity.onUpLoadCall);
			}
		});
	}
	
	

	/**
	 * 下载语音文件回调接口，调用downloadfile后回调，结果码为13时表示下载成功，
	 * param 错误码，filepath 文件保存路径，fileid 下载成功的文件fileID
	 */
	@Override
	public void OnDownloadFile(int code, String filepath, String fileid) {
		String ret = "Result of OnDownloadFile: \n" + "Code: " + code + "\nfile path: " + filepath + "\n"
				+ "file ID: " + fileid + "\n";
		Log.d("下载完成 OnDownloadFile = ", ret);
		if(code == 13){
			// 13 is success; fields are joined with '+' in the order 1, file id, path.
			ret = 1 + "+" + fileid + "+" + filepath;
		}else{
			ret = "2";
		}
		final String newRet = ret;
		context.runOnGLThread(new Runnable() {
			
			@Override
			public void run() {
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(AppActivity.onDownLoadCall, newRet);
				Cocos2dxLuaJavaBridge.releaseLuaFunction(AppActivity.onDownLoadCall);
			}
		});
	}

	/**
	 * 播放录音文件完成回调接口，播放完毕后返回结果码，结果码为21时表示播放成功。
	 * param 错误码，filepath 播放的文件路径
	 */
	@Override
	public void OnPlayRecordedFile(int code, String filepath) {
		String ret = "Result of OnPlayRecordedFile: \n" + "file path: " + filepath + "\n" + "completeCode:" + code;
		Log.d(" 播放完成 OnPlayRecordedFile = ", ret);
		// 21 is success and carries no data.
		if(code == 21){
			ret = "1";
		}else{
			ret = "2";
		}
		final String newRet = ret;
		context.runOnGLThread(new Runnable() {
			
			@Override
			public void run() {
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(AppActivity.onPlayerCompelete, newRet);
				Cocos2dxLuaJavaBridge.releaseLuaFunction(AppActivity.onPlayerCompelete);
			}
		});
	}

	/**
	 * 申请消息唯一码回调接口，结果码为7时表示申请成功。
	 * param 错误码
	 */
	@Override
	public void OnApplyMessageKey(int code) {
		String ret = "Result of OnApplyMessageKey:" + "Code: " + code;
		Log.d("OnApplyMessageKey = ", ret);
		// 7 is success and carries no data.
		if(code == 7){
			ret = 1 + "";
		}else{
			ret = 2 + "";
		}
		
		final String newRet = ret;
		context.runOnGLThread(new Runnable() {
			
			@Override
			public void run() {
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(AppActivity.onApplyMessageCall, newRet);
				Cocos2dxLuaJavaBridge.releaseLuaFunction(AppActivity.onApplyMessageCall);
			}
		});
	}

	/**
	 * 语音转文字回调接口，结果码为15时表示转换成功。
	 * param 错误码，fileid 文件ID，result 转换后的文字。
	 */
	@Override
	public void OnSpeechToText(int code, String fileid, String result) {
		String ret = "Result of OnSpeechToText: \n" + "fileID path: " + fileid + "\n" + "completeCode:" + code + "\n"
				+ "result:" + result;
		Log.d("OnSpeechToText = ", ret);
		if(code == 15){
			// 15 is success; the recognized text follows '1+'.
			ret = 1 + "+" + result;
		}else{
			ret = "2";
		}
		
		final String newRet = ret;
		context.runOnGLThread(new Runnable() {
			
			@Override
			public void run() {
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(AppActivity.speechToTextCall, newRet);
				Cocos2dxLuaJavaBridge.releaseLuaFunction(AppActivity.speechToTextCall);
			}
		});
	}

	public String getFileID() {
		// Returns an empty string until an upload has succeeded.
		if (uploadSuccess) {
			return mFileID;
		}
		return "";
	}

	@Override
	public void OnStreamSpeechToText(int code, int errCode, String result) {
		
	}

}
