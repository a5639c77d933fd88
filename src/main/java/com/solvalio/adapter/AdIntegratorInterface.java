/*
 * Splits into commands the game sends an adapter (init, show, hide, consent and activity lifecycle
 * calls) and result calls (loaded, failed, closed, reward, end) whose names match the manager's
 * events. In the tests, the ironSource adapter's results show up as manager lines tagged with its
 * network ID.
 */
package com.solvalio.adapter;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * The contract through which the game drives an ad-network adapter.
 */
public interface AdIntegratorInterface {
	/**
	 * In the tests the map holds "Instance ID" and "App Key", and without an App Key no network
	 * loaded event is reported.
	 */
	void initAds(HashMap<String, String> initializingPairs, WeakReference<Activity> mainActivity);
	void initBanner();
	void initInterstitial();
	void initRewardedVideo();
	void showBanner();
	void hideBanner();
	void showInterstitial();
	void showRewardedVideo();
	boolean isRewardedVideoAvailable();
	void setUserConsent(boolean hasConsent);
	void interstitialClosed();
	void rewardedVideoDidReward(boolean success);
	void rewardedVideoDidEnd(boolean success);
	void networkLoaded();
	void bannerLoaded();
	void interstitialLoaded();
	void rewardedVideoLoaded();
	void networkFailed();
	void bannerFailed();
	void interstitialFailed();
	void rewardedVideoFailed();
	boolean isBannerVisible();
	void onActivityCreated(Activity activity);
	void onActivityDestroyed(Activity activity);
	void onActivityStarted(Activity activity);
	void onActivityResumed(Activity activity);
	void onActivityPaused(Activity activity);
	void onActivityStopped(Activity activity);
}
