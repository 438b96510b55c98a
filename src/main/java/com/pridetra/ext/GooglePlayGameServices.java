package com.pridetra.ext;

import com.pridetra.AppMainUI;

public class GooglePlayGameServices {
	/**
	 * The user-facing text for an error code, kept as the string resource "error_<code>".
	 */
	public static String getErrorMessage(int code) {
		return AppMainUI.getInstance().getString("error_" + code);
	}
}
