/*
 * Posts a JSON string to a URL on a background thread and, when the reply carries a nested offline
 * message, broadcasts it app-wide. starteToConnect starts a fresh AsyncTask per call.
 * doInBackground does the HTTP POST with the shared client, and onPostExecute, back on the main
 * thread, extracts the message and hands it to sendBroadcast.
 */
package com.jallatro.downasync;

import android.content.Intent;
import android.os.AsyncTask;

import com.jallatro.downupdate.DataManager;
import com.jallatro.downupdate.ManagerHttpClient;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.cocos2dx.Application.MyApplication;
import org.json.JSONException;
import org.json.JSONObject;

public class MyAsync {
	public static MyAsync myAsync = null;
	private String URL = "";
	private JSONObject data_response;

	public String getURL() {
		return URL;
	}

	public void setURL(String uRL) {
		URL = uRL;
	}

	public JSONObject getData_response() {
		return data_response;
	}

	public void setData_response(JSONObject data_response) {
		this.data_response = data_response;
	}

	/**
	 * Creates the shared instance lazily, on the first call.
	 */
	public static MyAsync getInstanace() {
		if (myAsync == null) {
			myAsync = new MyAsync();
		}
		return myAsync;
	}

	public void setdata_request(String data) {

	};

	public void starteToConnect(String url, String data) {
		MyAsyncTask currt = new MyAsyncTask();
		// Only the first two arguments are read: the URL and the request body.
		currt.execute(url, data, null, null);
	}

	private class MyAsyncTask extends AsyncTask<String, Integer, String> {

		@Override
		protected String doInBackground(String... params) {

			HttpClient httpClient = ManagerHttpClient.getInstance()
					.getHttpClient();
			String url = params[0];
			HttpPost httpPost = new HttpPost(url);
			// Stays empty if the request throws, which later leads to no broadcast.
			String result = "";
			try {
				StringEntity e = new StringEntity(params[1]);
				e.setContentEncoding("UTF-8");
				e.setContentType("application/json");
				httpPost.setEntity(e);
				HttpResponse httpResponse = httpClient.execute(httpPost);
				result = DataManager.getIntance().httpResponseToString(
						httpResponse);

				// The client's connection manager is shut down after the request on both the
				// success and the exception path.
				httpClient.getConnectionManager().shutdown();
			} catch (Exception e) {

				e.printStackTrace();
				httpClient.getConnectionManager().shutdown();
			}

			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			JSONObject mysql_data;
			String data_temp = "";
			try {
				// The reply's data field is itself JSON text, so it is parsed a second time before
				// offlinemsg is read; a reply whose data holds offlinemsg "hello" leads to a
				// broadcast of "hello". On a JSONException data_temp stays empty and nothing is
				// sent.
				String data_str = DataManager.getIntance()
						.stringToJSONJsonObject(result).get("data").toString();
				mysql_data = DataManager.getIntance().stringToJSONJsonObject(
						data_str);
				data_temp = mysql_data.getString("offlinemsg");
			} catch (JSONException e) {
				e.printStackTrace();
			}

			sendBroadcast(data_temp);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

	}

	// 发送广播
	private void sendBroadcast(String data) {
		if (data == null || "".equals(data))
			return;
		Intent it = new Intent();
		// Receivers registered for this action get the message in the data extra; null or empty
		// messages never reach this point.
		it.setAction("com.xo.receive");
		it.putExtra("data", data);
		MyApplication.context.sendBroadcast(it);
	}
}
