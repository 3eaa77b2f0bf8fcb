/*
 * Checks that BrowseFile lists image files recursively from external storage or from the app's own
 * folder, that HttpApi fetches page text with its line breaks removed and returns empty on
 * failure, and that UtilsLog and HttpApi log under one tag unless logging is switched off.
 */
package com.ixdetix.Bus.cn.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.util.Log;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Jobs 6 to 8: BrowseFile, HttpApi and UtilsLog. */
@RunWith(RobolectricTestRunner.class)
public class LocalAndWebTest {

	/**
	 * Creates the folder and an empty a.png inside it, and returns that file's URI.
	 */
	static String touch(File folder) throws Exception {
		folder.mkdirs();
		File file = new File(folder, "a.png");
		file.createNewFile();
		return "file://" + file.getAbsolutePath();
	}

	@Before
	public void mount() {
		// Each test starts with storage mounted, because listing depends on the storage state.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	@Test
	public void allListRecursesAndUnmountedIsEmpty() throws Exception {
		// The file sits two levels down, so finding it shows that listing recurses.
		String file = touch(new File(Environment.getExternalStorageDirectory(), "sub/deeper"));
		assertEquals(Arrays.asList(file), BrowseFile.getAllList());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		// Once storage is unmounted, nothing is listed.
		assertEquals(0, BrowseFile.getAllList().size());
	}

	@Test
	public void appListReadsTheVersionFolder() throws Exception {
		// The app folder combines a fixed folder name with the package name and version name that
		// MyApp records.
		assertTrue(BiZhi.LOCAl_PATH, BiZhi.LOCAl_PATH.endsWith("/SimulationWP/com.ixdetix.Bus.cn/1.0/"));
		String file = touch(new File(BiZhi.LOCAl_PATH, "sub"));
		// A file outside the app folder must not appear in the app list.
		touch(new File(Environment.getExternalStorageDirectory(), "other"));
		assertEquals(Arrays.asList(file), BrowseFile.getAppList());
	}

	@Test
	public void pageTextDropsLineBreaksAndFailureGivesEmpty() throws Exception {
		// A local server on a free port answers every request with two UTF-8 lines.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = "caf\u00e9\nline two\n".getBytes("utf-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		try {
			// Lines are joined with no separator, so the text loses its line breaks.
			assertEquals("caf\u00e9line two", HttpApi.getUrlContent(url));
			// Decoding as ISO-8859-1 turns the two UTF-8 bytes of the accented letter into two
			// separate characters.
			assertEquals("caf\u00c3\u00a9line two", HttpApi.getUrlContent(url, "ISO-8859-1"));
		} finally {
			server.stop(0);
		}
		// Opening and then closing a socket leaves a port with nothing listening, so the fetch
		// fails and returns an empty string.
		ServerSocket closed = new ServerSocket(0, 0, java.net.InetAddress.getByName("127.0.0.1"));
		closed.close();
		assertEquals("", HttpApi.getUrlContent("http://127.0.0.1:" + closed.getLocalPort() + "/"));
	}

	@Test
	public void logsUnderWallpagerUnlessSilenced() {
		UtilsLog.d("d");
		UtilsLog.i("i");
		HttpApi.getUrlContent("not a url");
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("wallpager");
		// Debug, info and the failed fetch's error each add one entry, and the error's message is
		// the bad URL.
		assertEquals(3, logs.size());
		assertEquals(Log.DEBUG, logs.get(0).type);
		assertEquals(Log.INFO, logs.get(1).type);
		assertEquals(Log.ERROR, logs.get(2).type);
		assertEquals("not a url", logs.get(2).msg);

		// With isTest off nothing more is logged; the finally block turns it back on so later
		// tests still log.
		UtilsLog.isTest = false;
		try {
			UtilsLog.d("d");
			UtilsLog.i("i");
			HttpApi.getUrlContent("not a url");
		} finally {
			UtilsLog.isTest = true;
		}
		assertEquals(3, ShadowLog.getLogsForTag("wallpager").size());
	}
}
