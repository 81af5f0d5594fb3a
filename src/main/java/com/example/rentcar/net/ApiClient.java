/*
 * Sends numbered interface requests to one server endpoint and returns each answer on the main
 * thread. getInstance gives a single shared client. Each request builds a form body, posts it on a
 * new thread, and turns timeouts and other failures into fixed info strings. It then posts the
 * result to the callback through a main-looper Handler, so callbacks may update views.
 */
package com.example.rentcar.net;

import android.os.Handler;
import android.os.Looper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 接口请求类：每个请求按编号发给服务器，应答在主线程交给回调。
 */
public class ApiClient {

	/** 服务器地址，指向本机；端口由启动程序和测试设置 */
	public static String host = "localhost";
	/**
	 * host and port are read when each request starts, so changing them affects only later
	 * requests.
	 */
	public static int port = 8080;

	private static final int TIMEOUT_MS = 10000;

	private static ApiClient instance;

	/**
	 * Bound to the main looper, so callbacks run on the UI thread whatever thread created the
	 * client.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	public interface ResponseCallback {
		void onResponse(boolean isOk, String info);
	}

	/**
	 * Synchronized so concurrent first calls still create only one client.
	 */
	public static synchronized ApiClient getInstance() {
		if (instance == null) {
			instance = new ApiClient();
		}
		return instance;
	}

	/**
	 * Sends code and params as a form in a worker thread; a null param goes as an empty value.
	 */
	public void request(final String code, final ResponseCallback callback, final String... params) {
		new Thread() {
			public void run() {
				boolean ok = false;
				String info;
				try {
					// Params go as repeated p fields in call order; request("19", cb, "A1") sends
					// code=19&p=A1.
					StringBuilder body = new StringBuilder("code=").append(URLEncoder.encode(code, "UTF-8"));
					// Covers a caller passing a null array explicitly; passing no params gives an
					// empty array and adds nothing.
					if (params != null) {
						for (String p : params) {
							body.append("&p=").append(p == null ? "" : URLEncoder.encode(p, "UTF-8"));
						}
					}
					HttpURLConnection conn = (HttpURLConnection) new URL("http://" + host + ":" + port
							+ "/RentCarManagerInterface/app/request").openConnection();
					conn.setConnectTimeout(TIMEOUT_MS);
					conn.setReadTimeout(TIMEOUT_MS);
					conn.setDoOutput(true);
					conn.setRequestMethod("POST");
					conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
					OutputStream out = conn.getOutputStream();
					out.write(body.toString().getBytes("UTF-8"));
					out.close();
					// For an error status such as 500, getInputStream throws, so the result
					// becomes netError and isOk stays false.
					info = HttpUtil.read(conn.getInputStream());
					ok = true;
				} catch (SocketTimeoutException e) {
					info = "serverTimeOut";
				} catch (Exception e) {
					info = "netError";
				}
				final boolean isOk = ok;
				final String result = info;
				handler.post(new Runnable() {
					public void run() {
						callback.onResponse(isOk, result);
					}
				});
			}
		}.start();
	}
}
