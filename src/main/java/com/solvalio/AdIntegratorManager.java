/*
 * Turns each ad event that an adapter reports for a network ID into one debug log line, with no
 * other state or effect. Each line is the event name, a colon and the ID, for example
 * "interstitial closed: ironsource", and the tests check the adapter's behaviour by reading these
 * lines back under this class's tag.
 */
package com.solvalio;

import android.util.Log;

/**
 * Where the game learns, for each ad network, what happened: every event is written to the log.
 */
public class AdIntegratorManager {
	/**
	 * Tests fetch lines by this exact string, so changing it quietly empties the event lists they
	 * compare.
	 */
	private static String TAG = "AdIntegratorManager";

	public static void networkLoaded(String adNetworkId) {
		Log.d(TAG, "network loaded: " + adNetworkId);
	}

	public static void bannerFailed(String adNetworkId) {
		Log.d(TAG, "banner failed: " + adNetworkId);
	}

	public static void interstitialLoaded(String adNetworkId) {
		Log.d(TAG, "interstitial loaded: " + adNetworkId);
	}

	public static void interstitialFailed(String adNetworkId) {
		Log.d(TAG, "interstitial failed: " + adNetworkId);
	}

	public static void interstitialImpression(String adNetworkId) {
		Log.d(TAG, "interstitial impression: " + adNetworkId);
	}

	public static void interstitialClosed(String adNetworkId) {
		Log.d(TAG, "interstitial closed: " + adNetworkId);
	}

	public static void rewardedVideoLoaded(String adNetworkId) {
		Log.d(TAG, "rewarded video loaded: " + adNetworkId);
	}

	public static void rewardedVideoFailed(String adNetworkId) {
		Log.d(TAG, "rewarded video failed: " + adNetworkId);
	}

	public static void rewardedVideoImpression(String adNetworkId) {
		Log.d(TAG, "rewarded video impression: " + adNetworkId);
	}

	/**
	 * The flag is only printed, as "success true" or "success false"; nothing here acts on it.
	 */
	public static void rewardedVideoDidReward(String adNetworkId, boolean success) {
		Log.d(TAG, "rewarded video did reward: " + adNetworkId + ", success " + success);
	}

	public static void rewardedVideoDidEnd(String adNetworkId, boolean success) {
		Log.d(TAG, "rewarded video did end: " + adNetworkId + ", success " + success);
	}
}
