package com.pridetra;

import android.content.Intent;
import android.os.Bundle;

import com.pridetra.ext.FacebookSdkImpl;
import com.pridetra.ext.MyHelpshiftImpl;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's main activity. It joins the Facebook and Helpshift parts; the game's JS reaches the
 * Facebook instance through the static methods below.
 */
public class AppMainUI extends Cocos2dxActivity {
	private static AppMainUI instance = null;
	private FacebookSdkImpl facebookSdk = null;

	public static AppMainUI getInstance() {
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		MyHelpshiftImpl.init(getApplication());
		facebookSdk = new FacebookSdkImpl();
		facebookSdk.initSdk(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		facebookSdk.handleActivityResult(requestCode, resultCode, data);
	}

	/**
	 * The string resource of this name, or "" where there is none.
	 */
	public String getString(String name) {
		int id = getResources().getIdentifier(name, "string", getPackageName());
		return id == 0 ? "" : getString(id);
	}

	public static void facebookSignIn() {
		instance.facebookSdk.signIn();
	}

	public static void facebookSignOut() {
		instance.facebookSdk.signOut();
	}

	public static void facebookLikeUs() {
		instance.facebookSdk.doLikeUs();
	}

	public static void facebookCheckLike() {
		instance.facebookSdk.checkLike();
	}
}
