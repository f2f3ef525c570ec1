/*
 * Stand-in for the native library "tinysolar" (the engine and the game's native side, not rebuilt):
 * the ad callbacks of GooglePlayServicesAdHelper, each logging through android.util.Log, tag
 * "tinysolar", what reached the native game. No game logic.
 */
#include <jni.h>
#include <stdio.h>

static void reached(JNIEnv *env, const char *name, jstring error)
{
	char line[512];
	if (error) {
		const char *text = (*env)->GetStringUTFChars(env, error, NULL);
		snprintf(line, sizeof line, "%s: %s", name, text);
		(*env)->ReleaseStringUTFChars(env, error, text);
	} else {
		snprintf(line, sizeof line, "%s", name);
	}
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "tinysolar"), (*env)->NewStringUTF(env, line));
}

#define CALLBACK(name) \
	JNIEXPORT void JNICALL Java_com_lorneria_TinySolar_GooglePlayServicesAdHelper_##name(JNIEnv *env, jclass cls) \
	{ reached(env, #name, NULL); }
#define ERROR_CALLBACK(name) \
	JNIEXPORT void JNICALL Java_com_lorneria_TinySolar_GooglePlayServicesAdHelper_##name(JNIEnv *env, jclass cls, jstring error) \
	{ reached(env, #name, error); }

CALLBACK(adViewDidReceiveAd)
ERROR_CALLBACK(didFailToReceiveAdWithError)
CALLBACK(adViewWillPresentScreen)
CALLBACK(adViewWillDismissScreen)
CALLBACK(adViewDidDismissScreen)
CALLBACK(adViewWillLeaveApplication)
CALLBACK(interstitialDidReceiveAd)
ERROR_CALLBACK(didFailToReceiveInterstitialWithError)
CALLBACK(interstitialWillPresentScreen)
CALLBACK(interstitialWillDismissScreen)
CALLBACK(interstitialDidDismissScreen)
CALLBACK(interstitialWillLeaveApplication)
