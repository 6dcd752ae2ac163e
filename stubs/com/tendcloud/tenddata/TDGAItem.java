package com.tendcloud.tenddata;

import android.util.Log;

/**
 * Stand-in for TalkingData's item events.
 */
public class TDGAItem {

	/**
	 * Only logs; TalkingData would report the purchase.
	 */
	public static void onPurchase(String item, int number, double price) {
		Log.i(TalkingDataGA.TAG, "onPurchase " + item + "," + number + "," + price);
	}
}
