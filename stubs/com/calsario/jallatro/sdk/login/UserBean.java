package com.calsario.jallatro.sdk.login;

/**
 * Stand-in for the XO login SDK's signed-in user.
 */
public class UserBean {
	private final String userId;
	private final String userName;

	public UserBean(String userId, String userName) {
		this.userId = userId;
		this.userName = userName;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}
}
