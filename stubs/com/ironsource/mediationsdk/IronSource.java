/*
 * Keeps SDK state in static sets and answers every load and show inside the same call, where the
 * real ironSource SDK loads over the network and calls back later. A show here opens and closes
 * the ad, and grants the reward, with no user in between. The public fields only record what the
 * adapter passed so tests can read it.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the ironSource SDK, an ad service that is not available here.
 * Each load of an initialised ad unit makes that instance's ad ready at once; a show uses it up.
 */
public class IronSource {
    public enum AD_UNIT { INTERSTITIAL, REWARDED_VIDEO }

    private static String TAG = "IronSource";
    private static ISDemandOnlyInterstitialListener interstitialListener;
    private static ISDemandOnlyRewardedVideoListener rewardedVideoListener;
    private static Set<AD_UNIT> initializedUnits = EnumSet.noneOf(AD_UNIT.class);
    private static Set<String> readyInterstitials = new HashSet<>();
    private static Set<String> readyRewardedVideos = new HashSet<>();
    public static String mediationType;
    public static Boolean consent;
    public static Activity resumedActivity;
    public static Activity pausedActivity;

    public static void setISDemandOnlyInterstitialListener(ISDemandOnlyInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setISDemandOnlyRewardedVideoListener(ISDemandOnlyRewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void setMediationType(String type) {
        mediationType = type;
    }

    public static void initISDemandOnly(Activity activity, String appKey, AD_UNIT... adUnits) {
        initializedUnits.clear();
        readyInterstitials.clear();
        readyRewardedVideos.clear();
        if (appKey.isEmpty()) {
            Log.e(TAG, "init failed: empty app key");
            return;
        }
        for (AD_UNIT adUnit : adUnits) initializedUnits.add(adUnit);
    }

    public static void loadISDemandOnlyInterstitial(String instanceId) {
        if (initializedUnits.contains(AD_UNIT.INTERSTITIAL)) {
            readyInterstitials.add(instanceId);
            interstitialListener.onInterstitialAdReady(instanceId);
        } else {
            interstitialListener.onInterstitialAdLoadFailed(instanceId, notInitialized(AD_UNIT.INTERSTITIAL));
        }
    }

    public static boolean isISDemandOnlyInterstitialReady(String instanceId) {
        return readyInterstitials.contains(instanceId);
    }

    public static void showISDemandOnlyInterstitial(String instanceId) {
        if (readyInterstitials.remove(instanceId)) {
            interstitialListener.onInterstitialAdOpened(instanceId);
            interstitialListener.onInterstitialAdClosed(instanceId);
        } else {
            interstitialListener.onInterstitialAdShowFailed(instanceId, noAdReady(instanceId));
        }
    }

    public static void loadISDemandOnlyRewardedVideo(String instanceId) {
        if (initializedUnits.contains(AD_UNIT.REWARDED_VIDEO)) {
            readyRewardedVideos.add(instanceId);
            rewardedVideoListener.onRewardedVideoAdLoadSuccess(instanceId);
        } else {
            rewardedVideoListener.onRewardedVideoAdLoadFailed(instanceId, notInitialized(AD_UNIT.REWARDED_VIDEO));
        }
    }

    public static boolean isISDemandOnlyRewardedVideoAvailable(String instanceId) {
        return readyRewardedVideos.contains(instanceId);
    }

    public static void showISDemandOnlyRewardedVideo(String instanceId) {
        if (readyRewardedVideos.remove(instanceId)) {
            rewardedVideoListener.onRewardedVideoAdOpened(instanceId);
            rewardedVideoListener.onRewardedVideoAdRewarded(instanceId);
            rewardedVideoListener.onRewardedVideoAdClosed(instanceId);
        } else {
            rewardedVideoListener.onRewardedVideoAdShowFailed(instanceId, noAdReady(instanceId));
        }
    }

    public static void setConsent(boolean hasConsent) {
        consent = hasConsent;
    }

    public static void onResume(Activity activity) {
        resumedActivity = activity;
    }

    public static void onPause(Activity activity) {
        pausedActivity = activity;
    }

    private static IronSourceError notInitialized(AD_UNIT adUnit) {
        return new IronSourceError(1, adUnit + " is not initialized");
    }

    private static IronSourceError noAdReady(String instanceId) {
        return new IronSourceError(2, "no ad ready for instance " + instanceId);
    }
}
