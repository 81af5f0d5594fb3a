/*
 * Wraps android.util.Log behind the static enabled switch. The short methods log under the fixed
 * tag "way" by delegating to the tag-taking ones, and each method checks enabled before calling
 * Log.
 */
package com.example.rentcar.utils;

import android.util.Log;

public class LogUtils{
	
	private static final String TAG = "way";
	
	/**
	 * Public and mutable, and read on every call, so setting it false silences output from then
	 * on.
	 */
	public static boolean enabled = true;
	
	private LogUtils(){
		throw new UnsupportedOperationException("cannot be instantiated");
	}
	
	public static void logVerbose(String msg){
		if(enabled){
			logVerboseWithTag(TAG, msg);
		}
	}
	
	public static void logDebug(String msg){
		if(enabled){
			logDebugWithTag(TAG, msg);
		}
	}
	
	public static void logInfo(String msg){
		if(enabled){
			logInfoWithTag(TAG, msg);
		}
	}
	
	public static void logError(String msg){
		if(enabled){
			logErrorWithTag(TAG, msg);
		}
	}
	
	public static void logVerboseWithTag(String tag, String msg){
		if(enabled){
			Log.v(tag, msg);
		}
	}
	
	public static void logDebugWithTag(String tag, String msg){
		if(enabled){
			Log.d(tag, msg);
		}
	}
	
	public static void logInfoWithTag(String tag, String msg){
		if(enabled){
			Log.i(tag, msg);
		}
	}
	
	public static void logErrorWithTag(String tag, String msg){
		if(enabled){
			Log.e(tag, msg);
		}
	}

}
