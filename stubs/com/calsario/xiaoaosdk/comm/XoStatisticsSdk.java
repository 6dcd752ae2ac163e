package com.calsario.xiaoaosdk.comm;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.calsario.jallatro.sdk.login.UserBean;

/**
 * Stand-in for the XO statistics and login SDK, a sign-in service that is not rebuilt here. Events
 * go to the log; the login view is a plain dialog with one name field: a name signs in, an empty
 * name fails.
 */
public class XoStatisticsSdk {
	private static XoStatisticsSdk instance;
	private Context context;

	public static XoStatisticsSdk getInstance(Context context) {
		if (instance == null) {
			instance = new XoStatisticsSdk();
		}
		instance.context = context;
		return instance;
	}

	public void setLoginType(boolean loginType) {
		XLog.v("setLoginType " + loginType);
	}

	public void showLoginView(final XoLoginCallBack callBack) {
		final EditText name = new EditText(context);
		new AlertDialog.Builder(context).setTitle("Login").setView(name)
				.setPositiveButton("Login", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String userName = name.getText().toString().trim();
						if (userName.length() == 0) {
							callBack.loginFail("empty name");
						} else {
							callBack.loginSuccess(new UserBean(userName, userName));
						}
					}
				}).show();
	}

	public static void doRechargeEvent(String orderId, String amount, String productId) {
		XLog.v("doRechargeEvent " + orderId + "," + amount + "," + productId);
	}

	public static void doRechargeSuccessEvent(String orderId, String amount, String productId) {
		XLog.v("doRechargeSuccessEvent " + orderId + "," + amount + "," + productId);
	}

	public static void onResume(Activity activity) {
		XLog.v("onResume " + activity.getClass().getSimpleName());
	}

	public static void onPause(Activity activity) {
		XLog.v("onPause " + activity.getClass().getSimpleName());
	}
}
