/*
 * Starts an HTTP server on a free loopback port that answers every path with one fixed RSS feed.
 * It also offers waitFor, which lets tests pump the main looper until a background download has
 * delivered its result. Tests create one, point the screen at url() or at a proxy setting, and
 * must call stop afterwards.
 */
package com.meltavik.BigBrother;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** Serves one small RSS feed at every path on 127.0.0.1, for the screens that download feeds. */
class FeedServer {
	static final String FEED = "<?xml version=\"1.0\"?><rss><channel><title>Channel</title>"
			+ "<item><title>Big win</title><link>http://news.test/win</link>"
			+ "<description>Read more at www.news.test</description>"
			+ "<pubDate>Sun, 01 Dec 2026 12:00:00 +0000</pubDate></item>"
			+ "<item><title>Episode one</title><link>http://news.test/ep1</link>"
			+ "<description>Show notes</description><pubDate>Mon, 02 Dec 2026 08:30:00 +0000</pubDate>"
			+ "<enclosure url=\"http://news.test/ep1.mp3\" length=\"100\" type=\"audio/mpeg\"/></item>"
			+ "</channel></rss>";

	final HttpServer server;

	FeedServer() throws IOException {
		// Port 0 asks the system for a free port, and the chosen port is read back from
		// getAddress.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = FEED.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			// Closing the body stream ends the exchange.
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
	}

	String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/feed.xml";
	}

	void stop() {
		server.stop(0);
	}

	/** Idles the main looper until the background download has handed its result over. */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// It runs at most 500 rounds of 20 ms, about ten seconds, before the final assertion fails
		// the test.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}
}
