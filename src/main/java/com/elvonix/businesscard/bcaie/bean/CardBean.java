/*
 * Serializable value for one card, so it can be passed whole as an Intent extra. The five-argument
 * constructor fixes the style and the ad flag, which have no setters, along with the starting logo
 * and colour. The texts, logo and colour can be set later. The no-argument form leaves the numbers
 * zero, the flag false and every string null.
 */
package com.elvonix.businesscard.bcaie.bean;

import java.io.Serializable;

/**
 * One business card: its style, look and texts. Saved cards also carry their history ID and the
 * time of their last update.
 */
public class CardBean implements Serializable {
    /**
     * HistoryActivity deletes a saved card by this id converted to a string; it stays zero until
     * set.
     */
    private long historyId;
    /**
     * Stays zero until a caller sets it with setUpdateTime.
     */
    private long updateTime;
    private int style;
    private boolean showAd;
    /**
     * A card keeps two logo sources side by side, a resource id and a string; setting one does not
     * clear the other.
     */
    private int logoResID;
    private String logoUrl;
    private int colorResId;
    private String name;
    private String phone;
    private String email;
    private String position;
    private String website;

    public CardBean() {
    }

    public CardBean(boolean isShowAd, int style, int logoResID, String logoUrl, int colorResId) {
        this.showAd = isShowAd;
        this.style = style;
        this.logoResID = logoResID;
        this.logoUrl = logoUrl;
        this.colorResId = colorResId;
    }

    public long getHistoryId() {
        return historyId;
    }

    public void setHistoryId(long historyId) {
        this.historyId = historyId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getStyle() {
        return style;
    }

    public boolean isShowAd() {
        return showAd;
    }

    public int getLogoResID() {
        return logoResID;
    }

    public void setLogoResID(int logoResID) {
        this.logoResID = logoResID;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public int getColorResId() {
        return colorResId;
    }

    public void setColorResId(int colorResId) {
        this.colorResId = colorResId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    /**
     * Lists every field for logging. String fields are wrapped in single quotes, and a null one
     * prints as 'null'.
     */
    @Override
    public String toString() {
        return "CardBean{historyId=" + historyId + ", updateTime=" + updateTime + ", style=" + style
                + ", showAd=" + showAd + ", logoResID=" + logoResID + ", logoUrl='" + logoUrl
                + "', colorResId=" + colorResId + ", name='" + name + "', phone='" + phone
                + "', email='" + email + "', position='" + position + "', website='" + website + "'}";
    }
}
