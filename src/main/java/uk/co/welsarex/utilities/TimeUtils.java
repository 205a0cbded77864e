package uk.co.welsarex.utilities;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

    private final static String TAG = "TIMER";
    /**
     * Shared static state, so overlapping measurements overwrite each other's start time.
     */
    private static long timer;

    public static void startCounting(){
        timer = System.currentTimeMillis();
    }

    public static void showTimeDifference(){
        // Without a prior startCounting, timer is 0 and this logs the whole epoch time.
        long time = System.currentTimeMillis() - timer;
        Log.d(TAG, String.valueOf(time));
    }

    public static void showTimeDifference(String message){
        long time = System.currentTimeMillis() - timer;
        Log.d(TAG, message + " - " + time);
    }

    /**
     * Takes a timestamp in milliseconds, converts it to UTC and then formats it to a string of given format
     *
     * @param timestamp - the stamp to be formatted
     * @param format - the format in which the date will be returned
     * @return - the formatted date, or null if formatting fails
     */
    public static String getUtcDate(long timestamp, String format){
        String formattedDate;
        try {
            // Locale.getDefault affects month and day names, while setting the time zone to UTC
            // fixes the clock value, so 0 with "HH:mm" gives "00:00" on any device.
            SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
            TimeZone utcTimezone = TimeZone.getTimeZone("UTC");
            dateFormat.setTimeZone(utcTimezone);
            // An invalid pattern throws in the constructor and is caught below, so the method
            // returns null.
            formattedDate = dateFormat.format(timestamp);
        } catch (Exception e){
            FirebaseUtils.logNonFatalError(e);
            e.printStackTrace();
            formattedDate = null;
        }
        return formattedDate;
    }
}
