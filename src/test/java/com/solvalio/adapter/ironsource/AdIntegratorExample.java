/*
 * Runs the plain path once under Robolectric: it sets up an activity, passes both keys to initAds,
 * then loads each ad kind before showing it, since a show before a load finds no ad ready. Log
 * output goes to standard output so the reported events can be read.
 */
package com.solvalio.adapter.ironsource;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * The game's part: hands the adapter its keys and activity, then loads and shows each ad kind.
 */
@RunWith(RobolectricTestRunner.class)
public class AdIntegratorExample {
    @Test
    public void run() {
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HashMap<String, String> keys = new HashMap<>();
        keys.put("Instance ID", "0");
        keys.put("App Key", "example-app-key");

        AdIntegrator adIntegrator = new AdIntegrator();
        adIntegrator.initAds(keys, new WeakReference<>(activity));
        adIntegrator.initInterstitial();
        adIntegrator.showInterstitial();
        adIntegrator.initRewardedVideo();
        adIntegrator.showRewardedVideo();
    }
}
