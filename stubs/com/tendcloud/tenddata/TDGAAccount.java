/*
 * Nothing is recorded or sent, unlike TalkingData, which reports account data to its service.
 */
package com.tendcloud.tenddata;

import android.util.Log;

/**
 * Stand-in for the TalkingData account: each change goes to the log.
 */
public class TDGAAccount {
	private final String accountId;

	private TDGAAccount(String accountId) {
		this.accountId = accountId;
	}

	public static TDGAAccount setAccount(String accountId) {
		Log.i(TalkingDataGA.TAG, "setAccount " + accountId);
		return new TDGAAccount(accountId);
	}

	public void setAccountName(String name) {
		Log.i(TalkingDataGA.TAG, "setAccountName " + accountId + "," + name);
	}

	public void setGameServer(String server) {
		Log.i(TalkingDataGA.TAG, "setGameServer " + accountId + "," + server);
	}

	public void setLevel(int level) {
		Log.i(TalkingDataGA.TAG, "setLevel " + accountId + "," + level);
	}
}
