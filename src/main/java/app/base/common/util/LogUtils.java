/*
 * Debug logging under the fixed tag yym; log simply forwards to d.
 */
package app.base.common.util;

import android.util.Log;

/**
 * 日志
 */
public class LogUtils {

    private static final String TAG = "yym";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(String msg) {
        d(msg);
    }
}
