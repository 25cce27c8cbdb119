package com.app.hotelbooking.phasetwo.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Static date helpers. Stored dates are "yyyy-MM-dd"; the default check-in and check-out dates are
 * English "EEE, dd MMM yyyy" strings.
 */
public class DateManager {

    private static final String STORED_PATTERN = "yyyy-MM-dd";
    private static final String DEFAULT_PATTERN = "EEE, dd MMM yyyy";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * True when the date lies before today. A date that cannot be parsed counts as passed.
     */
    public static boolean getTodayDatePassed(String date, String pattern) {
        try {
            Date value = new SimpleDateFormat(pattern, Locale.ENGLISH).parse(date);
            return value.before(today());
        } catch (ParseException e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * True when the "yyyy-MM-dd" date is today.
     */
    public static boolean todayDate(String date) {
        return new SimpleDateFormat(STORED_PATTERN, Locale.ENGLISH).format(new Date()).equals(date);
    }

    /**
     * Reads value with inPattern and writes it with outPattern, both in the default locale.
     * Returns "" when value cannot be parsed.
     */
    public static String getFormattedDate(String value, String outPattern, String inPattern) {
        return getFormattedDate(value, outPattern, inPattern, false);
    }

    /**
     * Same, but english=true reads and writes in English, e.g. to turn the English default dates
     * into stored "yyyy-MM-dd" values.
     */
    public static String getFormattedDate(String value, String outPattern, String inPattern, boolean english) {
        Locale locale = english ? Locale.ENGLISH : Locale.getDefault();
        try {
            Date date = new SimpleDateFormat(inPattern, locale).parse(value);
            return new SimpleDateFormat(outPattern, locale).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Tomorrow, as "EEE, dd MMM yyyy" in English.
     */
    public static String getCheckInStartDate() {
        return daysFromToday(1);
    }

    /**
     * The day after tomorrow, as "EEE, dd MMM yyyy" in English.
     */
    public static String getCheckOutEndDate() {
        return daysFromToday(2);
    }

    /**
     * Whole days from start to end (the number of nights). Throws ParseException when either date
     * does not match pattern.
     */
    public static long getDaysDifference(String start, String end, String pattern) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        long difference = format.parse(end).getTime() - format.parse(start).getTime();
        // Rounded, so a day shortened or lengthened by a clock change still counts as one.
        return Math.round((double) difference / DAY_MILLIS);
    }

    private static String daysFromToday(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat(DEFAULT_PATTERN, Locale.ENGLISH).format(calendar.getTime());
    }

    private static Date today() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
