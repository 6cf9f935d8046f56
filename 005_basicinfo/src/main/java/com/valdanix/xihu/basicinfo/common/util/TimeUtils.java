/*
 * Converts epoch milliseconds to local date-times in the JVM default zone, then lists aligned time
 * points or compares calendar days.
 */
package com.valdanix.xihu.basicinfo.common.util;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

/**
 * 按时间单位对齐毫秒时间戳（默认时区）
 */
public class TimeUtils {

    /**
     * Links each step size to the ChronoUnit that getTimes uses both for truncation and for
     * stepping.
     */
    public enum TimeEnum {
        SECOND(ChronoUnit.SECONDS),
        MINUTE(ChronoUnit.MINUTES),
        HOUR(ChronoUnit.HOURS),
        DAY(ChronoUnit.DAYS);

        private final ChronoUnit unit;

        TimeEnum(ChronoUnit unit) {
            this.unit = unit;
        }
    }

    private static LocalDateTime of(Long time) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(time), ZoneId.systemDefault());
    }

    private static Long millis(LocalDateTime time) {
        return time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /**
     * 从对齐后的 startTime 起，每个单位一个时间点，不含 endTime
     */
    public static List<Long> getTimes(Long startTime, Long endTime, TimeEnum timeEnum) {
        List<Long> times = new ArrayList<>();
        // Truncation can move the first point before startTime: with start 10:30:15, end 13:00 and
        // HOUR, the result is 10:00, 11:00 and 12:00.
        LocalDateTime t = of(startTime).truncatedTo(timeEnum.unit);
        // endTime is exclusive; if the aligned start is not before endTime, the list is empty. A
        // null argument fails when it is unboxed.
        while (millis(t) < endTime) {
            times.add(millis(t));
            t = t.plus(1, timeEnum.unit);
        }
        return times;
    }

    /**
     * Compares local calendar dates, so 23:59 on one day and 00:01 on the next count as different
     * days.
     */
    public static Boolean isSameDay(Long originalTime, Long newTime) {
        return of(originalTime).toLocalDate().equals(of(newTime).toLocalDate());
    }
}
