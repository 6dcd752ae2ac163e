/*
 * Lets Lua script start and track a resource download. setDownloadPath configures the shared file
 * and download managers, then posts TAG_DOWNLOAD_FILE to the static handler. The handler starts
 * the download list only when the internet is reachable and no download is already running.
 * Progress is read back through the two size getters.
 */
package com.jallatro.lib;

import android.os.Handler;
import android.os.Message;

import com.jallatro.downupdate.ManagerFile;
import com.jallatro.downupdate.Manager_downLoad;

public class DownloadLuaBridge {

	/**
	 * Built without a Looper argument, so it runs on the thread that first initialises this class;
	 * setHandler can swap it, and later posts go to the new one.
	 */
	public static Handler handler = new Handler() {

		public void handleMessage(Message msg)

		{
			super.handleMessage(msg);
			switch (msg.what) {
			case TAG_DOWNLOAD_FILE:
				System.out.println("---------TAG_DOWNLOAD_FILE-----");
				try {
					if (PSNetwork.isInternetConnectionAvailable()) {
						if (!Manager_downLoad.getInstance().isRunning()) {
							Manager_downLoad.getInstance().initListDownLoad();
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				break;

			}
		}
	};

	public final static int TAG_DOWNLOAD_FILE = 0;

	public static void setDownloadPath(String path, String url, int _4g) {
		System.out.println("---------path-------" + path);

		// "/res" is appended, so a path of "/data/x" becomes "/data/x/res".
		ManagerFile.getInstance().setPath_base(path + "/res");
		Manager_downLoad.getInstance().setUrl_base(url);
		Manager_downLoad.getInstance().setUse_4G(_4g);
		getHandler().sendEmptyMessage(TAG_DOWNLOAD_FILE);
	}

	public static float getTotalSize() {
		return Manager_downLoad.getInstance().getTotalSize();
	}

	public static float getCompletedSize() {
		return Manager_downLoad.getInstance().getCompletedSize();
	}

	public static void printFromLua(String msg) {
		System.out.println("LuaBridge.printFromLua-->" + msg);
	}

	public static Handler getHandler() {
		return handler;
	}

	public static void setHandler(Handler shandler) {
		handler = shandler;
	}

}
