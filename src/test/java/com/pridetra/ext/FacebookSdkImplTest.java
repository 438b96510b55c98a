/*
 * Drives FacebookSdkImpl through AppMainUI's static entry points and the Facebook stubs. A sign-in
 * starts a login request, the test hands the activity a faked result, and outcomes are read from
 * toasts, the static getters, started intents and the JS bridge log. The JS stub only logs
 * scripts, so a line under its tag stands for a call into the game.
 */
package com.pridetra.ext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.pridetra.AppMainUI;

import java.util.Arrays;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FacebookSdkImplTest {
	private AppMainUI activity;

	@Before
	public void launch() {
		// Creating the activity runs onCreate, which sets AppMainUI's static instance and
		// initialises the SDK; the static entry points below need that instance.
		activity = Robolectric.buildActivity(AppMainUI.class).setup().get();
		// The current token is held in static state, so signing out first clears whatever an
		// earlier test left.
		AppMainUI.facebookSignOut();
	}

	/** Signs in through the login screen, which sends back this result. */
	private void signIn(int resultCode, Intent data) {
		AppMainUI.facebookSignIn();
		// This is the login request the activity started, and its permissions extra shows what was
		// asked for.
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Arrays.asList("public_profile", "email"),
				started.intent.getStringArrayListExtra(LoginManager.EXTRA_PERMISSIONS));
		// receiveResult calls onActivityResult, which forwards the result to handleActivityResult;
		// idling the main looper then runs anything posted to it, such as runOnGLThread work,
		// before the asserts.
		shadowOf(activity).receiveResult(started.intent, resultCode, data);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Intent token(String userId, String token, long expires) {
		return new Intent().putExtra(LoginManager.EXTRA_USER_ID, userId)
				.putExtra(LoginManager.EXTRA_TOKEN, token).putExtra(LoginManager.EXTRA_EXPIRES, expires);
	}

	private boolean jsRan() {
		return !ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG).isEmpty();
	}

	@Test
	public void signInReachesJsAndSignOutEndsTheSession() {
		assertEquals("1234567890", FacebookSdk.getApplicationId());
		// An expiry 60 s ahead keeps the token unexpired.
		signIn(Activity.RESULT_OK, token("42", "tok", System.currentTimeMillis() + 60000));
		assertEquals("JoyE.SDKManager.Facebook.LoginResult(\"42\", \"tok\");",
				ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG).get(0).msg);
		assertEquals("tok", FacebookSdkImpl.getAccessToken());
		assertEquals("42", FacebookSdkImpl.getUserID());
		assertEquals(1, FacebookSdkImpl.isSignedIn());

		AppMainUI.facebookSignOut();
		assertEquals("", FacebookSdkImpl.getAccessToken());
		assertEquals("", FacebookSdkImpl.getUserID());
		assertEquals(0, FacebookSdkImpl.isSignedIn());
	}

	@Test
	public void failedSignInsReachNoJs() {
		// Null data is enough here because the cancel branch is taken before data is read.
		signIn(Activity.RESULT_CANCELED, null);
		assertEquals("Sign-in was cancelled.", ShadowToast.getTextOfLatestToast());

		signIn(Activity.RESULT_OK, new Intent().putExtra(LoginManager.EXTRA_ERROR, "no network"));
		assertEquals("no network", ShadowToast.getTextOfLatestToast());

		// An expiry 1 s in the past makes the token expired at once, so this sign-in does not
		// count.
		signIn(Activity.RESULT_OK, token("42", "old", System.currentTimeMillis() - 1000));
		assertEquals(0, FacebookSdkImpl.isSignedIn());
		assertFalse(jsRan());
	}

	@Test
	public void likeUsOpensThePageInWhatIsInstalled() {
		AppMainUI.facebookLikeUs();
		// With no Facebook app installed, the web page opens.
		assertEquals("https://www.facebook.com/examplepage",
				shadowOf(activity).getNextStartedActivity().getDataString());

		PackageInfo facebook = new PackageInfo();
		facebook.packageName = "com.facebook.katana";
		facebook.versionCode = 3002849;
		shadowOf(activity.getPackageManager()).installPackage(facebook);
		AppMainUI.facebookLikeUs();
		assertEquals("fb://page/1000000000000000", shadowOf(activity).getNextStartedActivity().getDataString());

		facebook.versionCode = 3002850;
		shadowOf(activity.getPackageManager()).installPackage(facebook);
		AppMainUI.facebookLikeUs();
		assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("fb://facewebmodal/"));
	}

	@Test
	public void checkLikeAsksForTheLikesOnlyWhenSignedIn() {
		// lastSent is static, so it is cleared to tell whether this call sends anything.
		GraphRequest.lastSent = null;
		AppMainUI.facebookCheckLike();
		assertNull(GraphRequest.lastSent);

		signIn(Activity.RESULT_OK, token("42", "tok", System.currentTimeMillis() + 60000));
		AppMainUI.facebookCheckLike();
		assertEquals("/42/likes", GraphRequest.lastSent.graphPath);
		assertEquals("tok", GraphRequest.lastSent.accessToken.getToken());
		assertEquals(HttpMethod.GET, GraphRequest.lastSent.httpMethod);
	}
}
