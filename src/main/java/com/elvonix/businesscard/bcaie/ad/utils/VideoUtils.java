/*
 * Shares one lazily created holder for a rewarded ad and an interstitial. Each load call replaces
 * the held ad and starts loading it. The ready checks stay false until an ad is held and reports
 * ready.
 */
package com.elvonix.businesscard.bcaie.ad.utils;

import android.app.Activity;

import com.tradplus.ads.open.interstitial.TPInterstitial;
import com.tradplus.ads.open.reward.TPReward;

/**
 * Loads and shows the full-screen ads. It works on the last rewarded video and the last
 * interstitial handed to it, whichever screen that came from.
 */
public class VideoUtils {
    /**
     * volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    private static volatile VideoUtils instance;
    private TPReward tpReward;
    private TPInterstitial tpInterstitial;

    public static VideoUtils getInstance() {
        if (instance == null) {
            synchronized (VideoUtils.class) {
                if (instance == null) {
                    instance = new VideoUtils();
                }
            }
        }
        return instance;
    }

    public void loadReward(TPReward tpReward) {
        this.tpReward = tpReward;
        tpReward.loadAd();
    }

    public boolean isReady() {
        return tpReward != null && tpReward.isReady();
    }

    /**
     * Makes no readiness check. Before any loadReward the field is null and this throws
     * NullPointerException, as showInterstitial does before loadInterstitial.
     */
    public void showReward(Activity activity) {
        tpReward.showAd(activity);
    }

    public void loadInterstitial(TPInterstitial tpInterstitial) {
        this.tpInterstitial = tpInterstitial;
        tpInterstitial.loadAd();
    }

    public boolean isReadyInterstitial() {
        return tpInterstitial != null && tpInterstitial.isReady();
    }

    public void showInterstitial(Activity activity) {
        tpInterstitial.showAd(activity);
    }
}
