/*
 * getNetworkState classifies the active connection as -1, 0 or 1, and every other check maps or
 * compares that one value. init must supply a Context first.
 */
package com.jallatro.lib;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class PSNetwork {
	public static final int NOT_REACHABLE = 0;
	public static final int REACHABLE_VIA_WIFI = 1;
	public static final int REACHABLE_VIA_WWAN = 2;
	private static Context mContext;

	public static void init(Context context) {
		mContext = context;
	}

	/**
	 * 1 为 Wi-Fi，0 为移动网络，-1 为无网络
	 */
	public static int getNetworkState() {
		ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return -1;
		}
		// Any connected type other than mobile counts as 1, so Ethernet, for example, is reported
		// the same as Wi-Fi.
		return info.getType() == ConnectivityManager.TYPE_MOBILE ? 0 : 1;
	}

	public static int getInternetConnectionStatus() {
		int state = getNetworkState();
		if (state == 1) {
			return REACHABLE_VIA_WIFI;
		}
		// Maps 1 to REACHABLE_VIA_WIFI (1), 0 to REACHABLE_VIA_WWAN (2) and -1 to NOT_REACHABLE
		// (0).
		return state == 0 ? REACHABLE_VIA_WWAN : NOT_REACHABLE;
	}

	public static boolean isLocalWiFiAvailable() {
		return getNetworkState() == 1;
	}

	public static boolean isInternetConnectionAvailable() {
		return getNetworkState() != -1;
	}

	public static boolean isHostNameReachable(String hostName) {
		if (!isInternetConnectionAvailable()) {
			return false;
		}
		try {
			// Only a name lookup is done here; no connection is opened.
			InetAddress.getByName(hostName);
			return true;
		} catch (UnknownHostException e) {
			return false;
		}
	}
}
