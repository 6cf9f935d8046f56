/*
 * Converts between LocalDateTime and epoch milliseconds in the JVM's default zone, passing null
 * through as null.
 */
package com.valdanix.xihu.basicinfo.utils;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;

/**
 * LocalDateTime 与毫秒时间戳互转（默认时区）
 */
public class BusinessHelper {

    /**
     * Both directions read the default zone, so a round trip holds only while that zone stays
     * unchanged.
     */
    public static Long getMillionTimeByLocal(LocalDateTime time) {
        return time == null ? null : time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    public static LocalDateTime getTimestampOfDateTime(Long millis) {
        return millis == null ? null : LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault());
    }
}
