/*
 * Stand-in for the TradPlus ad SDK, which cannot be had here: it serves a blank ad at once and
 * reaches no network. Only the members this app calls are here.
 */
package com.tradplus.ads.base.bean;

public class TPAdInfo {
    public String adSourceName;
    public String currencyName;
    public int amount;

    public TPAdInfo(String adSourceName) {
        this.adSourceName = adSourceName;
    }
}
