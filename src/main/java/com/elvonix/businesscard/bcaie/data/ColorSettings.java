/*
 * Keeps one static, lazily built list of twelve ColorBean entries, one for each drawable from
 * color_1 to color_12, each paired with a boolean flag. Five of them are set to true: colors 4, 6,
 * 9, 10 and 11.
 */
package com.elvonix.businesscard.bcaie.data;

import com.elvonix.businesscard.bcaie.R;
import com.elvonix.businesscard.bcaie.bean.ColorBean;

import java.util.ArrayList;
import java.util.List;

public class ColorSettings {
    private static final String TAG = "ColorSettings";
    private static List<ColorBean> cache = new ArrayList<>();

    public static void init() {
        // Returning early on a non-empty list stops the twelve entries from being added twice.
        if (!cache.isEmpty()) {
            return;
        }
        cache.add(new ColorBean(false, R.drawable.color_1));
        cache.add(new ColorBean(false, R.drawable.color_2));
        cache.add(new ColorBean(false, R.drawable.color_3));
        cache.add(new ColorBean(true, R.drawable.color_4));
        cache.add(new ColorBean(false, R.drawable.color_5));
        cache.add(new ColorBean(true, R.drawable.color_6));
        cache.add(new ColorBean(false, R.drawable.color_7));
        cache.add(new ColorBean(false, R.drawable.color_8));
        cache.add(new ColorBean(true, R.drawable.color_9));
        cache.add(new ColorBean(true, R.drawable.color_10));
        cache.add(new ColorBean(true, R.drawable.color_11));
        cache.add(new ColorBean(false, R.drawable.color_12));
    }

    public static List<ColorBean> getCache() {
        if (cache.isEmpty()) {
            init();
        }
        // The same mutable list instance is handed to every caller.
        return cache;
    }
}
