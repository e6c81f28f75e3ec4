/*
 * Mutable pair of a resource ID and an ad flag that describes one logo option; LogoSettings builds
 * its fixed list from these.
 */
package com.elvonix.businesscard.bcaie.bean;

public class LogoBean {
    private int resID;
    private boolean isShowAd;

    /**
     * Arguments come flag first, then resource ID, the reverse of the field order.
     */
    public LogoBean(boolean isShowAd, int resID) {
        this.resID = resID;
        this.isShowAd = isShowAd;
    }

    public int getResID() {
        return resID;
    }

    public void setResID(int resID) {
        this.resID = resID;
    }

    public boolean isShowAd() {
        return isShowAd;
    }

    public void setShowAd(boolean showAd) {
        isShowAd = showAd;
    }
}
