/*
 * Keeps one static, lazily filled list of six fixed CardBean styles, shared for the whole process.
 * Each entry is built from constant arguments, and two of them have the leading flag set to true.
 */
package com.elvonix.businesscard.bcaie.data;

import com.elvonix.businesscard.bcaie.R;
import com.elvonix.businesscard.bcaie.bean.CardBean;

import java.util.ArrayList;
import java.util.List;

public class CardStyleSettings {

    private final static String TAG = "CardStyleSettings";
    private static List<CardBean> cache = new ArrayList<>();

    public static void init() {
        // The emptiness check makes repeated calls do nothing, so the list never gets duplicate
        // entries.
        if (!cache.isEmpty()) {
            return;
        }
        cache.add(new CardBean(false, 1, R.mipmap.logo_1, "", R.drawable.color_1));
        cache.add(new CardBean(false, 2, R.mipmap.logo_1, "", R.drawable.color_1));
        cache.add(new CardBean(false, 3, R.mipmap.logo_1, "", R.drawable.color_5));
        cache.add(new CardBean(true, 4, R.mipmap.logo_1, "", R.drawable.color_3));
        cache.add(new CardBean(true, 5, R.mipmap.logo_1, "", R.drawable.color_4));
        cache.add(new CardBean(false, 6, R.mipmap.logo_1, "", R.drawable.color_1));
    }

    public static List<CardBean> getStyles() {
        if (cache.isEmpty()) {
            init();
        }
        // Returns the shared list itself, so a change one caller makes is seen by every later
        // caller.
        return cache;
    }
}
