// Stand-in for the Facebook SDK, a sign-in service that is not rebuilt here. It reads the result
// that the host's login screen sends back to LoginManager's request.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Date;

public class CallbackManager {
	private FacebookCallback<LoginResult> callback;

	public static class Factory {
		public static CallbackManager create() {
			return new CallbackManager();
		}
	}

	public void setCallback(FacebookCallback<LoginResult> callback) {
		this.callback = callback;
	}

	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != LoginManager.REQUEST_CODE || callback == null) {
			return false;
		}
		if (resultCode == Activity.RESULT_CANCELED) {
			callback.onCancel();
		} else if (data.hasExtra(LoginManager.EXTRA_ERROR)) {
			callback.onError(new FacebookException(data.getStringExtra(LoginManager.EXTRA_ERROR)));
		} else {
			AccessToken token = new AccessToken(data.getStringExtra(LoginManager.EXTRA_TOKEN),
					data.getStringExtra(LoginManager.EXTRA_USER_ID),
					new Date(data.getLongExtra(LoginManager.EXTRA_EXPIRES, 0)));
			AccessToken.setCurrentAccessToken(token);
			callback.onSuccess(new LoginResult(token));
		}
		return true;
	}
}
