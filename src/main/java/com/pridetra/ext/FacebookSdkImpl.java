/*
 * Connects Facebook login to the Cocos2d-x JavaScript layer. initSdk must run first: it stores the
 * UI, resolves the app id and registers a login callback on the CallbackManager that
 * handleActivityResult later feeds. signIn starts a login, and a successful, unexpired token is
 * passed to the script's LoginResult function on the GL thread, while cancel and error show a
 * toast. The static getters read the current AccessToken and report an empty string or 0 once it
 * is missing or expired. doLikeUs opens a page, and checkLike sends an asynchronous Graph request
 * for the user's likes.
 */
package com.pridetra.ext;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.pridetra.AppMainUI;

import java.util.Arrays;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class FacebookSdkImpl {
	private static final String TAG = "debug";  
	private AppMainUI theAppMainUI = null;
	private CallbackManager mCallbackManager = null;
	
	
	public void initSdk(AppMainUI ui) {
		theAppMainUI = ui;
		FacebookSdk.setAutoInitEnabled(true);
        FacebookSdk.fullyInitialize();

        // When the SDK found no app id of its own, the value from AppMainUI.getString is used; if
        // that is empty too, the id stays unset.
        if(TextUtils.isEmpty(FacebookSdk.getApplicationId())) {
            String appId = theAppMainUI.getString("facebook_app_id");
            if(!TextUtils.isEmpty(appId)) {
                FacebookSdk.setApplicationId(appId);
            }
        }
        
        NativeHelper.log("signatures : " + FacebookSdk.getApplicationSignature(theAppMainUI.getApplicationContext()));
        // mCallbackManager is null until here, so handleActivityResult returns false for results
        // that arrive earlier.
        mCallbackManager = CallbackManager.Factory.create();

        LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(final LoginResult loginResult)
            {
                final AccessToken accessToken = loginResult.getAccessToken();
                // A null or expired token is only logged, so the script receives no LoginResult
                // call for this attempt.
                if(accessToken != null && accessToken.isExpired() == false)
                {
                	final String token = accessToken.getToken();
                	final String userId = accessToken.getUserId();
                	NativeHelper.log( "in LoginResult, accessToken received" );
                	// The listener's result is handed to the GL thread with runOnGLThread before
                	// the script runs, and any error from evaluating it is logged and swallowed.
                	AppMainUI.getInstance().runOnGLThread(new Runnable(){
						public void run() 
						{
							try 
							{
								// Builds a call of the form LoginResult("<userId>", "<token>"),
								// with both values inserted verbatim between the double quotes.
								Cocos2dxJavascriptJavaBridge.evalString("JoyE.SDKManager.Facebook.LoginResult(\"" + userId + "\", \"" + token + "\");");
							} 
							catch (Exception e) 
							{
								NativeHelper.log(e);
							}
						}
                	});
                }
                else
                {
                	NativeHelper.log( "in LoginResult, accessToken.isExpired" );
                }
            }

            @Override
            public void onCancel()
            {
            	NativeHelper.log( "FB.Login.onCancel" );
            	String strMsg = GooglePlayGameServices.getErrorMessage(13);
    			Toast.makeText(AppMainUI.getInstance(), strMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(FacebookException exception)
            {
            	NativeHelper.log( "FB.Login.onError" );
            	// A null exception produces no toast, so the user sees nothing for that error.
            	if(null != exception)
            	{
            		String strMsg = exception.getMessage();
        			Toast.makeText(AppMainUI.getInstance(), strMsg, Toast.LENGTH_SHORT).show();
            	}
            }
        });
	}
	
	/**
	 * An empty string means there is no usable token; callers cannot tell a missing token from an
	 * expired one.
	 */
	public static String getAccessToken() {
		AccessToken accessToken = AccessToken.getCurrentAccessToken();
		if(accessToken != null && !accessToken.isExpired()) {
			return accessToken.getToken();
		}else {
			return "";
		}
	}
	
	public static String getUserID() {
		AccessToken accessToken = AccessToken.getCurrentAccessToken();
		if(accessToken != null && !accessToken.isExpired()) {
			return accessToken.getUserId();
		}else {
			return "";
		}
	}
	
	/**
	 * Uses the same test as getAccessToken and getUserID, and reports it as 1 or 0 instead of a
	 * boolean.
	 */
	public static int isSignedIn() {
		AccessToken accessToken = AccessToken.getCurrentAccessToken();
		if(accessToken != null && !accessToken.isExpired()) {
			return 1;
		}else {
			return 0;
		}
	}

	public void signIn() {
		AppMainUI act = AppMainUI.getInstance();
		// The outcome arrives only through handleActivityResult and the callback registered in
		// initSdk, so both must be in place before this is called.
		LoginManager.getInstance().logInWithReadPermissions(act,  Arrays.asList("public_profile", "email"));
	}
	
	public void signOut() {
		LoginManager.getInstance().logOut();
	}
	
	
	/**
	 * Returns true only when the callback manager consumed the result, so a false return lets the
	 * caller pass the result to other handlers.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data){
		Log.d(TAG, "ActivityResult.requestCode=" + requestCode);
		Log.d(TAG, "ActivityResult.resultCode=" + resultCode);
		if(mCallbackManager != null){
			return mCallbackManager.onActivityResult(requestCode, resultCode, data);
		}
		return false;
	}
	
	
	// Opens the page in the Facebook app if installed, otherwise in the browser.
	public void doLikeUs() {
		try {
			// When the Facebook app is absent, getPackageInfo throws, and the catch opens the web
			// page in a browser instead.
			PackageInfo packageInfo = theAppMainUI.getPackageManager()
					.getPackageInfo("com.facebook.katana", 0);
			Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("fb://page/1000000000000000"));
			// Installed versions with versionCode 3002850 or higher get the facewebmodal link;
			// older ones keep the page-id link.
			if (packageInfo.versionCode >= 3002850) {
				intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse("fb://facewebmodal/f?href=https://www.facebook.com/examplepage"));
			}
			theAppMainUI.startActivity(intent);
		} catch (Exception e) {
			Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://www.facebook.com/examplepage"));
			theAppMainUI.startActivity(intent);
		}
	}
	public void checkLike() {
		String facebookId = getUserID();
        // getUserID returns empty when there is no valid token, so in that case no request is
        // sent.
        if (TextUtils.isEmpty(facebookId)) {
            return;
        }

        Log.d(TAG, facebookId);

        GraphRequest request = new GraphRequest(
                AccessToken.getCurrentAccessToken(),
                "/" + facebookId + "/likes",
                null,
                HttpMethod.GET,
                new GraphRequest.Callback() {
                    @Override
                    public void onCompleted(GraphResponse response) {
                    }
                }
        );
        // The request runs asynchronously, and its response goes to onCompleted above.
        request.executeAsync();
	}
	
}
