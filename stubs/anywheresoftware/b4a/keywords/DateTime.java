// Stand-in for B4A's DateTime keywords (served by no registry).
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;

public class DateTime {
    /**
     * Defaults to yyyy-MM-dd, unlike B4A's MM/dd/yyyy.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public static void setDateFormat(String pattern) {
        dateFormat = new SimpleDateFormat(pattern);
    }

    public static String Date(long ticks) {
        return dateFormat.format(ticks);
    }

    public static long getNow() {
        return System.currentTimeMillis();
    }
}
