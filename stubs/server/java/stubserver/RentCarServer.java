/*
 * Server replacement (stubs/server): stands in for the app's missing backend. A small HTTP server on
 * 127.0.0.1 that answers net.ApiClient's requests as the README's wire format and ../shared/PROTOCOL.md fix them,
 * from in-memory state (RentCarStore) seeded at start from stubserver/seed.json on the class path.
 */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Routes each exchange in handle by exact path and method: a form POST to the request path is
 * split into a code and ordered p values and answered as JSON by RentCarStore, whose synchronized
 * handle serializes the pooled threads; the update check wraps verCode as a string in a
 * one-element array; the download returns a zip built once from fixed-seed random bytes; a PNG
 * whose name is letters, digits or underscores under images/ is read from the class path. Any
 * other request, or an absent image, gets 404, and an exception while handling gets 500 with its
 * text.
 */
public class RentCarServer {

	private static final String REQUEST = "/RentCarManagerInterface/app/request";
	private static final String CHECK_UPDATE = "/RentCarManagerInterface/userAppUpdate/checkUpdate";
	private static final String DOWNLOAD = "/RentCarManagerInterface/userAppUpdate/download";
	private static final String IMAGES = "/RentCarManager/";

	private final int port;
	private HttpServer server;
	private ExecutorService executor;
	private RentCarStore store;
	private volatile int verCode = 1;
	private volatile boolean apkAvailable = true;

	/** port 0 takes any free port; getPort() tells which after start(). */
	public RentCarServer(int port) {
		this.port = port;
	}

	/** Seeds a fresh state from seed.json and starts serving. */
	public synchronized void start() throws IOException {
		try {
			store = new RentCarStore(new JSONObject(new String(readResource("seed.json"), StandardCharsets.UTF_8)));
		} catch (Exception e) {
			throw new IOException("stubserver/seed.json is missing or unreadable", e);
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		executor = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "rentcar-stub-server");
			t.setDaemon(true);
			return t;
		});
		server.setExecutor(executor);
		server.createContext("/", this::handle);
		server.start();
	}

	public synchronized void stop() {
		if (server != null) {
			server.stop(0);
			executor.shutdownNow();
			server = null;
		}
	}

	public int getPort() {
		return server != null ? server.getAddress().getPort() : port;
	}

	/** The version the update check reports; above the manifest's versionCode it offers an update. */
	public void setVerCode(int verCode) {
		this.verCode = verCode;
	}

	/** false makes the APK download answer 404. */
	public void setApkAvailable(boolean apkAvailable) {
		this.apkAvailable = apkAvailable;
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			String method = ex.getRequestMethod();
			if (path.equals(REQUEST) && method.equals("POST")) {
				List<String> params = new ArrayList<String>();
				String code = parseForm(readAll(ex.getRequestBody()), params);
				send(ex, 200, "application/json; charset=UTF-8",
						store.handle(code, params).toString().getBytes(StandardCharsets.UTF_8));
			} else if (path.equals(CHECK_UPDATE) && method.equals("GET")) {
				send(ex, 200, "application/json; charset=UTF-8",
						("[" + new JSONObject().put("verCode", String.valueOf(verCode)) + "]").getBytes(StandardCharsets.UTF_8));
			} else if (path.equals(DOWNLOAD) && method.equals("GET") && apkAvailable) {
				send(ex, 200, "application/vnd.android.package-archive", apkBytes());
			} else if (path.startsWith(IMAGES) && method.equals("GET")
					&& path.substring(IMAGES.length()).matches("images/[A-Za-z0-9_]+\\.png")) {
				byte[] image = readResource(path.substring(IMAGES.length()));
				if (image == null) {
					send(ex, 404, "text/plain; charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
				} else {
					send(ex, 200, "image/png", image);
				}
			} else {
				send(ex, 404, "text/plain; charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, 500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	/** Reads "code=..&p=..&p=.." (UTF-8, URL-encoded): returns the code and fills params in order. */
	private static String parseForm(byte[] body, List<String> params) {
		String code = "";
		for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
			String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
			if (key.equals("code")) {
				code = value;
			} else if (key.equals("p")) {
				params.add(value);
			}
		}
		return code;
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	private static byte[] readResource(String name) throws IOException {
		InputStream in = RentCarServer.class.getResourceAsStream("/stubserver/" + name);
		if (in == null) {
			return null;
		}
		try {
			return readAll(in);
		} finally {
			in.close();
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) != -1;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	private static byte[] apk;

	/** The download: a zip (as an APK is) of 96 KB of fixed pseudo-random bytes, made once. */
	private static synchronized byte[] apkBytes() throws IOException {
		if (apk == null) {
			byte[] content = new byte[96 * 1024];
			new Random(1).nextBytes(content);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ZipOutputStream zip = new ZipOutputStream(out);
			ZipEntry entry = new ZipEntry("stub-update.bin");
			entry.setTime(315532800000L);
			zip.putNextEntry(entry);
			zip.write(content);
			zip.closeEntry();
			zip.close();
			apk = out.toByteArray();
		}
		return apk;
	}

	/** Manual run: java stubserver.RentCarServer [port] (default 8080); stops on Ctrl-C. */
	public static void main(String[] args) throws Exception {
		RentCarServer server = new RentCarServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		server.start();
		System.out.println("rentcar server replacement on http://127.0.0.1:" + server.getPort() + "/");
		Thread.currentThread().join();
	}
}
