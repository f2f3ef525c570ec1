package com.lorneria.TinySolar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start (see README): the host launches the manifest's launcher activity, and the native game
 * asks for a banner and an interstitial; the log shows what reaches the native game.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		ActivityController<? extends Activity> game = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();

		TinySolar.createAd(320, 50);
		TinySolar.showAd();
		TinySolar.createInterstitial();
		shadowOf(Looper.getMainLooper()).idle();
		Log.i("Start", "banner " + TinySolar.getAdWidth() + "x" + TinySolar.getAdHeight()
				+ ", ready: " + TinySolar.IsAdReady() + "; interstitial ready: " + TinySolar.IsInterstitialReady());
		TinySolar.showInterstitial();
		shadowOf(Looper.getMainLooper()).idle();

		game.pause().stop().destroy();
	}
}
