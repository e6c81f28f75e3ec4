/*
 * Stand-in for the TradPlus ad SDK, which cannot be had here: it serves a blank ad at once and
 * reaches no network. Only the members this app calls are here.
 */
package com.tradplus.ads.open.reward;

import android.app.Activity;
import android.content.Context;

import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.LoadAdEveryLayerListener;

/**
 * A rewarded video ad. Once shown it is spent until loaded again; once destroyed it loads no more.
 */
public class TPReward {
    private final TPAdInfo adInfo;
    private RewardAdListener adListener;
    private LoadAdEveryLayerListener allAdLoadListener;
    private boolean ready;
    private boolean destroyed;

    public TPReward(Context context, String adUnitId) {
        adInfo = new TPAdInfo(adUnitId);
    }

    public void entryAdScenario(String sceneId) {
    }

    public void setAdListener(RewardAdListener adListener) {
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
        adListener.onAdVideoStart(adInfo);
        adListener.onAdVideoEnd(adInfo);
        adListener.onAdReward(adInfo);
        adListener.onAdClosed(adInfo);
    }

    public void onDestroy() {
        destroyed = true;
        ready = false;
    }
}
