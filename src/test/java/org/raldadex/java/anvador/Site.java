/*
 * Serves the repository root, taken from the basedir system property, over HTTP on a loopback port
 * the system picks, and records each path it answered with a file. Tests point the game at `url`
 * and call `awaitGameData` to check that the data files and the images they name were fetched.
 * `close` stops the server at once, so the class suits try-with-resources.
 */
package org.raldadex.java.anvador;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.sun.net.httpserver.HttpServer;

/**
 * ゲームのサイトの代わりに、リポジトリのルートを loopback の http で配ります。<br>
 * 配ったファイルを覚えておきます。
 */
final class Site implements AutoCloseable {
	static final Path ROOT = Path.of(System.getProperty("basedir"));
	private final Set<String> served = ConcurrentHashMap.newKeySet();
	private final HttpServer server;

	Site() throws IOException {
		// Port 0 lets the system pick a free port, which `url` reads back; a backlog of 0 leaves
		// the queue length to the system.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			// The path minus its leading slash is resolved under ROOT: /data/image.txt becomes
			// data/image.txt.
			String name = exchange.getRequestURI().getPath().substring(1);
			Path file = ROOT.resolve(name);
			if (Files.isRegularFile(file)) {
				byte[] body = Files.readAllBytes(file);
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
				// A name is recorded only after its body was written with a 200.
				served.add(name);
			} else {
				// A length of -1 sends the 404 with no body.
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
	}

	String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	/** password.txt、image.txt と、image.txt が名前を付けた既定の画像がすべて配られるまで待ちます */
	void awaitGameData() throws IOException, InterruptedException {
		Set<String> wanted = new HashSet<>(Set.of("data/password.txt", "data/image.txt"));
		for (String line : Files.readAllLines(ROOT.resolve("data/image.txt"))) {
			// The second comma field of each line names a file under image/default, so a line
			// "ship,a.png" adds image/default/a.png.
			wanted.add("image/default/" + line.split(",")[1]);
		}
		// Waits up to 300 times at 100 ms, about thirty seconds.
		for (int i = 0; i < 300 && !served.containsAll(wanted); i++) {
			Thread.sleep(100);
		}
		// What remains is only the names never fetched, for the failure message.
		wanted.removeAll(served);
		assertTrue(wanted.isEmpty(), "not fetched: " + wanted);
	}

	@Override
	public void close() {
		server.stop(0);
	}
}
