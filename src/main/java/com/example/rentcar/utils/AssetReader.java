package com.example.rentcar.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class AssetReader {

	/** 读取assets下的文本文件，失败时返回 null */
	public static String readAsset(Context context, String fileName) {
		try {
			InputStream in = context.getAssets().open(fileName);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			in.close();
			return out.toString("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
