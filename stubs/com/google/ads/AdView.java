// Stand-in for the ad SDK (an ad service, not rebuilt): the banner is a plain solid placeholder of
// its AdSize; a tap on it opens the ad's screen.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View implements Ad {

	private final AdSize adSize;
	private AdListener listener;

	public AdView(final Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		this.adSize = adSize;
		setBackgroundColor(Color.rgb(51, 102, 204));
		setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				InterstitialAd.present(activity, AdView.this, listener, Color.rgb(128, 64, 160));
			}
		});
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		request.answer(this, listener, null);
	}

	/** The destroyed banner leaves its container. */
	public void destroy() {
		if (getParent() != null)
			((ViewGroup) getParent()).removeView(this);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(Math.round(adSize.getWidth() * density),
				Math.round(adSize.getHeight() * density));
	}
}
