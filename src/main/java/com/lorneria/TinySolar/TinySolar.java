/*
 * Cocos2d-x activity that loads the native game library, then in onCreate gives the analytics
 * bridge the application context and gives the ad helper this activity. Its static methods just
 * forward to GooglePlayServicesAdHelper, so each one behaves as that helper's method does.
 */
package com.lorneria.TinySolar;

import android.os.Bundle;

import com.diwublog.AnalyticX.AnalyticXBridge;
import com.puruq.vzg.yoxfv;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class TinySolar extends Cocos2dxActivity {

	
	static {
		// Runs when the class loads, before any native method of the game or the ad helper can be
		// called.
		System.loadLibrary("tinysolar");
	}

	

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The super call comes first so the Cocos2d-x setup is finished before the helpers are
		// wired.
		AnalyticXBridge.sessionContext = this.getApplicationContext();
		
		//Google Play Services Ad
		GooglePlayServicesAdHelper.setAdRoot(this);
		
		yoxfv.vz(this);
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onPause() {
		super.onPause();

	}
	
	@Override
	public void onDestroy() {
		//Google Play Services Ad
		GooglePlayServicesAdHelper.onDestroy();		
		// The banner is destroyed before the activity that owns its view is torn down.
		super.onDestroy();
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// RGB565 with a 16-bit depth and an 8-bit stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}
	
	//Google Play Services Ad
	public static void createAd(int width, int height) {
		// The ad size is in pixels; a request of 320 by 50 selects the standard banner size.
		GooglePlayServicesAdHelper.createAd(width, height);
	}

	public static void showAd() {
		GooglePlayServicesAdHelper.showAd();
	}

	public static void hideAd() {
		GooglePlayServicesAdHelper.hideAd();

	}

	public static void setAdPosition(int posX, int posY) {
		GooglePlayServicesAdHelper.setAdPosition(posX, posY);
	}

	public static void removeAd() {
		GooglePlayServicesAdHelper.removeAd();
	}

	public static boolean IsAdReady() {
		return GooglePlayServicesAdHelper.IsAdReady();
	}

	public static int getAdHeight() {
		return GooglePlayServicesAdHelper.getAdHeight();
	}

	public static int getAdWidth() {
		return GooglePlayServicesAdHelper.getAdWidth();
	}
	
	public static void createInterstitial() {
		GooglePlayServicesAdHelper.createInterstitial();
	}

	public static void freeInterstitial() {
		GooglePlayServicesAdHelper.freeInterstitial();
	}

	public static boolean IsInterstitialReady() {
		return GooglePlayServicesAdHelper.IsInterstitialReady();
	}

	public static void showInterstitial() {
		GooglePlayServicesAdHelper.showInterstitial();
	}		
}
