/*
 * Keeps one static, lazily built list of eight LogoBean entries. The first has resource ID 0 and
 * no ad flag, followed by logo_1 to logo_7, with logo_2, logo_4 and logo_5 flagged.
 */
package com.elvonix.businesscard.bcaie.data;

import com.elvonix.businesscard.bcaie.R;
import com.elvonix.businesscard.bcaie.bean.LogoBean;

import java.util.ArrayList;
import java.util.List;

public class LogoSettings {
    private final static String TAG = "LogoSettings";
    private static List<LogoBean> cache = new ArrayList<>();

    public static void init() {
        // The early return stops a second call from appending the eight entries again.
        if (!cache.isEmpty()) {
            return;
        }
        cache.add(new LogoBean(false, 0));
        cache.add(new LogoBean(false, R.mipmap.logo_1));
        cache.add(new LogoBean(true, R.mipmap.logo_2));
        cache.add(new LogoBean(false, R.mipmap.logo_3));
        cache.add(new LogoBean(true, R.mipmap.logo_4));
        cache.add(new LogoBean(true, R.mipmap.logo_5));
        cache.add(new LogoBean(false, R.mipmap.logo_6));
        cache.add(new LogoBean(false, R.mipmap.logo_7));
    }

    public static List<LogoBean> getCache() {
        if (cache.isEmpty()) {
            init();
        }
        // Every caller gets this one shared, mutable list.
        return cache;
    }

}
