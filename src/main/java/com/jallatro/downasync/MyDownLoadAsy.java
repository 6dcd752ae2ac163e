/*
 * Downloads one file per call into a temp path and reports the outcome to observers. The
 * constructor subscribes the download manager singleton, execute starts a new AsyncTask with the
 * URL and file name, and onPostExecute publishes "OK|name" or "fail|name".
 */
package com.jallatro.downasync;

import android.os.AsyncTask;

import com.jallatro.downupdate.ManagerFile;
import com.jallatro.downupdate.Manager_downLoad;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Observable;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class MyDownLoadAsy extends Observable {
	private static MyDownLoadAsy myDownLoadAsy = null;

	public MyDownLoadAsy() {
		// Every instance, the shared one included, registers the download manager as its observer.
		this.addObserver(Manager_downLoad.getInstance());
	}

	/**
	 * 获取实例对象
	 * 
	 * @return
	 */
	public static MyDownLoadAsy getInstance() {
		if (myDownLoadAsy == null)
			myDownLoadAsy = new MyDownLoadAsy();
		return myDownLoadAsy;
	}

	/**
	 * 传输数据
	 * 
	 * @param data
	 *            0 url 下载地址 1 name 文件名
	 */
	public void execute(String[] data) {
		DownLadAsy downLadAsy = new DownLadAsy();
		downLadAsy.execute(data);
	}

	/**
	 * 0 url 下载地址 1 name 文件名
	 * 
	 */
	class DownLadAsy extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {
			HttpClient httpClient = new DefaultHttpClient();
			HttpGet httpGet = new HttpGet(params[0]);
			try {
				HttpResponse httpResponse = httpClient.execute(httpGet);
				HttpEntity httpEntity = httpResponse.getEntity();
				InputStream is = null;
				// The temp file is opened before the status is checked, so it is created or
				// emptied even when the download then fails.
				FileOutputStream fos = new FileOutputStream(ManagerFile
						.getInstance().getName_file_temp());

				// Only a 200 reply with a body is copied, in chunks of up to 1 MiB; otherwise is
				// stays null and the result is fail.
				if (httpEntity != null
						&& httpResponse.getStatusLine().getStatusCode() == 200) {
					int readLenth = 0;
					byte[] bytes = new byte[1024 * 1024];
					is = httpEntity.getContent();
					while (-1 != (readLenth = is.read(bytes))) {
						fos.write(bytes, 0, readLenth);
					}
				}
				fos.close();
				if (is == null) {
					return "fail|" + params[1];
				}
				is.close();

				return "OK|" + params[1];
			} catch (Exception e) {
				e.printStackTrace();
				return "fail|" + params[1];
			} finally {
				httpClient.getConnectionManager().shutdown();
			}
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// setChanged must come first, or Observable skips the notification.
			MyDownLoadAsy.this.setChanged();
			MyDownLoadAsy.this.notifyObservers(result);
		}
	}
}
