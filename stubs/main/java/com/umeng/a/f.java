/*
 * Stand-in for the outside analytics library's page-tracking calls (stubs/): records nothing.
 */
package com.umeng.a;

import android.content.Context;

/**
 * Both methods ignore the context and do nothing.
 */
public class f {

	/** page paused */
	public static void a(Context context) {
	}

	/** page resumed */
	public static void b(Context context) {
	}
}
