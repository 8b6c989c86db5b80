package wang.sunnly.common.core.utils;

import java.util.Calendar;
import java.util.Date;

public class MarcoDateUtils {

    /**
     * Defaults to minutes (Calendar.MINUTE).
     */
    public static long diff(Calendar calendar1, Calendar calendar2) {

        return diff(calendar1, calendar2, Calendar.MINUTE);
    }

    // field is a Calendar field: DAY_OF_YEAR days, HOUR_OF_DAY hours, MINUTE minutes, SECOND seconds; anything else gives milliseconds
    public static long diff(Calendar calendar1, Calendar calendar2, int field) {
        // Positive when calendar2 is later. Integer division truncates toward zero: 5,400,000 ms
        // (90 min) with Calendar.HOUR_OF_DAY gives 1.
        long timeInMillis = calendar2.getTimeInMillis() - calendar1.getTimeInMillis();
        switch (field) {
            case Calendar.DAY_OF_YEAR:
                // A day is a fixed 86,400,000 ms, which still fits in an int.
                return timeInMillis / (1000 * 3600 * 24);
            case Calendar.HOUR_OF_DAY:
                return timeInMillis / (1000 * 3600);
            case Calendar.MINUTE:
                return timeInMillis / (1000 * 60);
            case Calendar.SECOND:
                return timeInMillis / 1000;
            default:
                return timeInMillis;
        }
    }

    /**
     * Defaults to minutes (Calendar.MINUTE).
     */
    public static long diff(Date date1, Date date2) {

        return diff(date1, date2, Calendar.MINUTE);
    }

    // field is a Calendar field: DAY_OF_YEAR days, HOUR_OF_DAY hours, MINUTE minutes, SECOND seconds; anything else gives milliseconds
    public static long diff(Date date1, Date date2, int field) {
        // Subtracts date1 from date2, so the sign and truncation are as in the Calendar version.
        long timeInMillis = date2.getTime() - date1.getTime();
        switch (field) {
            case Calendar.DAY_OF_YEAR:
                return timeInMillis / (1000 * 3600 * 24);
            case Calendar.HOUR_OF_DAY:
                return timeInMillis / (1000 * 3600);
            case Calendar.MINUTE:
                return timeInMillis / (1000 * 60);
            case Calendar.SECOND:
                return timeInMillis / 1000;
            default:
                return timeInMillis;
        }
    }
}
