/*
 * Stand-in for the TradPlus ad SDK, which cannot be had here: it serves a blank ad at once and
 * reaches no network. Only the members this app calls are here.
 */
package com.tradplus.ads.open.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.LoadAdEveryLayerListener;

import java.util.Map;

/**
 * A banner view; its blank ad is loaded at once.
 */
public class TPBanner extends FrameLayout {
    private BannerAdListener adListener;
    private LoadAdEveryLayerListener allAdLoadListener;

    public TPBanner(Context context) {
        super(context);
    }

    public void setCustomParams(Map<String, Object> params) {
    }

    public void setAdListener(BannerAdListener adListener) {
        this.adListener = adListener;
    }

    public void setAllAdLoadListener(LoadAdEveryLayerListener allAdLoadListener) {
        this.allAdLoadListener = allAdLoadListener;
    }

    public void loadAd(String adUnitId) {
        adListener.onAdLoaded(new TPAdInfo(adUnitId));
        allAdLoadListener.onAdAllLoaded(true);
    }

    public void onDestroy() {
    }
}
