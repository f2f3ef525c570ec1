// Stand-in for the ad SDK (an ad service, not rebuilt): a load answers later on the main looper, as
// a network answer would, with an ad or with the failure that a test set for it.
package com.google.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {

	public enum ErrorCode {
		INVALID_REQUEST, NO_FILL, NETWORK_ERROR, INTERNAL_ERROR
	}

	/** Set only by a test's own call: the next load fails with this code. */
	public static ErrorCode nextLoadError;

	/** Answers the load of ad; received runs before the listener hears of an ad. */
	void answer(final Ad ad, final AdListener listener, final Runnable received) {
		final ErrorCode error = nextLoadError;
		nextLoadError = null;
		new Handler(Looper.getMainLooper()).post(new Runnable() {

			@Override
			public void run() {
				if (error != null) {
					listener.onFailedToReceiveAd(ad, error);
				} else {
					if (received != null)
						received.run();
					listener.onReceiveAd(ad);
				}
			}
		});
	}
}
