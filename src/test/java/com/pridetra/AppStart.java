/*
 * Boots the app from the launcher intent its manifest declares, takes that activity through
 * Robolectric's create-to-resume setup and prints its class, so start-up runs on the JVM without a
 * device.
 */
package com.pridetra;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Starts the app as its launcher would: mvn -B test -Dtest=AppStart */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	@Test
	public void start() throws Exception {
		// Echoes every android.util.Log line to standard output during the run.
		ShadowLog.stream = System.out;
		Context context = RuntimeEnvironment.getApplication();
		// This is null when no launcher activity is declared, and then the next line throws.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> activityClass =
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(activityClass, launch).setup().get();
		System.out.println("Started " + activity.getClass().getName());
	}
}
