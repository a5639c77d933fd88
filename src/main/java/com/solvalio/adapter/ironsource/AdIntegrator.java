package com.solvalio.adapter.ironsource;

import android.app.Activity;
import android.util.Log;

import com.solvalio.AdIntegratorManager;
import com.solvalio.adapter.AdIntegratorInterface;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Bridges ironSource demand-only interstitial and rewarded video callbacks to AdIntegratorManager,
 * always reporting under the network id "ironsource". One instance id serves both ad units.
 */
public class AdIntegrator implements AdIntegratorInterface, ISDemandOnlyInterstitialListener, ISDemandOnlyRewardedVideoListener {
	private static String adNetworkId = "ironsource";
	/**
	 * Static, so it is shared by every AdIntegrator object, and each initAds call overwrites it
	 * with the latest "Instance ID" value.
	 */
	private static String instanceId;
	private WeakReference<Activity> activity;
    private String TAG = "AdIntegratorIronSource";
    private String appKey;

    @Override
	public void initAds(HashMap<String, String> initializingPairs, WeakReference<Activity> mainActivity) {
        activity = mainActivity;
        // The keys must match exactly ("Instance ID", "App Key"). If either is absent the failure
        // branch runs and no SDK call is made.
        instanceId = initializingPairs.get("Instance ID");
        appKey = initializingPairs.get("App Key");

	    if(instanceId != null && appKey != null){
            // Both listeners are registered before initISDemandOnly so that load and show results
            // from this point on come back to this object.
            IronSource.setISDemandOnlyInterstitialListener(this);
            IronSource.setISDemandOnlyRewardedVideoListener(this);
            IronSource.setMediationType("BUILDBOX");
            // Only interstitial and rewarded video units are initialised. Banners are never set
            // up, which is why every banner method below reports failure.
            IronSource.initISDemandOnly(activity.get(), appKey, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO);

            // Loaded is reported right after the init call returns, without waiting for any SDK
            // confirmation.
            networkLoaded();
        } else {
            Log.e(TAG,"instantiating values not provided");
            Log.e(TAG,"Initializing pairs are : " + initializingPairs);

            if(instanceId == null)	Log.e(TAG, "Instance ID is not found in keys");
            if(appKey == null)	Log.e(TAG, "App Key is not found in keys");
            networkFailed();
        }
	}
	
	@Override
	public void initBanner() {
        // Banners are unsupported by this adapter, so any banner request reports bannerFailed to
        // the manager.
        bannerFailed();
	}
	
	@Override
	public void initInterstitial() {
        // The result arrives asynchronously through onInterstitialAdReady or
        // onInterstitialAdLoadFailed.
        IronSource.loadISDemandOnlyInterstitial(instanceId);
	}
	
	@Override
	public void initRewardedVideo() {
        Log.d(TAG, "init reward");
        IronSource.loadISDemandOnlyRewardedVideo(instanceId);
	}
	
	@Override
	public void showBanner() {
        bannerFailed();
	}
	
	@Override
	public void hideBanner() {
        bannerFailed();
	}
	
	@Override
	public void showInterstitial() {
        // Shows only when the SDK reports an ad ready. Otherwise it just logs, and the manager
        // receives no callback.
        if (IronSource.isISDemandOnlyInterstitialReady(instanceId)) {
            IronSource.showISDemandOnlyInterstitial(instanceId);
        }
        else {
            Log.d("AdIntegrator", "No interstitial ready!");
        }
	}
	
	@Override
	public void showRewardedVideo() {
        Log.d(TAG, "show reward");
        // The outcome arrives through onRewardedVideoAdClosed, onRewardedVideoAdShowFailed and
        // onRewardedVideoAdRewarded.
        IronSource.showISDemandOnlyRewardedVideo(instanceId);
	}
	
	@Override
	public boolean isRewardedVideoAvailable() {
        return IronSource.isISDemandOnlyRewardedVideoAvailable(instanceId);
	}
	
	@Override
	public void setUserConsent(boolean hasConsent) {
        IronSource.setConsent(hasConsent);
	}
	
	@Override
	public void interstitialClosed() {
		Log.d(TAG, "interstitial closed");
        AdIntegratorManager.interstitialClosed(adNetworkId);
	}
	
	@Override
	public void rewardedVideoDidReward(boolean success) {
        AdIntegratorManager.rewardedVideoDidReward(adNetworkId, success);
	}
	
	@Override
	public void rewardedVideoDidEnd(boolean success) {
        AdIntegratorManager.rewardedVideoDidEnd(adNetworkId, success);
	}
	
	@Override
	public void networkLoaded() {
        Log.d(TAG, "Network loaded");
        AdIntegratorManager.networkLoaded(adNetworkId);
	}
	
	@Override
	public void bannerLoaded() {
	}
	
	@Override
	public void interstitialLoaded() {
		Log.d(TAG, "interstitial loaded");
		AdIntegratorManager.interstitialLoaded(adNetworkId);
	}
	
	@Override
	public void rewardedVideoLoaded() {
		Log.d(TAG, "rewarded loaded");
        AdIntegratorManager.rewardedVideoLoaded(adNetworkId);
	}
	
	@Override
	public void networkFailed() {
		Log.d(TAG, "network failed");
	}
	
	@Override
	public void bannerFailed() {
		Log.d(TAG, "banner failed");
        AdIntegratorManager.bannerFailed(adNetworkId);
	}
	
	@Override
	public void interstitialFailed() {
		Log.d(TAG, "interstitial failed");
        AdIntegratorManager.interstitialFailed(adNetworkId);
	}
	
	@Override
	public void rewardedVideoFailed() {
		Log.d(TAG, "rewarded video failed");
        AdIntegratorManager.rewardedVideoFailed(adNetworkId);
	}
	
	@Override
	public boolean isBannerVisible() {
        // Always false, since this adapter never shows a banner.
        return false;
	}

    @Override
    public void onActivityCreated(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Forwards the host lifecycle to the SDK. Pause below is forwarded the same way.
        IronSource.onResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        IronSource.onPause(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    /**
     * Invoked on Interstitial Loaded
     * The invocation of this callback notifies the publisher the ad is ready to be shown from the specified instance
     *
     * @param instanceId The instance that loaded the ad.
     */
    @Override
    public void onInterstitialAdReady(String instanceId){
        Log.d(TAG, "Interstitial ad ready");
        // The instanceId argument is ignored, and every ready event is forwarded as the single
        // network's interstitial.
        interstitialLoaded();
    }

    /**
     * Invoked on Interstitial Load Failed
     * This callback will be trigger in case of an ad availability issue.
     * The error parameter will include all of the relevant information of the failure.
     *
     * @param error      The error indicating what went wrong
     * @param instanceId The instance that loaded the ad.
     */
    @Override
    public void onInterstitialAdLoadFailed(String instanceId, IronSourceError error){
        Log.e(TAG, "Interstitial ad load failed error: "+error.getErrorMessage());
        Log.e(TAG, "Interstitial ad load failed error code: "+error.getErrorCode());
        // Load failures and show failures both map to interstitialFailed, so the manager cannot
        // tell them apart.
        interstitialFailed();
    }

    /**
     * Invoked each time an Interstitial Ad is opened
     * The invocation of this callback notifies the publisher an Interstitial Ad has been opened
     *
     * @param instanceId The instance that loaded the ad.
     */
    @Override
    public void onInterstitialAdOpened(String instanceId){
        // An opened interstitial is counted as an impression.
        AdIntegratorManager.interstitialImpression(adNetworkId);
    }

    /**
     * Invoked each time an Interstitial Ad is closed
     * The invocation of this callback notifies the publisher an Interstitial Ad has been closed
     *
     * @param instanceId The instance that loaded the ad.
     */
    @Override
    public void onInterstitialAdClosed(String instanceId){
        interstitialClosed();
    }

    /**
     * Invoked on Interstitial Show Failed
     * This callback will be trigger in case of an ad availability issue.
     * The error parameter will include all of the relevant information of the failure.
     *
     * @param error      The error indicating what went wrong
     * @param instanceId The instance that loaded the ad.
     */
    @Override
    public void onInterstitialAdShowFailed(String instanceId, IronSourceError error) {
        Log.e(TAG, "Interstitial ad show failed + "+error.getErrorMessage());
        interstitialFailed();
    }

    /**
     * Invoked each time an Interstitial Ad is clicked
     * The invocation of this callback notifies the publisher an Interstitial Ad has been clicked
     *
     * @param instanceId The instance that loaded the ad.
     */
    @Override
    public void onInterstitialAdClicked(String instanceId){
    }

    /**
     * This callback will be trigger when a RewardedVideo ad has loaded successfully.
     *
     * @param instanceId The instance that loaded the ad.
     */
    @Override
    public void onRewardedVideoAdLoadSuccess(String instanceId){
        rewardedVideoLoaded();
    }

    /**
     * This callback will be trigger in case of an RewardedVideo availability issue.
     * The error parameter will include all of the relevant information of the failure.
     *
     * @param error      The error indicating what went wrong
     * @param instanceId The instance that loaded the ad.
     */
    @Override
    public void onRewardedVideoAdLoadFailed(String instanceId, IronSourceError error) {
        Log.d(TAG, "rewarded video failed");
        rewardedVideoFailed();
    }

    /**
     * This callback will be trigger each time an RewardedVideo ad is opened.
     *
     * @param instanceId The instance that loaded the ad.
     */
    @Override
    public void onRewardedVideoAdOpened(String instanceId) {
        // An opened rewarded video is counted as an impression.
        AdIntegratorManager.rewardedVideoImpression(adNetworkId);
    }

    /**
     * This callback will be trigger each time an RewardedVideo ad is closed.
     *
     * @param instanceId The instance that loaded the ad.
     */
    @Override
    public void onRewardedVideoAdClosed(String instanceId) {
        Log.d(TAG, "rewarded video closed");
        // Closing always reports the end as successful. Whether the user earned the reward is
        // reported separately by onRewardedVideoAdRewarded.
        rewardedVideoDidEnd(true);
    }

    /**
     * This callback will be trigger in case of an RewardedVideo error.
     * The error parameter will indicate the cause of the error.
     *
     * @param error      The error indicating what went wrong
     * @param instanceId The instance that loaded the ad.
     */
    @Override
    public void onRewardedVideoAdShowFailed(String instanceId, IronSourceError error) {
        Log.d(TAG, "Rewarded video ad show failed");
        // A show failure reports the end as unsuccessful, and no reward callback is sent.
        rewardedVideoDidEnd(false);
    }

    /**
     * This callback will be trigger each time an RewardedVideo ad is clicked.
     *
     * @param instanceId The instance that loaded the ad.
     */
    @Override
    public void onRewardedVideoAdClicked(String instanceId) {
    }

    /**
     * This callback will be trigger in case a RewardedVideo ad is rewarded.
     *
     * @param instanceId The instance that loaded the ad.
     */
    @Override
    public void onRewardedVideoAdRewarded(String instanceId) {
        rewardedVideoDidReward(true);
    }
}
