/*
 * Converts between millisecond timestamps and date strings in three fixed patterns. Each call
 * builds a fresh SimpleDateFormat in the China locale, and parsing returns null when the string
 * does not match. IsToday compares a date's year and day of year with the current time.
 */
package com.cyroza.android.engineer.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具：时间戳（毫秒）与日期字符串互转
 */
public class DateUtil {
    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE_TIME_NO_SEC = "yyyy-MM-dd HH:mm";

    private static Date parse(String pattern, String str) {
        // Building a new formatter per call avoids sharing SimpleDateFormat, which is not
        // thread-safe, between callers.
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date fomatDate(String date) {
        return parse(DATE, date);
    }

    public static Date fomatDateTime(String dateTime) {
        return parse(DATE_TIME, dateTime);
    }

    public static Date fomatDateTimeNoSec(String dateTime) {
        return parse(DATE_TIME_NO_SEC, dateTime);
    }

    /**
     * Formats in the device's default time zone, so the same timestamp shows different text on
     * devices set to different zones.
     */
    public static String timestamp2DateStrNoSec(long timestamp) {
        return new SimpleDateFormat(DATE_TIME_NO_SEC, Locale.CHINA).format(new Date(timestamp));
    }

    public static String timestamp2Day(long timestamp) {
        return new SimpleDateFormat(DATE, Locale.CHINA).format(new Date(timestamp));
    }

    /**
     * 判断日期是否为今天
     */
    public static boolean IsToday(Date date) throws ParseException {
        // A null date is reported as a ParseException at offset 0, so callers that pass on the
        // null from a failed parse must catch it.
        if (date == null) {
            throw new ParseException("date is null", 0);
        }
        Calendar today = Calendar.getInstance();
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        return today.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                && today.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
    }
}
