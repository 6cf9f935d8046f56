/*
 * Formats a LocalDateTime as text with one fixed pattern and returns null for null input.
 */
package com.valdanix.xihu.basicinfo.common.util;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * 时间格式化为 yyyy-MM-dd HH:mm:ss
 */
public class DateTimeFormatUtils {

    /**
     * DateTimeFormatter is immutable and thread-safe, so one static instance serves every call.
     */
    private static final DateTimeFormatter FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public static String format(LocalDateTime time) {
        return time == null ? null : FORMATTER.format(time);
    }
}
