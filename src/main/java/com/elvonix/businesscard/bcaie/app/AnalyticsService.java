/*
 * Initializes XLog with the Settings.LOG_DEBUG flag, writing one line before through the platform
 * logger and one after through XLog.
 */
package com.elvonix.businesscard.bcaie.app;

import android.content.Context;
import android.util.Log;

import com.rendabex.lib_base.utils.XLog;

public class AnalyticsService {
    public void initialize(Context context) {
        Log.d("初始化分析服务", "AnalyticsService 初始化开始...");

        XLog.init(Settings.LOG_DEBUG);

        XLog.i("初始化分析服务", "AnalyticsService 初始化完成！");
    }
}
