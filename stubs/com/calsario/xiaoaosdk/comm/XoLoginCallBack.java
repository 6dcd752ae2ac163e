package com.calsario.xiaoaosdk.comm;

import com.calsario.jallatro.sdk.login.UserBean;

/**
 * Stand-in for the XO login SDK's login callback.
 */
public interface XoLoginCallBack {
	void loginSuccess(UserBean userBean);

	void loginFail(String msg);
}
