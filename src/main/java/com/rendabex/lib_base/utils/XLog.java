/*
 * Wraps android.util.Log so that each call is dropped unless init has turned logging on. The
 * shared static flag starts false. Each level has a tag-string overload and an overload that takes
 * its tag from an object's class.
 */
package com.rendabex.lib_base.utils;

import android.util.Log;

/**
 *   自定义日志
 */
public class XLog {

    private static boolean isDebugs = false;  //是否打印日志

    public static void init(boolean isDebugs){
        XLog.isDebugs = isDebugs;
        // The flag is set before this line, so this confirmation prints only when logging was
        // enabled.
        XLog.i("Log日志","初始化成功...");
    }

    /**
     * The tag is the fully qualified runtime class name, so a subclass instance logs under the
     * subclass. The object must be non-null while logging is on.
     */
    public static void i(Object object,String msg){
        if(isDebugs) Log.i(object.getClass().getName(),msg);
    }

    public static void i(String tag,String msg){
        if(isDebugs) Log.i(tag,msg);
    }

    public static void w(Object object, String msg){
        if(isDebugs) Log.w(object.getClass().getName(), msg);
    }

    public static void w(String tag,String msg){
        if(isDebugs) Log.w(tag, msg);
    }

    public static void e(Object object, String msg){
        if(isDebugs) Log.e(object.getClass().getName(), msg);
    }

    public static void e(String tag,String msg){
        if(isDebugs) Log.e(tag, msg);
    }

    public static void d(Object object, String msg){
        if(isDebugs) Log.i(object.getClass().getName(), msg);
    }

    public static void d(String tag,String msg){
        if(isDebugs) Log.i(tag, msg);
    }

    public static void v(Object object, String msg) {
        if(isDebugs) Log.v(object.getClass().getName(), msg);
    }

    public static void v(String tag,String msg) {
        if(isDebugs) Log.v(tag, msg);
    }

    public static void wtf(Object object, String msg){
        if(isDebugs) Log.wtf(object.getClass().getName(), msg);
    }

    public static void wtf(String tag,String msg){
        if(isDebugs) Log.wtf(tag , msg);
    }

}
