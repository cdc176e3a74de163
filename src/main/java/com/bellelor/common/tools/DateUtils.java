package com.bellelor.common.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates as the server writes them ("yyyy-MM-dd HH:mm:ss"), and countdowns as text.
 */
public class DateUtils {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String dateToString(Date date) {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(date);
    }

    /**
     * Parses a server time; null when the text is not one.
     */
    public static Date stringToDate(String str) {
        try {
            return new SimpleDateFormat(PATTERN, Locale.CHINA).parse(str);
        } catch (ParseException e) {
            MyLogTool.logException(e);
            return null;
        }
    }

    /**
     * Formats a duration in ms, e.g. 170000 with "mm:ss" gives "02:50". It is a length of time,
     * not a moment, so it is formatted in UTC: no time-zone offset is added.
     */
    public static String timeToStr(long ms, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(ms));
    }

    /**
     * The same as timeToStr, for "HH:mm:ss".
     */
    public static String longToTime(long ms, String pattern) {
        return timeToStr(ms, pattern);
    }
}
