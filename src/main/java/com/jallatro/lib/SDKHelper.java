/*
 * Connects Lua script to an account and statistics SDK. initContext must run first: it stores the
 * activity, reads GameID and Channel from the xo.config asset into static ints, and creates the
 * shared xoSdk. The init and login entry points answer Lua with a JSON object holding statusCode,
 * user_type, pid, gid and refer. They call the Lua function whose handler ID was passed in on the
 * GL thread, then release that ID. Other entry points forward recharge events or open verification
 * and web views on the UI thread.
 */
package com.jallatro.lib;

import android.util.Log;
import android.widget.Toast;

import com.autothink.comfirm.AUTOTHINK;
import com.calsario.jallatro.pay.util.PubUtils;
import com.calsario.jallatro.sdk.login.UserBean;
import com.calsario.xiaoaosdk.comm.XoLoginCallBack;
import com.calsario.xiaoaosdk.comm.XoStatisticsSdk;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;
import org.json.JSONObject;

public class SDKHelper {
	/**
	 * Set by initContext and used by every method that posts to the UI or GL thread, so those need
	 * initContext to have run.
	 */
	public static AppActivity contextInstance = null;
	/**
	 * Null until initContext; the two init replies report statusCode -1 while it is null.
	 */
	public static XoStatisticsSdk xoSdk = null;
	/**
	 * Both IDs stay 0 when the config value is missing, blank or not an integer.
	 */
	private static int ChannelID = 0;
	private static int GameID = 0;

	public static void initContext(AppActivity aContext) {
		contextInstance = aContext;
		// Both IDs are read before xoSdk is created, so later callbacks can report them.
		String fileName = "xo.config";
		// 初始化GameID
		initGameID(readConfig(fileName, "GameID"));
		// 初始化ChannelID
		initChannelID(readConfig(fileName, "Channel"));

		xoSdk = XoStatisticsSdk.getInstance(contextInstance);
		// Without internet only a short network-failure toast is shown, posted to the UI thread
		// because Toast needs a looper thread; the login type is set only when connected.
		if (!PubUtils.IsHaveInternet(contextInstance)) {
			contextInstance.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					Toast.makeText(contextInstance, "网络连接失败，请检查网络后重新支付。",
							Toast.LENGTH_SHORT).show();
				}
			});
		} else {
			xoSdk.setLoginType(false);
		}
	}

	/**
	 * strPramateres is only logged. A callback of 0 skips the reply entirely.
	 */
	public static void sdkInit(String strPramateres, final int callback) {
		Log.v("SDKHelper", "sdkInit:" + strPramateres + "," + callback);
		final int sdkInitCallbackFuncID = callback;
		if (sdkInitCallbackFuncID != 0) {
			// The Lua function is called on the GL thread, where the Cocos2d-x Lua state runs;
			// releasing the ID afterwards means it is not called a second time.
			contextInstance.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					Map<String, Object> map = new HashMap<String, Object>();
					if (xoSdk != null) {
						map.put("statusCode", 0);
					} else {
						map.put("statusCode", -1);
					}
					map.put("user_type", 0);
					map.put("pid", SDKHelper.getChannelID());
					map.put("gid", SDKHelper.getGameID());
					map.put("refer", "0");
					// Example with GameID 5 and ChannelID 12:
					// {"statusCode":0,"user_type":0,"pid":12,"gid":5,"refer":"0"}; because the map
					// is a HashMap, key order is not fixed.
					JSONObject jObject = new JSONObject(map);
					Cocos2dxLuaJavaBridge.callLuaFunctionWithString(
							sdkInitCallbackFuncID, jObject.toString());
					Cocos2dxLuaJavaBridge
							.releaseLuaFunction(sdkInitCallbackFuncID);
				}
			});
		}
	}

	public static int getChannelID() {
		return ChannelID;
	}

	public static int getGameID() {
		return GameID;
	}

	/**
	 * Example: "12" gives 12, while null, "" or "12a" give 0, since the parse exception is
	 * swallowed.
	 */
	private static void initChannelID(String _channelID) {
		if ((_channelID == null) || (_channelID.equals("")))
			ChannelID = 0;
		else
			try {
				ChannelID = Integer.parseInt(_channelID);
			} catch (Exception ex) {
				ChannelID = 0;
			}
	}

	private static void initGameID(String _gameID) {
		if ((_gameID == null) || (_gameID.equals("")))
			GameID = 0;
		else
			try {
				GameID = Integer.parseInt(_gameID);
			} catch (Exception ex) {
				GameID = 0;
			}
	}

	/**
	 * Returns "" when the asset can't be opened or the key is absent. Values are trimmed, so a
	 * line "GameID = 7 " yields "7". Relies on contextInstance, which initContext sets before its
	 * first call.
	 */
	private static String readConfig(String fileName, String item) {
		String ret = "";
		Properties myProps = new Properties();
		try {
			InputStream is = contextInstance.getResources().getAssets()
					.open(fileName);

			myProps.load(is);
			ret = myProps.getProperty(item, "").trim();
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("SDKHelper", "无法读取配置文件xo.config");
		}

		return ret;
	}

	/**
	 * Sends Lua the same reply as sdkInit, under its own callback ID.
	 */
	public static void doubleAccountSDKInit(String strfortest, int callback) {
		Log.v("SDKHelper", "doubleAccountSDKInit" + callback);
		final int doubleAccountSDKInitCallbackFuncID = callback;
		if (doubleAccountSDKInitCallbackFuncID != 0) {
			contextInstance.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					Map<String, Object> map = new HashMap<String, Object>();
					if (xoSdk != null) {
						map.put("statusCode", 0);
					} else {
						map.put("statusCode", -1);
					}
					map.put("user_type", 0);
					map.put("pid", SDKHelper.getChannelID());
					map.put("gid", SDKHelper.getGameID());
					map.put("refer", "0");
					JSONObject jObject = new JSONObject(map);
					Cocos2dxLuaJavaBridge.callLuaFunctionWithString(
							doubleAccountSDKInitCallbackFuncID,
							jObject.toString());
					Cocos2dxLuaJavaBridge
							.releaseLuaFunction(doubleAccountSDKInitCallbackFuncID);
				}
			});
		}
	}

	/**
	 * strCi is only logged; the verification activity is launched from the UI thread.
	 */
	public static void sdkShowRealNameVerifiedView(String strCi) {
		Log.v("SDKHelper", "sdkShowRealNameVerifiedView" + strCi);
		contextInstance.runOnUiThread(new Runnable() {
			public void run() {
				AUTOTHINK.EnterComfirmActvity(contextInstance);
				System.out.println("Authentication.Confirm！！！！！！！！");
			}
		});
	}

	/**
	 * Opens URL in an in-app view, posted to the UI thread.
	 */
	public static void sdkOpenWebView(final String URL) {
		contextInstance.runOnUiThread(new Runnable() {
			public void run() {
				AUTOTHINK.OpenUrlInView(contextInstance, URL);
				System.out.println("sdkOpenWebView.Confirm  URL-->" + URL);
			}
		});
	}

	/**
	 * Opens the SDK login view. On loginSuccess a toast with the user ID is shown and the Lua
	 * login callback gets the sdkInit-style reply with statusCode fixed at 0. loginFail only logs,
	 * so Lua hears nothing.
	 */
	public static void sdkLogin(String strPramateres, int sdkLoginCallBackNum,
			int sdkLogoutCallBackNum, int sdkExchangeAccountCallbackNum,
			int sdkInnerLogoutCallBackNum) {

		Log.v("SDKHelper", "sdkLogin" + strPramateres + ",="
				+ sdkLoginCallBackNum);

		final int sdkLoginCallbackFuncID = sdkLoginCallBackNum;
		xoSdk.showLoginView(new XoLoginCallBack() {

			@Override
			public void loginSuccess(UserBean userBean) {
				Log.v("SDKHelper", "loginSuccess=" + userBean.getUserId()
						+ ",,=" + userBean.getUserName());
				Toast.makeText(contextInstance,
						"登录成功：" + userBean.getUserId(), Toast.LENGTH_LONG)
						.show();
				// 这里就可以通知游戏登录成功了

				if (sdkLoginCallbackFuncID != 0) {
					contextInstance.runOnGLThread(new Runnable() {
						@Override
						public void run() {
							Map<String, Object> map = new HashMap<String, Object>();
							map.put("statusCode", 0);
							map.put("user_type", 0);
							map.put("pid", SDKHelper.getChannelID());
							map.put("gid", SDKHelper.getGameID());
							map.put("refer", "0");
							JSONObject jObject = new JSONObject(map);
							Cocos2dxLuaJavaBridge.callLuaFunctionWithString(
									sdkLoginCallbackFuncID, jObject.toString());
							Cocos2dxLuaJavaBridge
									.releaseLuaFunction(sdkLoginCallbackFuncID);
						}
					});
				}
			}

			@Override
			public void loginFail(String message) {
				// message ： 登录失败信息
				Log.v("SDKHelper", "loginFail=" + message);
			}
		});
	}

	public static void sdkLogout(String strPramateres, int sdkLogoutCallbackNum) {

	}

	public static void sdkExchangeAccount(String strPramateres,
			int sdkExchangeAccountCallbackNum) {
	}

	/**
	 * The recharge event goes through a static SDK call, while the success event below uses the
	 * xoSdk instance from initContext.
	 */
	public static void sdkDoRechargeEvent(String orderid, String count,
			String productId) {
		XoStatisticsSdk.doRechargeEvent(orderid, count, productId);
	}

	public static void sdkDoRechargeSuccessEvent(String orderid, String count,
			String productId) {
		xoSdk.doRechargeSuccessEvent(orderid, count, productId);
	}

	public static void sdkPayment(String strPramateres, int sdkPaymentCallNum) {
		try {
			// Expects money as a JSON string such as "money":"600"; a numeric value fails the
			// String cast and ends in the logged warning with the raw input.
			JSONObject jo = new JSONObject(strPramateres);
			int money = Integer.parseInt((String) jo.get("money"));
			String productName = (String)jo.get("productName");
			String orderId = (String)jo.get("orderId"); 
			String productId =(String)jo.get("productId");
		} catch (Exception e) {
			Log.w("SDKHelper", "支付参数错误==" + e.getMessage() + ","
					+ strPramateres);
		}
	}

	public static void sdkPaymentConfirm(String orderID) {
	}

	public static void sdkSubmitRoleInfo(String strPramateres) {

	}

	public static void doubleAccountRecord(String strPramateres) {

	}

	public static void getFacebookInviterList(String strPramateres,
			int getInviterID) {

	}

	public static void facebookFriendInvite(String strPramateres, int callBack) {

	}

	public static void getFacebookFriendInfoList(String strPramateres,
			int getInviterID) {

	}

	public static void facebookBindForInvite(String strPramateres,
			int getInviterID) {

	}

	public static void openFaceBook(String st) {

	}
}
