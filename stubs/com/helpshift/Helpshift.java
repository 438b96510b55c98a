// Stand-in for the Helpshift SDK, which is not served here, and there is no support server: it
// keeps what it is given where a caller can read it and shows no screen.
package com.helpshift;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import java.util.Map;

public class Helpshift {
	public static String appId = null;
	public static String domain = null;
	public static String language = null;
	public static Map<String, String> user = null;
	public static String screen = null;
	public static String faqId = null;
	public static Map<String, Object> metadata = null;

	public static void install(Application application, String platformId, String domainName,
			Map<String, String> config) {
		appId = platformId;
		domain = domainName;
		Log.d("Helpshift", "installed " + platformId + " at " + domainName);
	}

	public static void setLanguage(String locale) {
		language = locale;
		Log.d("Helpshift", "language " + locale);
	}

	public static void login(Map<String, String> userData) {
		user = userData;
	}

	public static void showSingleFAQ(Activity activity, String id, Map<String, Object> config) {
		show("singleFAQ", id, config);
	}

	public static void showFAQs(Activity activity, Map<String, Object> config) {
		show("FAQs", null, config);
	}

	public static void showConversation(Activity activity, Map<String, Object> config) {
		show("conversation", null, config);
	}

	private static void show(String name, String id, Map<String, Object> config) {
		screen = name;
		faqId = id;
		metadata = config;
	}
}
