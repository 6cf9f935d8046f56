/*
 * Static date helpers that work in the system default zone: conversion from LocalDateTime to Date,
 * reads of Calendar fields, and week bounds computed from this Monday's midnight by fixed
 * millisecond offsets.
 */
package com.valdanix.xihu.epms.common.util;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.Calendar;
import java.util.Date;

import static java.time.DayOfWeek.MONDAY;

/**
 * 日期工具；一周从周一 00:00 开始
 */
public class DateUtils {

    public static Date localDate2Date(LocalDateTime localDateTime) {
        return Date.from(localDateTime.atZone(ZoneId.systemDefault()).toInstant());
    }

    public static int getCurrentYear(Date date) {
        return field(date, Calendar.YEAR);
    }

    public static int getCurrentMonth(Date date) {
        // Calendar.MONTH counts January as 0, which is why 1 is added.
        return field(date, Calendar.MONTH) + 1;
    }

    public static int getCurrentDay(Date date) {
        return field(date, Calendar.DAY_OF_MONTH);
    }

    /** 本周一 00:00 */
    public static Date getThisWeekZero() {
        // previousOrSame keeps today when today is Monday, and otherwise steps back to the most
        // recent Monday.
        return localDate2Date(LocalDate.now().with(TemporalAdjusters.previousOrSame(MONDAY)).atStartOfDay());
    }

    /** 本周日 23:59:59.999 */
    public static Date getThisWeekEnd() {
        // 7 × 24 × 3600 × 1000 = 604800000 ms, one week; subtracting 1 ms gives the last
        // millisecond before next Monday.
        return new Date(getThisWeekZero().getTime() + 7L * 24 * 3600 * 1000 - 1);
    }

    /** 上周一 00:00 */
    public static Date getLastWeekZero() {
        return new Date(getThisWeekZero().getTime() - 7L * 24 * 3600 * 1000);
    }

    /** 上周日 23:59:59.999 */
    public static Date getLastWeekEnd() {
        return new Date(getThisWeekZero().getTime() - 1);
    }

    private static int field(Date date, int field) {
        // A fresh Calendar on each call, in the default zone and locale.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field);
    }
}
