/*
 * Drives the ironSource adapter through the calls the game makes and checks each result through
 * the manager's log lines. events() joins those lines and then clears them, so each assertion sees
 * only what followed the previous one. The IronSource class it calls keeps ready ads in static
 * sets: a load makes one ready and a show uses it up. It also exposes consent, mediation type and
 * the lifecycle activities as public fields.
 */
package com.solvalio.adapter.ironsource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each job of the adapter, driven as the game drives it, read from the manager's log.
 */
@RunWith(RobolectricTestRunner.class)
public class AdIntegratorTest {
    /**
     * Built without setup(), since the tests only pass it on and compare it by identity.
     */
    private Activity activity = Robolectric.buildActivity(Activity.class).get();
    private AdIntegrator adIntegrator = new AdIntegrator();

    private void initAds(String appKey) {
        HashMap<String, String> keys = new HashMap<>();
        keys.put("Instance ID", "0");
        // A null key leaves "App Key" out, which the adapter rejects itself; an empty string is
        // passed on, fails IronSource init, and so makes later loads fail.
        if (appKey != null) keys.put("App Key", appKey);
        adIntegrator.initAds(keys, new WeakReference<>(activity));
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
        return messages;
    }

    /** The manager's lines since the last call, joined. */
    private static String events() {
        String events = String.join("; ", logs("AdIntegratorManager"));
        // This clears lines of every tag, so a logs() check on another tag must run before the
        // next events() call, as in the interstitial test.
        ShadowLog.clear();
        return events;
    }

    @Test
    public void initAdsLoadsTheNetworkOnlyWithBothKeys() {
        initAds(null);
        // Without an App Key the adapter only logs under its own tag and reports no network event.
        assertTrue(logs("AdIntegratorIronSource").contains("App Key is not found in keys"));
        assertEquals("", events());
        initAds("key");
        assertEquals("network loaded: ironsource", events());
        assertEquals("BUILDBOX", IronSource.mediationType);
    }

    @Test
    public void bannersAreNotServed() {
        adIntegrator.initBanner();
        adIntegrator.showBanner();
        adIntegrator.hideBanner();
        // Each of the three banner calls reports one failure, and none makes a banner visible.
        assertEquals("banner failed: ironsource; banner failed: ironsource; banner failed: ironsource", events());
        assertFalse(adIntegrator.isBannerVisible());
    }

    @Test
    public void interstitialShowsOnceAndReportsFailures() {
        initAds("key");
        // Discards the network loaded line so the next assertion starts empty.
        events();
        adIntegrator.initInterstitial();
        adIntegrator.showInterstitial();
        // The first show used up the ready ad, so this one finds none: it logs "No interstitial
        // ready!" and adds no event, leaving one impression and one close.
        adIntegrator.showInterstitial();
        assertTrue(logs("AdIntegrator").contains("No interstitial ready!"));
        assertEquals("interstitial loaded: ironsource; interstitial impression: ironsource; interstitial closed: ironsource", events());
        // Calls the adapter's show-failed callback directly; it reaches the manager as
        // interstitial failed.
        adIntegrator.onInterstitialAdShowFailed("0", new IronSourceError(2, "no ad"));
        assertEquals("interstitial failed: ironsource", events());
        // An empty key makes IronSource init clear its units, so the next interstitial load fails.
        initAds("");
        events();
        adIntegrator.initInterstitial();
        assertEquals("interstitial failed: ironsource", events());
    }

    @Test
    public void rewardedVideoRewardsOnceLoaded() {
        initAds("key");
        events();
        // Nothing is loaded yet, so the show reports only an end with success false.
        adIntegrator.showRewardedVideo();
        assertFalse(adIntegrator.isRewardedVideoAvailable());
        assertEquals("rewarded video did end: ironsource, success false", events());
        adIntegrator.initRewardedVideo();
        assertTrue(adIntegrator.isRewardedVideoAvailable());
        adIntegrator.showRewardedVideo();
        // The order is load, then IronSource's opened, rewarded and closed callbacks, seen here as
        // impression, reward and end.
        assertEquals("rewarded video loaded: ironsource; rewarded video impression: ironsource; "
                + "rewarded video did reward: ironsource, success true; rewarded video did end: ironsource, success true", events());
        initAds("");
        events();
        adIntegrator.initRewardedVideo();
        assertEquals("rewarded video failed: ironsource", events());
    }

    @Test
    public void consentReachesIronSource() {
        adIntegrator.setUserConsent(false);
        // consent is a Boolean, so null would mean setConsent was never reached.
        assertEquals(Boolean.FALSE, IronSource.consent);
    }

    @Test
    public void activityLifecycleReachesIronSource() {
        adIntegrator.onActivityResumed(activity);
        adIntegrator.onActivityPaused(activity);
        // Each lifecycle call is passed through with the same activity object.
        assertSame(activity, IronSource.resumedActivity);
        assertSame(activity, IronSource.pausedActivity);
    }
}
