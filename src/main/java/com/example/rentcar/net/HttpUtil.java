/*
 * Small HTTP helpers: get fetches a URL and returns its body text, and read drains a stream into a
 * UTF-8 string for both get and ApiClient.
 */
package com.example.rentcar.net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtil {

	/**
	 * GET 请求，返回应答文本；失败时返回 null
	 */
	public static String get(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			// Any status other than 200, including other 2xx codes, returns null like a failure.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			return read(conn.getInputStream());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	static String read(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		while ((n = in.read(buf)) != -1) {
			out.write(buf, 0, n);
		}
		in.close();
		// Bytes are collected first and decoded once, so a multi-byte UTF-8 character split across
		// two 4096-byte reads is still decoded correctly.
		return out.toString("UTF-8");
	}
}
