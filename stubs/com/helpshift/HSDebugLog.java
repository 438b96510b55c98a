// Stand-in for the Helpshift SDK, which is not served here.
package com.helpshift;

import android.util.Log;

public class HSDebugLog {
	public static void d(String tag, String message) {
		Log.d(tag, message);
	}
}
