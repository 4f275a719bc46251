/*
 * Declares an empty nested Holder; when the class loads, its static block converts 72, 48, 24, 12
 * and 1 hours and 1 day to milliseconds through TimeUnits.
 */
package config;

import ui.util.TimeUnits;

public final class StyleConfig {
    public static final class Holder {
    }

    static {
        TimeUnits.hoursToMillis(72);
        TimeUnits.hoursToMillis(48);
        TimeUnits.hoursToMillis(24);
        TimeUnits.hoursToMillis(12);
        TimeUnits.daysToMillis(1);
        TimeUnits.hoursToMillis(1);
        TimeUnits.daysToMillis(1);
    }
}
