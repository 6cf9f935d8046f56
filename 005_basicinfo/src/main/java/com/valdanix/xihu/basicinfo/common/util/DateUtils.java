/*
 * Converts a LocalDate to a java.util.Date at midnight in the JVM default time zone; null gives
 * null.
 */
package com.valdanix.xihu.basicinfo.common.util;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

/**
 * 日期转换
 */
public class DateUtils {

    public static Date localDate2Date(LocalDate localDate) {
        return localDate == null ? null : Date.from(localDate.atStartOfDay(ZoneId.systemDefault()).toInstant());
    }
}
