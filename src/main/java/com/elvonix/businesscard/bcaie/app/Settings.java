/*
 * Holds two compile-time boolean switches for logging and debugging, both set to false.
 */
package com.elvonix.businesscard.bcaie.app;

public class Settings {
    /**
     * 日志调试开关
     */
    public static final boolean LOG_DEBUG = false;
    /**
     * 调试开关
     */
    public static final boolean DEBUG = false;
}
