/*
 * Shares one lazily created holder around a single TPBanner, which showBanner moves into whatever
 * container a screen passes. onDestroy releases the banner and clears the field, so isReady then
 * reports false.
 */
package com.elvonix.businesscard.bcaie.ad.banners;

import android.view.ViewGroup;

import com.tradplus.ads.open.banner.TPBanner;

/**
 * Holds a shared banner, which a screen can show in its own ad container.
 */
public class BannerUtils {
    private static volatile BannerUtils instance;
    private TPBanner banner;

    public static BannerUtils getInstance() {
        if (instance == null) {
            synchronized (BannerUtils.class) {
                if (instance == null) {
                    instance = new BannerUtils();
                }
            }
        }
        return instance;
    }

    public boolean isReady() {
        return banner != null;
    }

    /**
     * Expects a banner to be held. It is detached from its old parent first because a view may
     * have only one parent.
     */
    public void showBanner(ViewGroup container) {
        if (banner.getParent() != null) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
        container.addView(banner);
    }

    public void onDestroy() {
        if (banner != null) {
            banner.onDestroy();
            banner = null;
        }
    }
}
