/*
 * Stand-in for the TradPlus ad SDK, which cannot be had here: it serves a blank ad at once and
 * reaches no network. Only the members this app calls are here.
 */
package com.tradplus.ads.base.bean;

public class TPAdError {
    private int errorCode;
    private String errorMsg;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
