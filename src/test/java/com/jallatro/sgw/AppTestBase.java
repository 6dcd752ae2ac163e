/*
 * Shared setup for the Robolectric tests. It starts the launcher, reads log messages per tag and
 * the values sent to Lua, sets the active network, runs the main looper and captures standard
 * output.
 */
package com.jallatro.sgw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Starts the app as the manifest does, and reads what it hands Lua and the SDKs. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	final Application app = RuntimeEnvironment.getApplication();

	static AppActivity start() {
		// setup runs create, start and resume, so the work in onResume is done before the test
		// continues.
		return Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	/**
	 * Messages come back in the order they were logged.
	 */
	static List<String> logs(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/** The last value Lua got for this function id, checking that it was released once, after it; null if none. */
	static String lua(int id) {
		List<String> calls = new ArrayList<>();
		// The trailing space keeps id 3 from matching calls made to id 31.
		String prefix = "call " + id + " ", release = "release " + id;
		for (String line : logs(Cocos2dxLuaJavaBridge.TAG)) {
			if (line.startsWith(prefix) || line.equals(release)) {
				calls.add(line);
			}
		}
		if (calls.isEmpty()) {
			return null;
		}
		// indexOf finds the first release, so this passes only if there is exactly one release and
		// it comes last.
		assertEquals(calls.size() - 1, calls.indexOf(release));
		// For the lines "call 9 0" and "release 9", this returns "0".
		return calls.get(calls.size() - 2).substring(prefix.length());
	}

	/** The active network: a ConnectivityManager type, or none for null. */
	void network(Integer type) {
		// Builds a connected network of the given type, marked as available.
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(type == null ? null
				: ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String out(Runnable action) {
		PrintStream old = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Autoflush pushes each write into the buffer, and the finally block restores the old
		// stream even if the action throws.
		System.setOut(new PrintStream(bytes, true, StandardCharsets.UTF_8));
		try {
			action.run();
		} finally {
			System.setOut(old);
		}
		return bytes.toString(StandardCharsets.UTF_8);
	}
}
