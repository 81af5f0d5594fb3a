/*
 * Reads a whole text file from the app's assets as one UTF-8 string, returning null when opening
 * or reading fails.
 */
package com.example.rentcar.utils;

import android.content.Context;

import java.io.InputStream;
import java.util.Scanner;

public class AssetReader {

	/** 读取assets下的文本文件，失败时返回 null */
	public static String readAsset(Context context, String fileName) {
		try {
			InputStream in = context.getAssets().open(fileName);
			// The \A delimiter matches only at the start of input, so a single next() returns the
			// entire stream.
			Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
			// An empty file has no token, so it returns an empty string rather than null.
			String text = scanner.hasNext() ? scanner.next() : "";
			scanner.close();
			return text;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
