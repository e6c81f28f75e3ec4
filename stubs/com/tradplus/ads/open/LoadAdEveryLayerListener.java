/*
 * Stand-in for the TradPlus ad SDK, which cannot be had here: it serves a blank ad at once and
 * reaches no network. Only the members this app calls are here.
 */
package com.tradplus.ads.open;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

/**
 * Follows each layer of an ad unit's load, then the end of the whole load.
 */
public interface LoadAdEveryLayerListener {
    void onAdStartLoad(String adUnitId);

    void oneLayerLoadStart(TPAdInfo tpAdInfo);

    void onBiddingStart(TPAdInfo tpAdInfo);

    void onBiddingEnd(TPAdInfo tpAdInfo, TPAdError tpAdError);

    void oneLayerLoaded(TPAdInfo tpAdInfo);

    void oneLayerLoadFailed(TPAdError tpAdError, TPAdInfo tpAdInfo);

    void onAdIsLoading(String adUnitId);

    void onAdAllLoaded(boolean isSuccess);
}
