// Stand-in for the Cocos2d-x JS bridge, which is not rebuilt here: there is no JS engine behind it,
// so the script that the game would run is only logged.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
	public static final String TAG = "Cocos2dxJS";

	public static void evalString(String script) {
		Log.d(TAG, script);
	}
}
