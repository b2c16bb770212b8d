// Stand-in for the base library's gbase.Time, written for this project from its callers.
package gbase;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

/** A point in time, in milliseconds since 1970 (UTC). */
public class Time {
    String ClassName = "Time";
    private final long millis;

    /** Now. */
    public Time() {
        millis = System.currentTimeMillis();
    }

    public Time(Time other) {
        millis = other.millis;
    }

    public Time(long millis) {
        this.millis = millis;
    }

    public long GetMilliseconds() {
        return millis;
    }

    /**
     * The time in UTC, in a pattern of java.time letters (yyyy year, MM month, dd day, HH hour,
     * mm minutes, ss seconds); other characters such as "-", ":" and ";" are copied as they are.
     * "yyyy-MM-dd;HH:mm:ss" gives 2000-01-31;12:00:00.
     */
    public String GetTime(String format) {
        return DateTimeFormatter.ofPattern(format).format(Instant.ofEpochMilli(millis).atOffset(ZoneOffset.UTC));
    }
}
