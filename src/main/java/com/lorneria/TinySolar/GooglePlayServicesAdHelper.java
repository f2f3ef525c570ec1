/*
 * Drives a banner ad and an interstitial ad for one activity and relays every ad event to native
 * code through the native methods declared at the end. setAdRoot must run first, on the main
 * thread, because it creates the handler that all later messages go through. Ad SDK listener
 * callbacks, and the showAd, hideAd and setAdPosition calls, only post message codes to that
 * handler. The handler then calls the matching native method or changes the banner view on the
 * main thread. All state is static, so one activity and one banner are served at a time.
 */
package com.lorneria.TinySolar;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdRequest.ErrorCode;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

public class GooglePlayServicesAdHelper {

	/**
	 * Tag used for every debug log line written by this helper.
	 */
	private static final String LOG_TAG = "GooglePlayServicesAdHelper";
	private final static String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	
	
	/**
	 * Codes from 100 up change the banner view; the codes from 1 to 12 each map to one native
	 * event callback.
	 */
	private static final int HANDLER_SHOW_AD = 100;
	private static final int HANDLER_HIDE_AD = 101;
	private static final int HANDLER_SET_AD_POS = 102;
	private static final int HANDLER_adViewDidReceiveAd = 1;
	private static final int HANDLER_didFailToReceiveAdWithError = 2;
	private static final int HANDLER_adViewWillPresentScreen = 3;
	private static final int HANDLER_adViewWillDismissScreen = 4;
	private static final int HANDLER_adViewDidDismissScreen = 5;
	private static final int HANDLER_adViewWillLeaveApplication = 6;
	private static final int HANDLER_interstitialDidReceiveAd = 7;
	private static final int HANDLER_didFailToReceiveInterstitialWithError = 8;
	private static final int HANDLER_interstitialWillPresentScreen = 9;
	private static final int HANDLER_interstitialWillDismissScreen = 10;
	private static final int HANDLER_interstitialDidDismissScreen = 11;
	private static final int HANDLER_interstitialWillLeaveApplication = 12;

	/**
	 * Created in setAdRoot and tied to the looper of the thread that calls it; sendMessage and
	 * setAdPosition use it without a null check.
	 */
	private static Handler handler;

	/**
	 * Set by the banner listener only: true after a banner loads and false after a load fails.
	 */
	static boolean adIsReady;
	static Activity rootActivity;
	static FrameLayout m_layout;

	static AdView m_adview = null;
	static InterstitialAd m_InterstitialAd = null;
	
	public static void setAdRoot(Activity rootAct) {
		rootActivity = rootAct;

		// The no-argument Handler binds to the current thread's looper, so setAdRoot is called
		// from the activity's onCreate to get the main thread.
		handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case HANDLER_adViewDidReceiveAd:
					adViewDidReceiveAd();
					break;
				// Error codes carry their reason text in the bundle under the "error" key, put
				// there by the two-argument sendMessage.
				case HANDLER_didFailToReceiveAdWithError: {
					Bundle data = msg.getData();
					String error = data.getString("error");
					didFailToReceiveAdWithError(error);
					break;
				}
				case HANDLER_adViewWillPresentScreen:
					adViewWillPresentScreen();
					break;
				case HANDLER_adViewWillDismissScreen:
					adViewWillDismissScreen();
					break;
				case HANDLER_adViewDidDismissScreen:
					adViewDidDismissScreen();
					break;
				case HANDLER_adViewWillLeaveApplication:
					adViewWillLeaveApplication();
					break;
				case HANDLER_interstitialDidReceiveAd:
					interstitialDidReceiveAd();
					break;
				case HANDLER_didFailToReceiveInterstitialWithError: {
					Bundle data = msg.getData();
					String error = data.getString("error");
					didFailToReceiveInterstitialWithError(error);
					break;
				}
				case HANDLER_interstitialWillPresentScreen:
					interstitialWillPresentScreen();
					break;
				case HANDLER_interstitialWillDismissScreen:
					interstitialWillDismissScreen();
					break;
				case HANDLER_interstitialDidDismissScreen:
					interstitialDidDismissScreen();
					break;
				case HANDLER_interstitialWillLeaveApplication:
					interstitialWillLeaveApplication();
					break;

				// Visibility changes have to run on the main thread, which is why showAd and
				// hideAd go through this handler rather than touching the view directly.
				case HANDLER_SHOW_AD:
					m_adview.setVisibility(View.VISIBLE);	
					break;

				case HANDLER_HIDE_AD:
					m_adview.setVisibility(View.GONE);	
					break;
					
				case HANDLER_SET_AD_POS:
					int posX = msg.getData().getInt("posX");
					int posY = msg.getData().getInt("posY");
					// The cast holds because the banner is always added to m_layout, which is a
					// FrameLayout; margins are measured from the top-centre anchor.
					FrameLayout.LayoutParams param = (FrameLayout.LayoutParams)m_adview.getLayoutParams();
					param.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
					param.leftMargin = posX;
					param.topMargin = posY;
					m_adview.setLayoutParams(param);
					break;
				default:
					break;
				}

			}
		};

	}

	/**
	 * Turns an SDK error code into short text for the log and for native code; a code not listed
	 * keeps the initial value.
	 */
	static String getErrorReason(ErrorCode error) {
		String errorReason = "";
		switch (error) {
		case INVALID_REQUEST:
			errorReason = "Invalid request";
			break;
		case NO_FILL:
			errorReason = "No fill";
			break;
		case NETWORK_ERROR:
			errorReason = "Network Error";
			break;
		case INTERNAL_ERROR:
			errorReason = "Internal error";
			break;
		}

		return errorReason;
	}

	/**
	 * Posts a code with no payload; both sendMessage overloads need setAdRoot to have been called
	 * first.
	 */
	static void sendMessage(int msgCode) {
		Message msg = new Message();
		msg.what = msgCode;
		handler.sendMessage(msg);

	}

	static void sendMessage(int msgCode, String error) {
		Message msg = new Message();
		msg.what = msgCode;
		Bundle b = new Bundle();
		b.putString("error", error);
		msg.setData(b);
		handler.sendMessage(msg);

	}

	/**
	 * Builds the banner on the UI thread, starts loading it and leaves it hidden until showAd is
	 * called.
	 */
	public static void createAd(final int width, final int height) {
		rootActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				AdSize adsize = new AdSize(width, height);
				// Only an exact 320 by 50 request uses the SDK's standard banner size; for example
				// 300 by 250 makes a custom AdSize.
				if (width == 320 && height == 50)
					adsize = AdSize.BANNER;
				// The container is added to the content view only once; later calls just reset it
				// to the top centre with zero margins.
				if(m_layout==null){
					m_layout = new FrameLayout(rootActivity);
					FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					param.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
					param.leftMargin = 0;
					param.topMargin = 0;
					rootActivity.addContentView(m_layout, param);
				}else{
					FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					param.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
					param.leftMargin = 0;
					param.topMargin = 0;
					m_layout.setLayoutParams(param);
				}
				
				// An existing banner is reused, so a later call with a different width and height
				// does not change the size of the banner.
				if(m_adview == null) {
					m_adview = new AdView(rootActivity, adsize, AD_UNIT_ID);
					m_layout.addView(m_adview);
				}
				
				// The listener is replaced on every call, so callbacks from the reused banner go
				// to the newest listener.
				m_adview.setAdListener(new AdListener() {

					@Override
					public void onReceiveAd(Ad ad) {
						Log.d(LOG_TAG, "AdView: onReceiveAd");
						adIsReady = true;
						sendMessage(HANDLER_adViewDidReceiveAd);

					}

					@Override
					public void onFailedToReceiveAd(Ad ad, ErrorCode error) {
						// A failure sends the native side text such as "onFailedToReceiveAd (No
						// fill)".
						adIsReady = false;
						String errorReason = String.format(
								"onFailedToReceiveAd (%s)",
								getErrorReason(error));
						Log.d(LOG_TAG, errorReason);
						sendMessage(HANDLER_didFailToReceiveAdWithError,
								errorReason);

					}

					@Override
					public void onPresentScreen(Ad ad) {
						Log.d(LOG_TAG, "AdView: onPresentScreen");
						sendMessage(HANDLER_adViewWillPresentScreen);

					}

					@Override
					public void onDismissScreen(Ad ad) {
						Log.d(LOG_TAG, "AdView: onDismissScreen");
						sendMessage(HANDLER_adViewDidDismissScreen);
					}

					@Override
					public void onLeaveApplication(Ad ad) {
						Log.d(LOG_TAG, "AdView: onLeaveApplication");
						sendMessage(HANDLER_adViewWillLeaveApplication);

					}

				});

				AdRequest adreq = new AdRequest();
				m_adview.loadAd(adreq);
				// The request is made while the banner is hidden, so it is not visible until a
				// HANDLER_SHOW_AD message runs.
				m_adview.setVisibility(View.GONE);
			}
		});

	}

	public static void showAd() {
		Log.d(LOG_TAG, "showAd");
		sendMessage(HANDLER_SHOW_AD);
	}

	public static void hideAd() {
		Log.d(LOG_TAG, "hideAd");
		sendMessage(HANDLER_HIDE_AD);
	}

	/**
	 * Sends the offsets in a bundle because the layout can only be changed on the main thread.
	 */
	public static void setAdPosition(int posX, int posY) {
		
		Message msg = new Message();		
		msg.what = HANDLER_SET_AD_POS;
		Bundle b = new Bundle();
		b.putInt("posX", posX);
		b.putInt("posY", posY);
		msg.setData(b);
		handler.sendMessage(msg);
		
	}

	public static void removeAd() {
		hideAd();
		
	}

	public static boolean IsAdReady() {
		return adIsReady;
	}

	/**
	 * Needs a banner created by createAd; the size stays 0 until the view has been laid out.
	 */
	public static int getAdHeight() {
		return m_adview.getHeight();
	}

	public static int getAdWidth() {
		return m_adview.getWidth();
	}

	
	//Interstitial Ads
	public static void createInterstitial() {
		// Creates and loads an interstitial only when none exists, so after one has been shown,
		// freeInterstitial must run before another one is loaded.
		rootActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (m_InterstitialAd == null) {
					m_InterstitialAd = new InterstitialAd(rootActivity,
							AD_UNIT_ID);
					m_InterstitialAd.setAdListener(new AdListener() {

						@Override
						public void onReceiveAd(Ad ad) {
							Log.d(LOG_TAG, "Interstitia: onReceiveAd");
							sendMessage(HANDLER_interstitialDidReceiveAd);
						}

						@Override
						public void onFailedToReceiveAd(Ad ad, ErrorCode error) {
							String errorReason = String.format(
									"onFailedToReceiveAd (%s)",
									getErrorReason(error));
							Log.d(LOG_TAG, errorReason);
							sendMessage(HANDLER_didFailToReceiveInterstitialWithError,
									errorReason);
						}

						@Override
						public void onPresentScreen(Ad ad) {
							Log.d(LOG_TAG, "Interstitia: onPresentScreen");
							sendMessage(HANDLER_interstitialWillPresentScreen);
						}

						@Override
						public void onDismissScreen(Ad ad) {
							Log.d(LOG_TAG, "Interstitia: onDismissScreen");
							sendMessage(HANDLER_interstitialDidDismissScreen);

						}

						@Override
						public void onLeaveApplication(Ad ad) {
							Log.d(LOG_TAG, "Interstitia: onLeaveApplication");
							sendMessage(HANDLER_interstitialWillLeaveApplication);
						}

					});
					AdRequest request = new AdRequest();
					m_InterstitialAd.loadAd(request);					
				}
			}
		});
	}

	/**
	 * Only drops the reference; the next createInterstitial builds and loads a new ad.
	 */
	public static void freeInterstitial() {
		m_InterstitialAd = null;
	}

	public static boolean IsInterstitialReady() {
		// Reports false when no interstitial has been created or after freeInterstitial.
		return (m_InterstitialAd != null) ? m_InterstitialAd.isReady() : false;
	}

	public static void showInterstitial() {
		rootActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (m_InterstitialAd != null) {
					m_InterstitialAd.show();
				}
			}
		});

	}

	/**
	 * Clears the banner and its container, which belong to the destroyed activity. The handler and
	 * any interstitial are kept.
	 */
	public static void onDestroy() {
		// Clearing both fields makes the next createAd build a new container and banner.
		if (m_adview != null) {
			m_adview.destroy();
			m_adview = null;
		}
		m_layout = null;
	}

	/**
	 * Implemented in the loaded native library and run on the handler's thread, after the matching
	 * event code has been posted.
	 */
	private static native void adViewDidReceiveAd();

	private static native void didFailToReceiveAdWithError(String error);

	private static native void adViewWillPresentScreen();

	private static native void adViewWillDismissScreen();

	private static native void adViewDidDismissScreen();

	private static native void adViewWillLeaveApplication();
	
	private static native void interstitialDidReceiveAd();

	private static native void didFailToReceiveInterstitialWithError(
			String error);

	private static native void interstitialWillPresentScreen();

	private static native void interstitialWillDismissScreen();

	private static native void interstitialDidDismissScreen();

	private static native void interstitialWillLeaveApplication();
}
