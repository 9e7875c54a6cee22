/*
 * Checks and formats dates with SimpleDateFormat in the default locale, creating a new formatter
 * on each call.
 */
package lib.base.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtils {

    /**
     * 是否是 yyyy-MM-dd 格式的有效日期
     */
    public static boolean isValidDate(String date) {
        if (date == null) return false;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Strict parsing rejects out-of-range fields such as month 13 or day 32 instead of rolling
        // them into the next period.
        format.setLenient(false);
        try {
            format.parse(date);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    public static String formatDate(long time) {
        return format(time, "yyyy-MM-dd");
    }

    public static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
