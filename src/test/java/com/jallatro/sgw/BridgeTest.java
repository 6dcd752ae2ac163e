/*
 * Robolectric tests of the SFJNIHelper bridge and related helpers. They cover alerts and the
 * clipboard answering Lua, storage paths and folders, network checks, device ids and intents, text
 * width, brightness and screen flags, sharing, TD calls and the voice calls, each checked through
 * Lua answers, shadows or logs.
 */
package com.jallatro.sgw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import com.jallatro.lib.SFBrightnessManager;
import com.jallatro.lib.SFJNIHelper;
import com.jallatro.lib.TD;
import com.tendcloud.tenddata.TalkingDataGA;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.cocos2dx.lua.AppActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

public class BridgeTest extends AppTestBase {

	@Test
	public void alertButtonCallsLuaBack() {
		start();
		SFJNIHelper.createAlert("title", "message", "OK", 9);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("message", shadowOf(dialog).getMessage());
		// Before the button is pressed, Lua has received nothing.
		assertNull(lua(9));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs the posted work that answers Lua.
		idle();
		assertEquals("0", lua(9));
	}

	@Test
	public void clipboardCopyThenPasteGivesLuaTheText() throws Exception {
		start();
		SFJNIHelper.PasteFromClipboard(11);
		// Pasting from an empty clipboard gives no Lua answer.
		assertNull(lua(11));
		SFJNIHelper.CopyToClipboard("copied");
		ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
		// The copy may land later, so this polls up to 100 times at 50 ms each, about 5 seconds in
		// all.
		for (int i = 0; i < 100 && !clipboard.hasPrimaryClip(); i++) {
			Thread.sleep(50);
		}
		SFJNIHelper.PasteFromClipboard(12);
		assertEquals("copied", lua(12));
	}

	@Test
	public void sdCardPathAndFolders() throws Exception {
		AppActivity activity = start();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		// Without mounted storage, the JSON reports no card and an empty base path.
		assertEquals("{\"hasSDCard\":false,\"basePath\":\"\"}", SFJNIHelper.getSDCardPath());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		String root = Environment.getExternalStorageDirectory().getPath();
		assertEquals("{\"hasSDCard\":true,\"basePath\":\"" + root + "\"}", SFJNIHelper.getSDCardPath());
		// mkDir works under the app's files dir and mkSDCardDir under the external root, creating
		// parents as needed.
		assertTrue(SFJNIHelper.mkDir("save/slot1"));
		assertTrue(new File(activity.getFilesDir(), "save/slot1").isDirectory());
		assertTrue(SFJNIHelper.mkSDCardDir("game/res"));
		assertTrue(new File(root, "game/res").isDirectory());
		assertTrue(new File(activity.getFilesDir(), "taken").createNewFile());
		// A regular file with the same name makes mkDir return false.
		assertFalse(SFJNIHelper.mkDir("taken"));
	}

	@Test
	public void networkStateOnWifiMobileAndNone() {
		start();
		network(ConnectivityManager.TYPE_WIFI);
		// Wi-Fi gives state 1 and status 1; mobile gives 0 and 2; no network gives -1 and 0.
		assertEquals(1, SFJNIHelper.getNetworkState());
		assertEquals(1, SFJNIHelper.getInternetConnectionStatus());
		assertTrue(SFJNIHelper.isLocalWiFiAvailable());
		// localhost resolves while online; offline, the check fails before any lookup.
		assertTrue(SFJNIHelper.isHostNameReachable("localhost"));
		network(ConnectivityManager.TYPE_MOBILE);
		assertEquals(0, SFJNIHelper.getNetworkState());
		assertEquals(2, SFJNIHelper.getInternetConnectionStatus());
		assertFalse(SFJNIHelper.isLocalWiFiAvailable());
		assertTrue(SFJNIHelper.isInternetConnectionAvailable());
		network(null);
		assertEquals(-1, SFJNIHelper.getNetworkState());
		assertEquals(0, SFJNIHelper.getInternetConnectionStatus());
		assertFalse(SFJNIHelper.isNetworkAvailable());
		assertFalse(SFJNIHelper.isHostNameReachable("localhost"));
	}

	@Test
	public void deviceInfoIdsVibrateAndIntents() {
		AppActivity activity = start();
		String id = SFJNIHelper.getOpenUDID();
		// Device info joins the model and the install id with bars, and the last field is empty
		// here.
		assertEquals(Build.MODEL + "|" + id + "|", SFJNIHelper.getDeviceInfo());
		// A second launch reads the stored id instead of making a new one.
		start();
		assertEquals(id, SFJNIHelper.getDeviceId());
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf(app.getSystemService(TelephonyManager.class)).setSubscriberId("46000");
		assertEquals("46000", SFJNIHelper.getIMSI());

		SFJNIHelper.vibrate(40);
		// The vibrator records the 40 ms duration passed through.
		assertEquals(40, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());
		SFJNIHelper.openURL("http://example.org/");
		assertEquals("http://example.org/", shadowOf(activity).getNextStartedActivity().getDataString());
		SFJNIHelper.updateAppVersion("/sdcard/update.apk");
		Intent install = shadowOf(activity).getNextStartedActivity();
		// The update opens an installer intent with the APK MIME type and a file URI for the path.
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals("file:///sdcard/update.apk", install.getDataString());
	}

	@Test
	public void textWidthBrightnessScreenAndShare() {
		AppActivity activity = start();
		// Six characters must measure wider than two in the same font and size.
		assertTrue(SFJNIHelper.getTextWidth("abcdef", "Arial", 20, 0) > SFJNIHelper.getTextWidth("ab", "Arial", 20, 0));

		// In manual mode the level 80 is applied. In automatic mode the level 30 is not, so 80 is
		// read back.
		SFBrightnessManager.setBrightnessMode(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
		SFJNIHelper.setBrightness(80);
		assertEquals(80, SFJNIHelper.getBrightness());
		SFBrightnessManager.setBrightnessMode(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
		SFJNIHelper.setBrightness(30);
		assertEquals(80, SFJNIHelper.getBrightness());

		// Turning keep-screen-on on and then off sets and then clears the window flag.
		SFBrightnessManager.keepScreenLongLight(activity, true);
		int flags = activity.getWindow().getAttributes().flags;
		assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		SFBrightnessManager.keepScreenLongLight(activity, false);
		flags = activity.getWindow().getAttributes().flags;
		assertEquals(0, flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// showShare prints its arguments, which are captured from standard output.
		String shared = out(() -> SFJNIHelper.showShare("t", "m", "/img.png"));
		assertTrue(shared.contains("title=t,msg=m,imgPath=/img.png"));
		// An empty config object makes setShareSdkCfg return false.
		assertFalse(SFJNIHelper.setShareSdkCfg("{}"));
	}

	@Test
	public void tdEventsReachTalkingData() {
		start();
		TD.setUserInfo("x1,ann,s1");
		TD.updateDiamond(-50);
		TD.updateDiamond(30);
		TD.updateLevel("x1", 5);
		TD.missionBegin("m");
		TD.missionCompleted("m");
		TD.missionFailed("m", "died");
		TD.chargeRequest("o1", "iap1", 6, 60, "wx");
		TD.chargeSuccess("o1");
		TD.onPurchase("sword", 2, 9.5f);
		TD.customEvent("e1", "k", "v");
		TD.customEventByParams("e2", "a,1,b,2");
		// Each string must appear among the TalkingDataGA tag's messages, and a failing check
		// names the missing one.
		List<String> events = logs(TalkingDataGA.TAG);
		for (String event : new String[] { "setAccount x1", "setAccountName x1,ann", "setGameServer x1,s1",
				"onPurchase diamond,1,50.0", "onReward 30.0,diamond", "setLevel x1,5", "onBegin m", "onCompleted m",
				"onFailed m,died", "onChargeRequest o1,iap1,6.0,CNY,60.0,wx", "onChargeSuccess o1",
				"onPurchase sword,2,9.5", "onEvent e1 {k=v}", "onEvent e2 {a=1, b=2}" }) {
			assertTrue(event, events.contains(event));
		}
	}

	@Test
	public void voiceCallsReachLua() throws Exception {
		start();
		File recorded = new File(app.getCacheDir(), "recorded.amr");
		// The recorded file holds UTF-8 text, and the speech-to-text answer is expected to return
		// exactly that text.
		Files.write(recorded.toPath(), "你好".getBytes(StandardCharsets.UTF_8));
		String copy = new File(app.getCacheDir(), "copy.amr").getPath();
		AppActivity.applyMessageKey(31);
		assertEquals("1", lua(31));
		AppActivity.upLoadFile(recorded.getPath(), 32);
		// The upload answer is 1+ followed by a file id, and the id is cut out for the later
		// calls.
		String fileId = lua(32).substring(2);
		assertEquals("1+" + fileId, lua(32));
		AppActivity.downLoadFile(fileId, copy, 33);
		// The download answer adds the id and the target path.
		assertEquals("1+" + fileId + "+" + copy, lua(33));
		AppActivity.playRecordedFile(copy, 34);
		assertEquals("1", lua(34));
		AppActivity.speechToText(fileId, 35);
		assertEquals("1+你好", lua(35));

		AppActivity.upLoadFile("/missing.amr", 36);
		AppActivity.downLoadFile("unknown", copy, 37);
		AppActivity.playRecordedFile("/missing.amr", 38);
		AppActivity.speechToText("unknown", 39);
		for (int id = 36; id <= 39; id++) {
			// A missing file or an unknown id makes each of the four calls answer 2.
			assertEquals("2", lua(id));
		}
	}
}
