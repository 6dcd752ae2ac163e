/*
 * A lazily created shared instance hands out a brand-new DefaultHttpClient on every call, so
 * callers never share a client and each owns the one it gets.
 */
package com.jallatro.downupdate;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;

public class ManagerHttpClient {
	private static ManagerHttpClient managerHttpClient = null;

	public static ManagerHttpClient getInstance() {
		if (managerHttpClient == null) {
			managerHttpClient = new ManagerHttpClient();
		}
		return managerHttpClient;
	}

	// 每次请求后连接管理器会被关闭，所以每个请求用新的客户端
	public HttpClient getHttpClient() {
		return new DefaultHttpClient();
	}
}
