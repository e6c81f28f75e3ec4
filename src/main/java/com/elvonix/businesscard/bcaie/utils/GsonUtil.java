package com.elvonix.businesscard.bcaie.utils;

import com.google.gson.Gson;

/**
 * The one Gson the app shares.
 */
public class GsonUtil {
    /**
     * Created once, when the class loads. One Gson can be shared across threads.
     */
    private static final Gson GSON = new Gson();

    public static Gson getInstance() {
        return GSON;
    }
}
