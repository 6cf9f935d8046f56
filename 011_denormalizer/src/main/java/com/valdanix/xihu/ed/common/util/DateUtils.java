package com.valdanix.xihu.ed.common.util;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;

/**
 * 日期转换
 */
public class DateUtils {

    /**
     * LocalDateTime to java.util.Date in the system time zone.
     */
    public static Date localDate2Date(LocalDateTime localDateTime) {
        return Date.from(localDateTime.atZone(ZoneId.systemDefault()).toInstant());
    }
}
