/*
 * Drives the game's static ad calls on TinySolar against a freshly launched activity, then checks
 * the views, the ready flags and the messages that reach the native game. Each test starts from
 * startGame, which clears GooglePlayServicesAdHelper's static fields and builds the activity from
 * the launcher intent. AdRequest.answer posts every load result to the main looper, so runLooper
 * must run before readiness or a received-ad message can appear. Setting AdRequest.nextLoadError
 * fails only the next load. Ad screens are dialogs, tapped through tapScreen to raise leave and
 * dismiss events.
 */
package com.lorneria.TinySolar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.diwublog.AnalyticX.AnalyticXBridge;
import com.google.ads.AdRequest;
import com.google.ads.AdRequest.ErrorCode;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TinySolarTest {

	private Intent launch;
	private ActivityController<TinySolar> game;

	/** Starts the game from the launcher intent, as in a new process: the ad helper holds nothing yet. */
	@Before
	public void startGame() {
		// The helper's fields are static, so they are cleared here; otherwise a container, banner
		// or interstitial left by an earlier test would be reused, and the reuse checks would
		// prove nothing.
		GooglePlayServicesAdHelper.m_layout = null;
		GooglePlayServicesAdHelper.m_adview = null;
		GooglePlayServicesAdHelper.m_InterstitialAd = null;
		GooglePlayServicesAdHelper.adIsReady = false;
		Context context = RuntimeEnvironment.getApplication();
		launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// setup() takes the activity through create, start and resume, so its content view exists
		// before any ad call.
		game = Robolectric.buildActivity(TinySolar.class, launch).setup();
	}

	private static void runLooper() {
		// Runs every task already posted to the main looper, including load answers and anything
		// that the ad calls post.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** What reached the native game, as the native library logs it. */
	private static List<String> nativeLog() {
		List<String> messages = new ArrayList<>();
		// Entries come back in the order they were logged, and tests compare the whole list, so
		// order matters.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("tinysolar"))
			messages.add(item.msg);
		return messages;
	}

	/**
	 * InterstitialAd.present makes a bare View the dialog's content, so child 0 is that page. Its
	 * click reports onLeaveApplication and then dismisses, which reports onDismissScreen.
	 */
	private static void tapScreen(Dialog screen) {
		((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0).performClick();
	}

	@Test
	public void launcherStartsTheGame() {
		TinySolar activity = game.get();
		assertEquals(TinySolar.class.getName(), launch.getComponent().getClassName());
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		// The analytics bridge gets the application context, while the ad helper keeps the
		// activity itself.
		assertSame(activity.getApplicationContext(), AnalyticXBridge.sessionContext);
		assertSame(activity, GooglePlayServicesAdHelper.rootActivity);
	}

	@Test
	public void bannerLoadsHiddenThenShowsHidesAndMoves() {
		TinySolar.createAd(320, 50);
		AdView banner = GooglePlayServicesAdHelper.m_adview;
		FrameLayout container = GooglePlayServicesAdHelper.m_layout;
		assertSame(container, banner.getParent());
		assertSame(game.get().findViewById(android.R.id.content), container.getParent());
		assertEquals(View.GONE, banner.getVisibility());
		assertFalse(TinySolar.IsAdReady());
		runLooper();
		assertTrue(TinySolar.IsAdReady());
		// A hidden banner reports width 0 even after it has loaded.
		assertEquals(0, TinySolar.getAdWidth());

		TinySolar.showAd();
		runLooper();
		assertEquals(View.VISIBLE, banner.getVisibility());
		// AdView.onMeasure rounds dp times density; 320 and 50 come out unchanged only at density
		// 1.
		assertEquals(320, TinySolar.getAdWidth());
		assertEquals(50, TinySolar.getAdHeight());

		// The x and y become left and top margins under top, center-horizontal gravity.
		TinySolar.setAdPosition(10, 50);
		runLooper();
		FrameLayout.LayoutParams place = (FrameLayout.LayoutParams) banner.getLayoutParams();
		assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, place.gravity);
		assertEquals(10, place.leftMargin);
		assertEquals(50, place.topMargin);

		TinySolar.hideAd();
		runLooper();
		assertEquals(View.GONE, banner.getVisibility());
		TinySolar.showAd();
		// Both calls are posted before the looper runs; the removal runs last, so the banner ends
		// up hidden.
		TinySolar.removeAd();
		runLooper();
		assertEquals(View.GONE, banner.getVisibility());
	}

	@Test
	public void bannerOfAnotherSizeHasThatSize() {
		TinySolar.createAd(468, 60);
		TinySolar.showAd();
		runLooper();
		assertEquals(468, TinySolar.getAdWidth());
		assertEquals(60, TinySolar.getAdHeight());
	}

	@Test
	public void secondCreateAdReusesBannerAndResetsContainer() {
		TinySolar.createAd(320, 50);
		runLooper();
		AdView banner = GooglePlayServicesAdHelper.m_adview;
		FrameLayout container = GooglePlayServicesAdHelper.m_layout;
		// The container gets odd 1x1 params, so the check after a second createAd shows that the
		// params were reset.
		container.setLayoutParams(new FrameLayout.LayoutParams(1, 1));

		TinySolar.createAd(468, 60);
		TinySolar.showAd();
		runLooper();
		assertSame(banner, GooglePlayServicesAdHelper.m_adview);
		assertSame(container, GooglePlayServicesAdHelper.m_layout);
		assertEquals(1, container.getChildCount());
		// The surface view and one container: the reused container is not added to the content
		// again.
		assertEquals(2, ((ViewGroup) game.get().findViewById(android.R.id.content)).getChildCount());
		FrameLayout.LayoutParams place = (FrameLayout.LayoutParams) container.getLayoutParams();
		assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, place.gravity);
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, place.width);
		// The reused banner keeps its first size; the 468x60 request does not resize it.
		assertEquals(320, TinySolar.getAdWidth());
	}

	@Test
	public void failedBannerLoadClearsReadyAndSendsReason() {
		TinySolar.createAd(320, 50);
		runLooper();
		assertTrue(TinySolar.IsAdReady());

		// Read and cleared by the next answer, so only the second load fails.
		AdRequest.nextLoadError = ErrorCode.NO_FILL;
		TinySolar.createAd(320, 50);
		runLooper();
		assertFalse(TinySolar.IsAdReady());
		assertEquals(Arrays.asList("adViewDidReceiveAd", "didFailToReceiveAdWithError: onFailedToReceiveAd (No fill)"),
				nativeLog());
	}

	@Test
	public void errorReasons() {
		assertEquals("Invalid request", GooglePlayServicesAdHelper.getErrorReason(ErrorCode.INVALID_REQUEST));
		assertEquals("No fill", GooglePlayServicesAdHelper.getErrorReason(ErrorCode.NO_FILL));
		assertEquals("Network Error", GooglePlayServicesAdHelper.getErrorReason(ErrorCode.NETWORK_ERROR));
		assertEquals("Internal error", GooglePlayServicesAdHelper.getErrorReason(ErrorCode.INTERNAL_ERROR));
	}

	@Test
	public void interstitialLoadsOnceShowsAndIsFreed() {
		TinySolar.createInterstitial();
		InterstitialAd first = GooglePlayServicesAdHelper.m_InterstitialAd;
		assertFalse(TinySolar.IsInterstitialReady());
		runLooper();
		assertTrue(TinySolar.IsInterstitialReady());
		// While an interstitial exists, createInterstitial keeps it, and no second receive is
		// logged.
		TinySolar.createInterstitial();
		runLooper();
		assertSame(first, GooglePlayServicesAdHelper.m_InterstitialAd);
		assertEquals(Arrays.asList("interstitialDidReceiveAd"), nativeLog());

		TinySolar.showInterstitial();
		runLooper();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// InterstitialAd.show clears ready before presenting, so one load allows one show.
		assertFalse(TinySolar.IsInterstitialReady());

		TinySolar.freeInterstitial();
		assertFalse(TinySolar.IsInterstitialReady());
		TinySolar.createInterstitial();
		runLooper();
		// After freeInterstitial, createInterstitial builds and loads a new object.
		assertNotSame(first, GooglePlayServicesAdHelper.m_InterstitialAd);
		assertTrue(TinySolar.IsInterstitialReady());
	}

	@Test
	public void showInterstitialWithoutOneDoesNothing() {
		TinySolar.showInterstitial();
		runLooper();
		assertNull(ShadowDialog.getLatestDialog());
		// Without an interstitial, no dialog opens and nothing is sent.
		assertTrue(nativeLog().isEmpty());
	}

	@Test
	public void adEventsReachNativeGameThroughHandler() {
		TinySolar.createAd(320, 50);
		TinySolar.showAd();
		runLooper();
		// The click presents the banner's screen at once, yet the assert below sees no present
		// message. The events reach the native game only when the looper next runs.
		GooglePlayServicesAdHelper.m_adview.performClick();
		assertEquals(Arrays.asList("adViewDidReceiveAd"), nativeLog());
		runLooper();
		tapScreen(ShadowDialog.getLatestDialog());
		runLooper();

		// The first interstitial load fails; freeing and creating again gives a load that
		// succeeds.
		AdRequest.nextLoadError = ErrorCode.NETWORK_ERROR;
		TinySolar.createInterstitial();
		runLooper();
		TinySolar.freeInterstitial();
		TinySolar.createInterstitial();
		runLooper();
		TinySolar.showInterstitial();
		runLooper();
		tapScreen(ShadowDialog.getLatestDialog());
		runLooper();

		// Each ad sends its events in the order receive, present, leave, dismiss; the failure
		// message carries the reason text from getErrorReason.
		assertEquals(Arrays.asList("adViewDidReceiveAd", "adViewWillPresentScreen", "adViewWillLeaveApplication",
				"adViewDidDismissScreen",
				"didFailToReceiveInterstitialWithError: onFailedToReceiveAd (Network Error)",
				"interstitialDidReceiveAd", "interstitialWillPresentScreen", "interstitialWillLeaveApplication",
				"interstitialDidDismissScreen"), nativeLog());
	}

	@Test
	public void destroyDestroysAndDropsBanner() {
		TinySolar.createAd(320, 50);
		runLooper();
		AdView banner = GooglePlayServicesAdHelper.m_adview;
		game.pause().stop().destroy();
		assertNull(GooglePlayServicesAdHelper.m_adview);
		// AdView.destroy removes the banner from its container.
		assertNull(banner.getParent());

		// The game starts again in a new activity: its banner goes into that activity's content view.
		TinySolar again = Robolectric.buildActivity(TinySolar.class, launch).setup().get();
		// No looper run is needed: the container joins the new activity's content at once, as it
		// did on the first launch.
		TinySolar.createAd(320, 50);
		assertSame(again.findViewById(android.R.id.content), GooglePlayServicesAdHelper.m_layout.getParent());
	}
}
