/*
 * Stand-in for the outside image-loading library the app calls (stubs/, not the library's code):
 * shows the placeholder, loads the URL over HTTP in a worker thread and puts the bitmap into the
 * view on the main thread; on failure the placeholder stays.
 */
package com.image.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Shows the placeholder; a new thread fetches the URL, and the main thread sets the bitmap if the
 * view's tag equals it.
 */
public class ImageLoader {

	private static final Handler MAIN = new Handler(Looper.getMainLooper());

	public static void display(final ImageView view, final String url, int placeholder) {
		view.setImageResource(placeholder);
		view.setTag(url);
		new Thread() {
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					InputStream in = conn.getInputStream();
					final Bitmap bitmap = BitmapFactory.decodeStream(in);
					in.close();
					if (bitmap == null) {
						return;
					}
					MAIN.post(new Runnable() {
						public void run() {
							// a recycled row may have been given another URL meanwhile
							if (url.equals(view.getTag())) {
								view.setImageBitmap(bitmap);
							}
						}
					});
				} catch (Exception e) {
					// placeholder stays
				}
			}
		}.start();
	}
}
