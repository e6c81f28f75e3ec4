package com.elvonix.businesscard.bcaie.bean;

/**
 * One selectable background colour, with a flag for whether choosing it shows an ad.
 */
public class ColorBean {
    private int colorID;
    private boolean isShowAd;

    /**
     * The ad flag comes first, unlike the field order, so swapped arguments will not compile only
     * because the types differ.
     */
    public ColorBean(boolean isShowAd, int colorID) {
        this.colorID = colorID;
        this.isShowAd = isShowAd;
    }

    public int getColorID() {
        return colorID;
    }

    public boolean isShowAd() {
        return isShowAd;
    }
}
