/*
 * Stand-in for the TradPlus ad SDK, which cannot be had here: it serves a blank ad at once and
 * reaches no network. Only the members this app calls are here.
 */
package com.tradplus.ads.open.reward;

import android.content.Context;

import com.tradplus.ads.open.FullScreenAd;

/**
 * A rewarded video ad.
 */
public class TPReward extends FullScreenAd<RewardAdListener> {

    public TPReward(Context context, String adUnitId) {
        super(adUnitId);
    }

    @Override
    protected void reportLoaded() {
        adListener.onAdLoaded(adInfo);
    }

    @Override
    protected void reportShown() {
        adListener.onAdImpression(adInfo);
        adListener.onAdVideoStart(adInfo);
        adListener.onAdVideoEnd(adInfo);
        adListener.onAdReward(adInfo);
        adListener.onAdClosed(adInfo);
    }
}
