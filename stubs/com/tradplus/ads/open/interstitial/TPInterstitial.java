/*
 * Stand-in for the TradPlus ad SDK, which cannot be had here: it serves a blank ad at once and
 * reaches no network. Only the members this app calls are here.
 */
package com.tradplus.ads.open.interstitial;

import android.app.Activity;
import android.content.Context;

import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.LoadAdEveryLayerListener;

/**
 * A full-screen still ad (no video). Once shown it is spent until loaded again; once destroyed it
 * loads no more.
 */
public class TPInterstitial {
    private final TPAdInfo adInfo;
    private InterstitialAdListener adListener;
    private LoadAdEveryLayerListener allAdLoadListener;
    private boolean ready;
    private boolean destroyed;

    public TPInterstitial(Context context, String adUnitId) {
        adInfo = new TPAdInfo(adUnitId);
    }

    public void entryAdScenario(String sceneId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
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
        adListener.onAdLoaded(adInfo);
        allAdLoadListener.onAdAllLoaded(true);
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        adListener.onAdImpression(adInfo);
        adListener.onAdClosed(adInfo);
    }

    public void onDestroy() {
        destroyed = true;
        ready = false;
    }
}
