/*
 * Callback carrying a current and a total time value, both longs.
 */
package com.elvonix.businesscard.bcaie.ui.splash.fragment;

public interface OnSplashListener {
    void onTime(long current, long total);
}
