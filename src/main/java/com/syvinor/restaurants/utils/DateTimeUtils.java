/*
 * Parses, compares and shifts date and time strings with SimpleDateFormat, using the default time
 * zone and locale. Most methods take either a full "yyyy-MM-dd HH:mm:ss" string or a bare time,
 * prefixing the bare time with today's date in "yyyy-MM-dd" form so a time of day becomes an
 * instant. An unparseable string does not throw; the method returns 0, false, "" or null, which
 * looks the same as a real result of that value. Each call builds its own formatters, so nothing
 * is shared between calls.
 */
package com.syvinor.restaurants.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateTimeUtils {


    /**
     * Counts whole days from startDate to endDate, truncated toward zero: dates 47 hours apart
     * give 1, and a start after the end gives a negative count.
     */
    public static long getDateDifference(String startDate, String endDate) {
        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date1 = myFormat.parse(startDate);
            Date date2 = myFormat.parse(endDate);
            long diff = date2.getTime() - date1.getTime();
            return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
        } catch (ParseException e) {
            return 0;
        }
    }


    /**
     * True only when startDate is strictly later than endDate in dateFormat. An empty start gives
     * false and an empty end gives true; equal or unparseable dates give false.
     */
    public static boolean compareDate(String startDate, String endDate, String dateFormat) {
        boolean isDateAfter = false;
        if (startDate.isEmpty()) return false;
        if (endDate.isEmpty()) return true;
        try {
            SimpleDateFormat sdf;
            sdf = new SimpleDateFormat(dateFormat);
            if (sdf.parse(startDate).compareTo(sdf.parse(endDate)) > 0) {
                isDateAfter = true;
            }
        } catch (Exception e) {
        }
        return isDateAfter;
    }

    /**
     * Returns the later date, re-formatted in dateFormat, so "9:05" with "HH:mm" comes back as
     * "09:05". A tie returns date2, and any failure returns "".
     */
    public static String getLargestDate(String date1, String date2, String dateFormat) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
            Date d1 = sdf.parse(date1);
            Date d2 = sdf.parse(date2);
            return sdf.format((d1.compareTo(d2) > 0) ? d1 : d2);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Places both times of day on today's date and returns Date.compareTo's -1, 0 or 1, so
     * "08:00:00" against "17:30:00" gives -1. A parse failure also returns 0, the same result as
     * equal times.
     */
    public static int compareTime(String time1, String time2) {
        try {
            SimpleDateFormat sdfFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String currentDate = simpleDateFormat.format(new Date());
            Date dateToBeChecked = sdfFormat.parse(String.format("%s %s", currentDate, time1));
            Date maxDate = sdfFormat.parse(String.format("%s %s", currentDate, time2));
            return dateToBeChecked.compareTo(maxDate);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * When justTime is false, today's date is prefixed, so currentFormat must then be a date-time
     * pattern such as "yyyy-MM-dd HH:mm:ss"; when it is true, time must already match
     * currentFormat. Adding to DAY_OF_WEEK moves whole days, so duration 1 gives the same clock
     * time one day later, returned in currentFormat, or "" on failure.
     */
    public static String addTimeByDay(String time, int duration, String currentFormat, boolean justTime) {
        SimpleDateFormat sdfFormat = new SimpleDateFormat(currentFormat);
        SimpleDateFormat simpleDateFormat = null;
        if (!justTime) {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            time = String.format("%s %s", simpleDateFormat.format(new Date()), time);
        }
        try {
            Date dateToBeChecked = sdfFormat.parse(time);
            Calendar cal = Calendar.getInstance();
            TimeZone defaultTimeZone = TimeZone.getDefault();
            cal.setTimeZone(defaultTimeZone);
            cal.setTime(dateToBeChecked);
            cal.add(Calendar.DAY_OF_WEEK, duration);
            return sdfFormat.format(cal.getTime());
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * Returns today's date at the given "HH:mm:ss" time plus duration minutes. Calendar rolls the
     * date over, so "23:50:00" plus 20 is 00:10 tomorrow. Returns null if time does not parse.
     */
    public static Calendar extendTime(String time, int duration) {
        SimpleDateFormat sdfFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat simpleDateFormat = null;
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = simpleDateFormat.format(new Date());
        try {
            Date dateToBeChecked = sdfFormat.parse(String.format("%s %s", currentDate, time));
            Calendar cal = Calendar.getInstance();
            TimeZone defaultTimeZone = TimeZone.getDefault();
            cal.setTimeZone(defaultTimeZone);
            cal.setTime(dateToBeChecked);
            cal.add(Calendar.MINUTE, duration);
            return cal;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * With isDate true, time must be a full date-time; with false, it is taken as a time of day
     * today. Returns epoch milliseconds, or 0 on failure; the Calendar step yields the same
     * instant as the parsed Date.
     */
    public static long getTimeInMillis(String time, boolean isDate) {
        try {
            SimpleDateFormat sdfFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat simpleDateFormat = null;
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date dateToBeRequested = null;
            if (isDate) {
                dateToBeRequested = sdfFormat.parse(time);
            } else {
                String currentDate = simpleDateFormat.format(new Date());
                dateToBeRequested = sdfFormat.parse(String.format("%s %s", currentDate, time));
            }
            Calendar cal = Calendar.getInstance();
            TimeZone defaultTimeZone = TimeZone.getDefault();
            cal.setTimeZone(defaultTimeZone);
            cal.setTime(dateToBeRequested);
            return cal.getTimeInMillis();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * If inputTime is later than today's startTime, a bare time is moved one day ahead and a full
     * date is returned unchanged; otherwise today's startTime is returned. With start "09:00:00",
     * input "22:00:00" gives tomorrow at 22:00, and "07:00:00" gives today at 09:00. Equal times
     * return the start, and a parse failure returns 0.
     */
    public static long getLatestTimeInMillis(String inputTime, String startTime, boolean isDate) {
        SimpleDateFormat sdfFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat simpleDateFormat = null;
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = simpleDateFormat.format(new Date());
        Date dateToBeRequested = null;
        Date dateRequired = null;
        try {

            if (isDate) {
                dateToBeRequested = sdfFormat.parse(inputTime);
            } else {
                dateToBeRequested = sdfFormat.parse(String.format("%s %s", currentDate, inputTime));
            }
            dateRequired = sdfFormat.parse(String.format("%s %s", currentDate, startTime));
            if (dateToBeRequested != null && dateRequired != null) {
                Calendar cal = Calendar.getInstance();
                Calendar cal1 = Calendar.getInstance();
                TimeZone defaultTimeZone = TimeZone.getDefault();
                cal.setTimeZone(defaultTimeZone);
                cal.setTime(dateToBeRequested);
                cal1.setTimeZone(defaultTimeZone);
                cal1.setTime(dateRequired);
                if (cal.getTimeInMillis() > cal1.getTimeInMillis()) {
                    if (!isDate)
                        cal.add(Calendar.DAY_OF_WEEK, 1);
                    return cal.getTimeInMillis();
                } else {
                    return cal1.getTimeInMillis();
                }
            }
            return 0;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Re-renders a string from currentFormat to requiredFormat in the default locale; for example,
     * "14:05" from "HH:mm" to "hh:mm a" gives "02:05 PM" in an English locale. Returns "" if the
     * string does not parse.
     */
    public static String convertDateToFormat(String dateToBeParsed, String currentFormat, String requiredFormat) {
        SimpleDateFormat inputFormat = new SimpleDateFormat(currentFormat);
        SimpleDateFormat outputFormat = new SimpleDateFormat(requiredFormat);
        try {
            Date date = inputFormat.parse(dateToBeParsed);
            return outputFormat.format(date);
        } catch (Exception e) {
            return "";
        }
    }
}
