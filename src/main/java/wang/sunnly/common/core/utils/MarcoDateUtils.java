package wang.sunnly.common.core.utils;

import java.util.Calendar;
import java.util.Date;

public class MarcoDateUtils {

    /**
     * Defaults to minutes (field 12).
     */
    public static long diff(Calendar calendar1, Calendar calendar2) {

        return diff(calendar1, calendar2, 12);
    }

    // filed is a Calendar field number: 6 days, 11 hours, 12 minutes, 13 seconds; anything else gives milliseconds
    public static long diff(Calendar calendar1, Calendar calendar2, int filed) {
        // Positive when calendar2 is later. Integer division truncates toward zero: 5,400,000 ms
        // (90 min) with field 11 gives 1.
        long timeInMillis = calendar2.getTimeInMillis() - calendar1.getTimeInMillis();
        switch (filed) {
            case 6:
                // A day is a fixed 86,400,000 ms, which still fits in an int.
                return timeInMillis / (1000 * 3600 * 24);
            case 11:
                return timeInMillis / (1000 * 3600);
            case 12:
                return timeInMillis / (1000 * 60);
            case 13:
                return timeInMillis / 1000;
            default:
                return timeInMillis;
        }
    }

    /**
     * Defaults to minutes (field 12).
     */
    public static long diff(Date date1, Date date2) {

        return diff(date1, date2, 12);
    }

    // filed is a Calendar field number: 6 days, 11 hours, 12 minutes, 13 seconds; anything else gives milliseconds
    public static long diff(Date date1, Date date2, int filed) {
        // Subtracts date1 from date2, so the sign and truncation are as in the Calendar version.
        long timeInMillis = date2.getTime() - date1.getTime();
        switch (filed) {
            case 6:
                return timeInMillis / (1000 * 3600 * 24);
            case 11:
                return timeInMillis / (1000 * 3600);
            case 12:
                return timeInMillis / (1000 * 60);
            case 13:
                return timeInMillis / 1000;
            default:
                return timeInMillis;
        }
    }
}
