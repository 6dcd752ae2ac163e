/*
 * Robolectric tests of the HTTP jobs: the resource list and art download, the APK update with its
 * retry alert, and the JSON post that may broadcast an offline message. Background tasks are held
 * in a paused executor and run by drain, while work on real threads is awaited by waitFor.
 */
package com.jallatro.sgw;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;

import com.jallatro.downasync.MyAsync;
import com.jallatro.downupdate.GTUpdate;
import com.jallatro.lib.DownloadLuaBridge;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import org.cocos2dx.lua.AppActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The app's HTTP jobs against a server on 127.0.0.1 that serves `files` and records each request. */
public class HttpTest extends AppTestBase {
	/**
	 * Maps a request path to its reply body; a path missing here gets 404.
	 */
	final Map<String, byte[]> files = new ConcurrentHashMap<>();
	/**
	 * Records each request as its path and body, in arrival order. It uses a concurrent list type
	 * because the server handler runs on another thread.
	 */
	final List<String> requests = new CopyOnWriteArrayList<>();
	/**
	 * Holds AsyncTask background work until the test runs it.
	 */
	final PausedExecutorService background = new PausedExecutorService();
	HttpServer server;

	HttpServer serve(int port) throws IOException {
		// Port 0 asks for any free port, and backlog 0 means the system default.
		HttpServer started = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		started.createContext("/", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
			requests.add((exchange.getRequestURI().getPath() + " " + body).trim());
			byte[] reply = files.get(exchange.getRequestURI().getPath());
			// A length of -1 sends the 404 with no body.
			exchange.sendResponseHeaders(reply == null ? 404 : 200, reply == null ? -1 : reply.length);
			if (reply != null) {
				exchange.getResponseBody().write(reply);
			}
			exchange.close();
		});
		started.start();
		return started;
	}

	@Before
	public void setUp() throws IOException {
		server = serve(0);
		// AsyncTasks go to the paused executor, so drain controls when they run.
		ShadowPausedAsyncTask.overrideExecutor(background);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	/** Runs the queued AsyncTasks and what they post back until nothing is left. */
	void drain() {
		// Runs at most 50 rounds, each idling the main looper and then running queued tasks, and
		// stops when a round runs none.
		for (int i = 0; i < 50; i++) {
			idle();
			if (background.runAll() == 0) {
				return;
			}
		}
	}

	static <T> T waitFor(Supplier<T> check) throws InterruptedException {
		// Polls up to 400 times at 25 ms each, about 10 seconds, idling the looper each time; null
		// means not yet.
		for (int i = 0; i < 400; i++) {
			idle();
			T value = check.get();
			if (value != null) {
				return value;
			}
			Thread.sleep(25);
		}
		throw new AssertionError("timed out");
	}

	static String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), UTF_8);
	}

	@Test
	public void resourceDownloadFetchesListThenMissingArtOnWifi() throws Exception {
		start();
		File res = new File(app.getFilesDir(), "res");
		res.mkdirs();
		File local = new File(res, "local_list.txt");
		Files.write(local.toPath(), "a.png,m1,10|d.png,m4,7".getBytes(UTF_8));
		files.put("/res/list.txt", "a.png,m1,10|b.txt,m2,5|c.plist,m3,20|d.png,m4,7".getBytes(UTF_8));
		files.put("/res/c.plist", "<plist/>".getBytes(UTF_8));

		// On mobile data, only the list is fetched and saved, with no art.
		network(ConnectivityManager.TYPE_MOBILE);
		DownloadLuaBridge.setDownloadPath(app.getFilesDir().getPath(), url("/res"), 0);
		drain();
		assertEquals(List.of("/res/list.txt"), requests);
		assertEquals(new String(files.get("/res/list.txt"), UTF_8), read(new File(res, "list.txt")));

		network(ConnectivityManager.TYPE_WIFI);
		DownloadLuaBridge.setDownloadPath(app.getFilesDir().getPath(), url("/res"), 0);
		drain();
		// On Wi-Fi, only c.plist is fetched: a.png and d.png already match local entries, and
		// b.txt is left alone.
		assertEquals(List.of("/res/list.txt", "/res/c.plist"), requests);
		assertEquals("<plist/>", read(new File(res, "c.plist")));
		// The new entry is appended with its size written as a float.
		assertEquals("a.png,m1,10|d.png,m4,7|c.plist,m3,20.0", read(local));
		// The total of 25 is b's 5 plus c's 20; the completed 20 is c alone.
		assertEquals(25f, DownloadLuaBridge.getTotalSize(), 0f);
		assertEquals(20f, DownloadLuaBridge.getCompletedSize(), 0f);
	}

	@Test
	public void apkUpdateReportsProgressAndInstalls() throws Exception {
		AppActivity activity = start();
		files.put("/app.apk", new byte[5000]);
		// Downloading the 5000-byte file ends in an installer intent for the saved APK and a final
		// 100 sent to Lua.
		new GTUpdate().downFile(url("/app.apk"), 21);
		Intent install = waitFor(() -> shadowOf(activity).getNextStartedActivity());
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(Environment.getExternalStorageDirectory(), "gtsapp/update.apk");
		assertEquals(Uri.fromFile(apk), install.getData());
		assertEquals(5000, apk.length());
		assertEquals("100", lua(21));
	}

	@Test
	public void failedApkDownloadShowsAlertWhoseButtonRetries() throws Exception {
		AppActivity activity = start();
		new GTUpdate().downFile(url("/app.apk"), 22);
		// No file is served, so the 404 leads to an alert and no install.
		AlertDialog notFound = waitFor(ShadowAlertDialog::getLatestAlertDialog);
		assertNull(shadowOf(activity).getNextStartedActivity());
		int port = server.getAddress().getPort();
		// Stopping the server makes the retry fail with a second alert.
		server.stop(0);
		notFound.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AlertDialog dialog = waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() == notFound ? null
				: ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("下载失败", shadowOf(dialog).getMessage());
		// Restarting on the same port keeps the URL valid for the next retry.
		server = serve(port);
		files.put("/app.apk", new byte[100]);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertNotNull(waitFor(() -> shadowOf(activity).getNextStartedActivity()));
		// Only the first and the last attempts reached the server; the retry made while it was
		// down never arrived.
		assertEquals(List.of("/app.apk", "/app.apk"), requests);
	}

	@Test
	public void postBroadcastsOfflineMessageOnlyWhenTheReplyHasOne() throws Exception {
		start();
		files.put("/msg", "{\"data\":{\"offlinemsg\":\"离线消息\"}}".getBytes(UTF_8));
		files.put("/none", "{\"data\":{}}".getBytes(UTF_8));
		// Each post sends the JSON as the request body.
		MyAsync.getInstanace().starteToConnect(url("/msg"), "{\"uid\":1}");
		drain();
		MyAsync.getInstanace().starteToConnect(url("/none"), "{\"uid\":2}");
		drain();
		assertEquals(List.of("/msg {\"uid\":1}", "/none {\"uid\":2}"), requests);
		List<String> sent = new ArrayList<>();
		for (Intent intent : shadowOf(app).getBroadcastIntents()) {
			if ("com.xo.receive".equals(intent.getAction())) {
				sent.add(intent.getStringExtra("data"));
			}
		}
		// Only the reply that carries offlinemsg produces a broadcast with that text.
		assertEquals(List.of("离线消息"), sent);
	}
}
