/*
 * Stand-in for the TradPlus ad SDK, which cannot be had here: it serves a blank ad at once and
 * reaches no network. Only the members this app calls are here.
 */
package com.tradplus.ads.open;

import android.app.Activity;

import com.tradplus.ads.base.bean.TPAdInfo;

/**
 * What a rewarded video and an interstitial share: once shown an ad is spent until loaded again,
 * and once destroyed it loads no more.
 */
public abstract class FullScreenAd<L> {
    protected final TPAdInfo adInfo;
    protected L adListener;
    private LoadAdEveryLayerListener allAdLoadListener;
    private boolean ready;
    private boolean destroyed;

    protected FullScreenAd(String adUnitId) {
        adInfo = new TPAdInfo(adUnitId);
    }

    public void entryAdScenario(String sceneId) {
    }

    public void setAdListener(L adListener) {
        this.adListener = adListener;
    }

    public void setAllAdLoadListener(LoadAdEveryLayerListener allAdLoadListener) {
        this.allAdLoadListener = allAdLoadListener;
    }

    public void loadAd() {
        if (destroyed) {
            return;
        }
        ready = true;
        reportLoaded();
        allAdLoadListener.onAdAllLoaded(true);
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Ignores the activity and shows nothing, unlike the SDK; only the listener calls happen.
     */
    public void showAd(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        reportShown();
    }

    public void onDestroy() {
        destroyed = true;
        ready = false;
    }

    /** Tells the ad's listener that it loaded. */
    protected abstract void reportLoaded();

    /** Tells the ad's listener, in order, what a person sees while the ad shows. */
    protected abstract void reportShown();
}
