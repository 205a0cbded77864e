package uk.co.welsarex.utilities;

/**
 * Class to just override the Log functionality
 */
public class Log {

    /**
     * Drop-in replacement for Log.d()
     *
     * @param tag Tag for log message
     * @param msg Message of the log
     */
    public static void d(String tag, String msg) {
        //Empty
    }

    public static void v(String tag, String msg) {
        //Empty
    }

    public static void i(String tag, String msg) {
        //Empty
    }

    public static void e(String tag, String msg) {
        //Empty
    }

    public static void w(String tag, String msg) {
        //Empty
    }

    /**
     * Drop-in replacement for Log.e()
     *
     * @param tag Tag for log message
     * @param msg Message of the log
     * @param tr Throwable that occurred
     */
    public static void e(String tag, String msg, Throwable tr) {
        //Empty
    }

}
