package com.tencent.android.tpush;

/**
 * Stand-in for an XG push text message.
 */
public class XGPushTextMessage {
	private final String customContent;

	public XGPushTextMessage(String customContent) {
		this.customContent = customContent;
	}

	public String getCustomContent() {
		return customContent;
	}
}
