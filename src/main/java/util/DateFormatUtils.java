/*
 * Hands out a SimpleDateFormat from a per-thread cache keyed by locale. The default pattern is
 * used when none is given, and the default time zone is applied on every call.
 */
package util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期格式化工具
 */
public final class DateFormatUtils {
    /**
     * Each thread gets its own map, so a cached SimpleDateFormat, which is not thread-safe, is
     * never shared across threads.
     */
    public static final ThreadLocal FORMAT_CACHE = new ThreadLocal() {
        //默认为日期格式缓存
        @Override
        public final Object initialValue() {
            return new HashMap();
        }
    };
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    static {
        TimeZone.getDefault().getID();
    }

    public static SimpleDateFormat getDateFormat(String str, Locale locale) {
        TimeZone timeZone = TimeZone.getDefault();
        if (TextUtils.isEmpty(str)) {
            str = DEFAULT_PATTERN;
        }
        if (locale == null) {
            locale = Locale.getDefault();
        }
        if (timeZone == null) {
            timeZone = TimeZone.getDefault();
        }
        HashMap hashMap = (HashMap) FORMAT_CACHE.get();
        // The key holds only country and language, not the pattern. A cached instance therefore
        // has the requested pattern re-applied to it, and a later call on the same thread with the
        // same locale can change the pattern of a format a caller still holds.
        String str2 = locale.getCountry() + "," + locale.getLanguage();
        SimpleDateFormat simpleDateFormat = (SimpleDateFormat) hashMap.get(str2);
        if (simpleDateFormat != null) {
            if (!simpleDateFormat.toPattern().equals(str)) {
                simpleDateFormat.applyPattern(str);
            }
            simpleDateFormat.setTimeZone(timeZone);
        } else {
            simpleDateFormat = new SimpleDateFormat(str, locale);
            simpleDateFormat.setTimeZone(timeZone);
            hashMap.put(str2, simpleDateFormat);
        }
        return simpleDateFormat;
    }
}
