/*
 * Stand-in for the TradPlus ad SDK, which cannot be had here: it serves a blank ad at once and
 * reaches no network. Only the members this app calls are here.
 */
package com.tradplus.ads.open.interstitial;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

public interface InterstitialAdListener {
    void onAdLoaded(TPAdInfo tpAdInfo);

    void onAdClicked(TPAdInfo tpAdInfo);

    void onAdImpression(TPAdInfo tpAdInfo);

    void onAdFailed(TPAdError tpAdError);

    void onAdClosed(TPAdInfo tpAdInfo);

    void onAdVideoError(TPAdInfo tpAdInfo, TPAdError tpAdError);

    void onAdVideoStart(TPAdInfo tpAdInfo);

    void onAdVideoEnd(TPAdInfo tpAdInfo);
}
