/*
 * Robolectric tests of the launcher, the config fallbacks, the demo screen, SDKHelper's Lua
 * answers, the push receiver and the notification display. Results are read through logs, toasts,
 * dialogs and Lua answers.
 */
package com.jallatro.sgw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.calsario.xiaoaosdk.comm.XLog;
import com.calsario.xogame.event.MainActivity;
import com.jallatro.lib.SDKHelper;
import com.jallatro.lib.SFJNIHelper;
import com.jallatro.lib.SFNotificationManager;
import com.tencent.android.tpush.XGNotifaction;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.tendcloud.tenddata.TalkingDataGA;

import java.lang.reflect.Method;
import java.util.Collections;

import org.cocos2dx.Application.MyApplication;
import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.lua.PushXGReceiver;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class AppTest extends AppTestBase {

	/**
	 * Types the name into the latest dialog's text field, presses OK, and idles the main looper so
	 * the posted result runs.
	 */
	static void login(String name) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(name);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	@Test
	public void appAndLauncherStartWithConfig() {
		AppActivity activity = start();
		// Launching also sets up the application object, the screen size and the helpers'
		// contexts, and ends with login type false in the XLog tag.
		assertSame(app, MyApplication.context);
		assertTrue(MyApplication.getDisplayWidth() > 0);
		assertSame(activity, AppActivity.context);
		assertSame(activity, SFJNIHelper.contextInstance);
		assertEquals(1001, SDKHelper.getGameID());
		assertEquals(2002, SDKHelper.getChannelID());
		assertTrue(logs(XLog.TAG).contains("setLoginType false"));
		assertTrue(logs(TalkingDataGA.TAG).contains("onResume AppActivity"));
	}

	@Test
	public void startOfflineWarns() {
		// With no active network, the launch shows the offline toast and never sets the login
		// type.
		network(null);
		start();
		assertEquals("网络连接失败，请检查网络后重新支付。", ShadowToast.getTextOfLatestToast());
		assertFalse(logs(XLog.TAG).contains("setLoginType false"));
	}

	@Test
	public void configValuesFallBackToZero() throws Exception {
		start();
		// Both methods are private, so reflection is used to reach them.
		Method read = SDKHelper.class.getDeclaredMethod("readConfig", String.class, String.class);
		Method init = SDKHelper.class.getDeclaredMethod("initGameID", String.class);
		read.setAccessible(true);
		init.setAccessible(true);
		// A missing key and a missing config file both read as an empty string.
		assertEquals("", read.invoke(null, "xo.config", "Missing"));
		assertEquals("", read.invoke(null, "missing.config", "GameID"));
		// A non-numeric, empty or null game id all leave the game id at 0.
		for (String bad : new String[] { "7a", "", null }) {
			init.invoke(null, bad);
			assertEquals(0, SDKHelper.getGameID());
		}
	}

	@Test
	public void demoScreenButtonsEachDoTheirJob() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The demo's init button sets login type true, unlike the launcher, which sets false.
		activity.findViewById(R.id.init).performClick();
		assertTrue(logs(XLog.TAG).contains("setLoginType true"));
		activity.findViewById(R.id.login).performClick();
		login("ann");
		assertEquals("登录成功：ann", ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.rechargeEvent).performClick();
		assertEquals("支付前", ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.paySuccess).performClick();
		assertEquals("支付后", ShadowToast.getTextOfLatestToast());
		String events = logs(XLog.TAG).toString();
		// The regex requires the recharge event before the success event, each with a numeric
		// order id, amount 100 and product shop1.
		assertTrue(events.matches(".*doRechargeEvent \\d+,100,shop1.*doRechargeSuccessEvent \\d+,100,shop1.*"));
	}

	@Test
	public void sdkHelperAnswersLuaAndReachesTheSdk() throws Exception {
		AppActivity activity = start();
		SDKHelper.sdkInit("", 5);
		SDKHelper.doubleAccountSDKInit("", 6);
		// Each init call answers its own Lua id with status 0 plus the game and channel ids.
		for (int id : new int[] { 5, 6 }) {
			JSONObject answer = new JSONObject(lua(id));
			assertEquals(0, answer.getInt("statusCode"));
			assertEquals(1001, answer.getInt("gid"));
			assertEquals(2002, answer.getInt("pid"));
		}
		SDKHelper.sdkLogin("", 7, 0, 0, 0);
		// An empty name gives Lua no answer at all, while a named login answers with status 0.
		login("");
		assertNull(lua(7));
		SDKHelper.sdkLogin("", 7, 0, 0, 0);
		login("bob");
		assertEquals(0, new JSONObject(lua(7)).getInt("statusCode"));
		assertEquals("登录成功：bob", ShadowToast.getTextOfLatestToast());

		SDKHelper.sdkShowRealNameVerifiedView("");
		// The real-name view appears as a dialog, and the web view opens as a view intent for the
		// given URL.
		assertEquals("Confirm your real name", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		SDKHelper.sdkOpenWebView("http://example.org/real");
		assertEquals("http://example.org/real", shadowOf(activity).getNextStartedActivity().getDataString());

		SDKHelper.sdkDoRechargeEvent("o1", "6", "p1");
		SDKHelper.sdkDoRechargeSuccessEvent("o1", "6", "p1");
		assertTrue(logs(XLog.TAG).contains("doRechargeEvent o1,6,p1"));
		assertTrue(logs(XLog.TAG).contains("doRechargeSuccessEvent o1,6,p1"));

		SDKHelper.sdkPayment("{\"money\":\"6\",\"productName\":\"n\",\"orderId\":\"o\",\"productId\":\"p\"}", 0);
		// A payment JSON with all four string fields logs no parameter error; one with only a
		// numeric money field does.
		assertTrue(logs("SDKHelper").toString().indexOf("支付参数错误") < 0);
		SDKHelper.sdkPayment("{\"money\":6}", 0);
		assertTrue(logs("SDKHelper").toString().contains("支付参数错误"));
	}

	@Test
	public void pushReceiverCallbacksReadTheirResults() {
		PushXGReceiver receiver = new PushXGReceiver();
		// The receiver prints to standard output, so out captures it.
		String log = out(() -> {
			receiver.onNotifactionClickedResult(app, new XGPushClickedResult(0, "{\"key\":\"v\"}"));
			// A click result whose content is not JSON is still logged and does not throw.
			receiver.onNotifactionClickedResult(app, new XGPushClickedResult(2, "not json"));
			receiver.onRegisterResult(app, 0, new XGPushRegisterResult("token"));
			// A non-zero register code is printed together with the failure message.
			receiver.onRegisterResult(app, 3, new XGPushRegisterResult("token"));
			receiver.onTextMessage(app, new XGPushTextMessage("{\"key\":\"w\"}"));
			// A set-tag result prints nothing of its tag.
			receiver.onSetTagResult(null, 0, "ignored");
		});
		assertTrue(log.contains("TPushReceiver get custom value:v"));
		assertTrue(log.contains("通知被打开"));
		assertTrue(log.contains("通知被清除"));
		assertTrue(log.contains("注册成功"));
		assertTrue(log.contains("注册失败，错误码：3"));
		assertTrue(log.contains("onTextMessage111---> get custom value:w"));
		assertFalse(log.contains("ignored"));
	}

	@Test
	public void pushShowsInBackgroundUnlessSwitchedOff() {
		NotificationManager nm = app.getSystemService(NotificationManager.class);
		// With no launcher activity, a push is shown as a notification.
		AppActivity.context = null;
		XGPushManager.notifactionCallback.handleNotify(new XGNotifaction(app, 1, "t", "c"));
		assertEquals(1, shadowOf(nm).getAllNotifications().size());
		start();
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName("com.other", "Other");
		// Another app on top counts as background, so push 2 is shown.
		shadowOf(app.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
		XGPushManager.notifactionCallback.handleNotify(new XGNotifaction(app, 2, "t", "c"));
		assertEquals(2, shadowOf(nm).getAllNotifications().size());
		// Switching id 3 off hides its push, even in the background.
		SFNotificationManager.setNotifySwitch("3", false);
		XGPushManager.notifactionCallback.handleNotify(new XGNotifaction(app, 3, "t", "c"));
		assertEquals(2, shadowOf(nm).getAllNotifications().size());
		// With the launcher on top, the game is in the foreground, so push 4 is not shown.
		task.topActivity = new ComponentName(app, AppActivity.class);
		XGPushManager.notifactionCallback.handleNotify(new XGNotifaction(app, 4, "t", "c"));
		assertEquals(2, shadowOf(nm).getAllNotifications().size());
	}
}
