package com.autothink.comfirm;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the real-name SDK: a plain confirm dialog, and a URL opened with a view intent.
 */
public class AUTOTHINK {

	public static void EnterComfirmActvity(Activity activity) {
		new AlertDialog.Builder(activity).setTitle("Real name").setMessage("Confirm your real name")
				.setPositiveButton("OK", null).show();
	}

	public static void OpenUrlInView(Activity activity, String url) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
