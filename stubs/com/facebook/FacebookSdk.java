// Stand-in for the Facebook SDK, a sign-in service that is not rebuilt here.
package com.facebook;

import android.content.Context;

public class FacebookSdk {
	private static String applicationId = null;

	public static void setAutoInitEnabled(boolean enabled) {
	}

	public static void fullyInitialize() {
	}

	public static String getApplicationId() {
		return applicationId;
	}

	public static void setApplicationId(String id) {
		applicationId = id;
	}

	/** There is no signing key here, so there is no signature. */
	public static String getApplicationSignature(Context context) {
		return null;
	}
}
