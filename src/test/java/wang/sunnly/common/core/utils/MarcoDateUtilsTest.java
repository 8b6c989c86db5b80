/*
 * Checks that MarcoDateUtils.diff counts whole units of the given Calendar field between two Dates
 * or Calendars, minutes when no field is given, and a negative count when the end comes first.
 */
package wang.sunnly.common.core.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Calendar;
import java.util.Date;

import org.junit.jupiter.api.Test;

class MarcoDateUtilsTest {

    @Test
    void diffCountsInTheFieldsUnitAndMinutesByDefault() {
        // 1 day, 1 hour, 30 minutes, 15 seconds and 5 milliseconds.
        long millis = ((25 * 60 + 30) * 60 + 15) * 1000L + 5;
        Date start = new Date(1700000000000L);
        Date end = new Date(start.getTime() + millis);
        // 91,815,005 ms truncate to 1 day, 25 hours, 1530 minutes and 91815 seconds; only the
        // millisecond count is exact.
        assertEquals(1, MarcoDateUtils.diff(start, end, Calendar.DAY_OF_YEAR));
        assertEquals(25, MarcoDateUtils.diff(start, end, Calendar.HOUR_OF_DAY));
        assertEquals(1530, MarcoDateUtils.diff(start, end, Calendar.MINUTE));
        assertEquals(91815, MarcoDateUtils.diff(start, end, Calendar.SECOND));
        assertEquals(millis, MarcoDateUtils.diff(start, end, Calendar.MILLISECOND));
        // Swapping the dates negates the count; the two-argument form counts minutes.
        assertEquals(-1530, MarcoDateUtils.diff(end, start));

        Calendar from = Calendar.getInstance();
        from.setTime(start);
        Calendar to = Calendar.getInstance();
        to.setTime(end);
        assertEquals(1530, MarcoDateUtils.diff(from, to));
        assertEquals(25, MarcoDateUtils.diff(from, to, Calendar.HOUR_OF_DAY));
    }
}
