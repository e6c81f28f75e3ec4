/*
 * Stand-in for the TradPlus ad SDK, which cannot be had here: it serves a blank ad at once and
 * reaches no network. Only the members this app calls are here.
 */
package com.tradplus.ads.open.banner;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

public interface BannerAdListener {
    void onAdLoaded(TPAdInfo tpAdInfo);

    void onAdLoadFailed(TPAdError tpAdError);

    void onAdClicked(TPAdInfo tpAdInfo);

    void onAdImpression(TPAdInfo tpAdInfo);

    void onAdClosed(TPAdInfo tpAdInfo);
}
