// Stand-in for the ad SDK (an ad service, not rebuilt): the calls that an ad makes to its listener.
package com.google.ads;

import com.google.ads.AdRequest.ErrorCode;

public interface AdListener {

	void onReceiveAd(Ad ad);

	void onFailedToReceiveAd(Ad ad, ErrorCode error);

	void onPresentScreen(Ad ad);

	void onDismissScreen(Ad ad);

	void onLeaveApplication(Ad ad);
}
