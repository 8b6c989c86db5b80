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
        assertEquals(1, MarcoDateUtils.diff(start, end, 6));
        assertEquals(25, MarcoDateUtils.diff(start, end, 11));
        assertEquals(1530, MarcoDateUtils.diff(start, end, 12));
        assertEquals(91815, MarcoDateUtils.diff(start, end, 13));
        assertEquals(millis, MarcoDateUtils.diff(start, end, 14));
        assertEquals(-1530, MarcoDateUtils.diff(end, start));

        Calendar from = Calendar.getInstance();
        from.setTime(start);
        Calendar to = Calendar.getInstance();
        to.setTime(end);
        assertEquals(1530, MarcoDateUtils.diff(from, to));
        assertEquals(25, MarcoDateUtils.diff(from, to, 11));
    }
}
