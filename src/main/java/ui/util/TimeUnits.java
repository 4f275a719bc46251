/*
 * Stateless static helpers convert day, hour, minute and second counts to and from milliseconds
 * through java.util.concurrent.TimeUnit, and round a double down to a multiple of five, so calls
 * can come in any order.
 */
package ui.util;

import java.util.concurrent.TimeUnit;

//Helpers for TimeUnit conversions
public final class TimeUnits {
    public static final long daysToMillis(int days) {
        return TimeUnit.DAYS.toMillis(days);
    }

    public static final long hoursToMillis(int hours) {
        return TimeUnit.HOURS.toMillis(hours);
    }

    public static final long minutesToMillis(int minutes) {
        return TimeUnit.MINUTES.toMillis(minutes);
    }

    public static final long secondsToMillis(int seconds) {
        return TimeUnit.SECONDS.toMillis(seconds);
    }

    /**
     * TimeUnit drops the remainder, so 90000000 millis (25 hours) gives 1 day.
     */
    public static final int millisToDays(long millis) {
        return (int) TimeUnit.MILLISECONDS.toDays(millis);
    }

    public static final int millisToHours(long millis) {
        return (int) TimeUnit.MILLISECONDS.toHours(millis);
    }

    public static final int millisToSeconds(long millis) {
        return (int) TimeUnit.MILLISECONDS.toSeconds(millis);
    }

    public static final void daysToHours() {
        TimeUnit.DAYS.toHours(1);
    }

    public static final void hoursToMinutes() {
        TimeUnit.HOURS.toMinutes(1);
    }

    /**
     * Math.floor rounds toward negative infinity: 12.7 gives floor(2.54)*5 = 10, and -3 gives
     * floor(-0.6)*5 = -5.
     */
    public static final int roundDownToMultipleOfFive(double value) {
        return (int) (Math.floor(value/5) * 5);
    }
}
