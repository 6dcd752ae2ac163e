package com.tencent.android.tpush;

/**
 * Stand-in for an XG push registration result.
 */
public class XGPushRegisterResult {
	private final String token;

	public XGPushRegisterResult(String token) {
		this.token = token;
	}

	public String getToken() {
		return token;
	}
}
