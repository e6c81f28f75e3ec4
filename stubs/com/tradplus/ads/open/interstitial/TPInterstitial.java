/*
 * Stand-in for the TradPlus ad SDK, which cannot be had here: it serves a blank ad at once and
 * reaches no network. Only the members this app calls are here.
 */
package com.tradplus.ads.open.interstitial;

import android.content.Context;

import com.tradplus.ads.open.FullScreenAd;

/**
 * A full-screen ad that plays as a video.
 */
public class TPInterstitial extends FullScreenAd<InterstitialAdListener> {

    public TPInterstitial(Context context, String adUnitId) {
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
        adListener.onAdClosed(adInfo);
    }
}
