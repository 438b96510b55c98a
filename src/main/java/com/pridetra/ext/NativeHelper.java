/*
 * Sends messages and exceptions to Android's log under one tag, with null becoming "null", and
 * reports the default locale's language code.
 */
package com.pridetra.ext;

import android.util.Log;

import java.util.Locale;

public class NativeHelper {
	private static final String TAG = "NativeHelper";

	public static void log(String msg) {
		Log.d(TAG, String.valueOf(msg));
	}

	public static void log(Exception e) {
		Log.e(TAG, String.valueOf(e), e);
	}

	public static String getLanguage() {
		return Locale.getDefault().getLanguage();
	}
}
