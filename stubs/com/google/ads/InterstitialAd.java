// Stand-in for the ad SDK (an ad service, not rebuilt): the interstitial is ready once loaded and
// shows once, as a full-screen plain placeholder.
package com.google.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

public class InterstitialAd implements Ad {

	private final Activity activity;
	private AdListener listener;
	private boolean ready;

	public InterstitialAd(Activity activity, String adUnitId) {
		this.activity = activity;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		request.answer(this, listener, new Runnable() {

			@Override
			public void run() {
				ready = true;
			}
		});
	}

	public boolean isReady() {
		return ready;
	}

	public void show() {
		if (ready) {
			ready = false;
			present(activity, this, listener, Color.rgb(0, 128, 96));
		}
	}

	/** Shows an ad's full screen: a tap on it leaves for the advertiser, and its dismissal returns. */
	static void present(Activity activity, final Ad ad, final AdListener listener, int color) {
		final Dialog screen = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		View page = new View(activity);
		page.setBackgroundColor(color);
		page.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				listener.onLeaveApplication(ad);
				screen.dismiss();
			}
		});
		screen.setContentView(page);
		screen.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				listener.onDismissScreen(ad);
			}
		});
		screen.show();
		listener.onPresentScreen(ad);
	}
}
