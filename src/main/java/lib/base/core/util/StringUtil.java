/*
 * Small string helpers: an empty check and a minute-precision time formatter.
 */
package lib.base.core.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 字符串工具
 */
public class StringUtil {

    public static boolean isEmpty(String str) {
        // Only null and zero length count; a string of spaces is not empty.
        return str == null || str.length() == 0;
    }

    public static String formatTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }
}
