/*
 * Computes unit boundaries for epoch-millisecond timestamps with Joda-Time in the JVM default time
 * zone. The TimeEnum unit decides how far getStartTime truncates and how far getEndTime extends.
 * The stepped getStartTime truncates and then moves by whole units, and getTimes chains the two to
 * list unit starts across a range. The isSame checks compare calendar fields, and each finer check
 * also requires the coarser fields to match. Null timestamps give null or false rather than a
 * value.
 */
package com.valdanix.xihu.waterenv.common.util;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class TimeUtils {
    /**
     * Units of granularity, each with a numeric code from 0 (SECOND) to 6 (YEAR) that valueOfCode
     * maps back to a constant.
     */
    public enum TimeEnum{
        SECOND(0),
        MINUTE(1),
        HOUR(2),
        DAY(3),
        WEEK(4),
        MONTH(5),
        YEAR(6);
        private int code;
        private TimeEnum(int code){
            this.code = code;
        }
        /**
         * Scans the constants in turn, and any code outside 0 to 6 returns null, so callers must
         * check the result before using it as a unit.
         */
        public static TimeEnum valueOfCode(int code){
            for(TimeEnum timeEnum:TimeEnum.values()){
                if(timeEnum.getCode()==code) return timeEnum;
            }
            return null;
        }
        public int getCode() {
            return code;
        }
    }

    /**
     * Rebuilds a DateTime from the fields it keeps and sets the finer fields to zero, giving the
     * first millisecond of the unit; e.g. 14:37:22.500 with HOUR becomes 14:00:00.000 on the same
     * day.
     */
    public static Long getStartTime(Long time, TimeUtils.TimeEnum timeEnum){
        if(time==null) return null;
        Long start = null;
        switch(timeEnum){
            case SECOND:
                start = new DateTime(new DateTime(time).getYear(), new DateTime(time).getMonthOfYear(),new DateTime(time).getDayOfMonth(),new DateTime(time).getHourOfDay(),new DateTime(time).getMinuteOfHour(),new DateTime(time).getSecondOfMinute(),0).getMillis();
                break;
            case MINUTE:
                start = new DateTime(new DateTime(time).getYear(), new DateTime(time).getMonthOfYear(),new DateTime(time).getDayOfMonth(),new DateTime(time).getHourOfDay(),new DateTime(time).getMinuteOfHour(),0,0).getMillis();
                break;
            case HOUR:
                start = new DateTime(new DateTime(time).getYear(), new DateTime(time).getMonthOfYear(),new DateTime(time).getDayOfMonth(),new DateTime(time).getHourOfDay(),0,0,0).getMillis();
                break;
            case DAY:
                start = new DateTime(new DateTime(time).getYear(), new DateTime(time).getMonthOfYear(),new DateTime(time).getDayOfMonth(),0,0,0,0).getMillis();
                break;
            // Joda numbers days from Monday as 1 to Sunday as 7, so a Wednesday (3) moves back 2
            // days and a Monday stays where it is.
            case WEEK:
                // step back to Monday, then truncate to the start of that day
                start = getStartTime(new DateTime(time).plusDays(-new DateTime(time).getDayOfWeek()+1).getMillis(), TimeUtils.TimeEnum.DAY);
                break;
            case MONTH:
                start = new DateTime(new DateTime(time).getYear(), new DateTime(time).getMonthOfYear(),1,0,0,0,0).getMillis();
                break;
            case YEAR:
                start = new DateTime(new DateTime(time).getYear(), 1,1,0,0,0,0).getMillis();
                break;
        }
        return start;
    }
    /**
     * Returns the last millisecond of the unit that contains time, so the results of getStartTime
     * and getEndTime bound the unit inclusively; fixed fields are set to their maximum values (23,
     * 59, 999).
     */
    public static Long getEndTime(Long time, TimeUtils.TimeEnum timeEnum){
        if(time==null) return null;
        Long end = null;
        switch(timeEnum){
            case SECOND:
                end = new DateTime(new DateTime(time).getYear(), new DateTime(time).getMonthOfYear(),new DateTime(time).getDayOfMonth(),new DateTime(time).getHourOfDay(),new DateTime(time).getMinuteOfHour(),new DateTime(time).getSecondOfMinute(),999).getMillis();
                break;
            case MINUTE:
                end = new DateTime(new DateTime(time).getYear(), new DateTime(time).getMonthOfYear(),new DateTime(time).getDayOfMonth(),new DateTime(time).getHourOfDay(),new DateTime(time).getMinuteOfHour(),59,999).getMillis();
                break;
            case HOUR:
                end = new DateTime(new DateTime(time).getYear(), new DateTime(time).getMonthOfYear(),new DateTime(time).getDayOfMonth(),new DateTime(time).getHourOfDay(),59,59,999).getMillis();
                break;
            case DAY:
                end = new DateTime(new DateTime(time).getYear(), new DateTime(time).getMonthOfYear(),new DateTime(time).getDayOfMonth(),23,59,59,999).getMillis();
                break;
            case WEEK:
                // Moving one week ahead and then back to Monday lands on the following Monday; its
                // midnight minus 1 ms is Sunday 23:59:59.999 of the week that contains time.
                end = getStartTime(new DateTime(time).plusWeeks(1).plusDays(-new DateTime(time).getDayOfWeek()+1).getMillis(), TimeUtils.TimeEnum.DAY)-1;
                break;
            case MONTH:
                // Joda limits plusMonths to the length of the target month, so Jan 31 becomes Feb
                // 28 or 29; the start of that month minus 1 ms is Jan 31 23:59:59.999, and the
                // result never skips past the next month.
                end = getStartTime(new DateTime(time).plusMonths(1).getMillis(),timeEnum)-1;
                break;
            case YEAR:
                end = new DateTime(new DateTime(time).getYear(), 12,31,23,59,59,999).getMillis();
                break;
        }
        return end;
    }
    /**
     * Truncates to the unit as getStartTime does, then shifts by step whole units, with negative
     * steps moving back; e.g. Mar 15 with MONTH and step 2 gives May 1 00:00. step is unboxed by
     * the plus calls, so it must not be null.
     */
    public static Long getStartTime(Long time, TimeUtils.TimeEnum timeEnum,Integer step){
        if(time==null) return null;
        Long start = null;
        switch(timeEnum){
            case SECOND:
                start = new DateTime(new DateTime(time).getYear(), new DateTime(time).getMonthOfYear(),new DateTime(time).getDayOfMonth(),new DateTime(time).getHourOfDay(),new DateTime(time).getMinuteOfHour(),new DateTime(time).getSecondOfMinute(),0).plusSeconds(step).getMillis();
                break;
            case MINUTE:
                start = new DateTime(new DateTime(time).getYear(), new DateTime(time).getMonthOfYear(),new DateTime(time).getDayOfMonth(),new DateTime(time).getHourOfDay(),new DateTime(time).getMinuteOfHour(),0,0).plusMinutes(step).getMillis();
                break;
            case HOUR:
                start = new DateTime(new DateTime(time).getYear(), new DateTime(time).getMonthOfYear(),new DateTime(time).getDayOfMonth(),new DateTime(time).getHourOfDay(),0,0,0).plusHours(step).getMillis();
                break;
            case DAY:
                start = new DateTime(new DateTime(time).getYear(), new DateTime(time).getMonthOfYear(),new DateTime(time).getDayOfMonth(),0,0,0,0).plusDays(step).getMillis();
                break;
            case WEEK:
                // The Monday is found from the original day before the step weeks are added, so
                // the result is always the midnight that starts a Monday.
                start = getStartTime(new DateTime(time).plusDays(-new DateTime(time).getDayOfWeek()+1).plusWeeks(step).getMillis(), TimeUtils.TimeEnum.DAY);
                break;
            case MONTH:
                start = new DateTime(new DateTime(time).getYear(), new DateTime(time).getMonthOfYear(),1,0,0,0,0).plusMonths(step).getMillis();
                break;
            case YEAR:
                start = new DateTime(new DateTime(time).getYear(), 1, 1,0,0,0,0).plusYears(step).getMillis();
                break;
        }
        return start;
    }
    /**
     * Compares against the current clock, so the same input gives a different answer once the day
     * rolls over.
     */
    public static Boolean isSameDay(Long originalTime){
        return isSameDay(originalTime,DateTime.now().getMillis());
    }
    /**
     * True only when year, month and day of month all match, both read in the default zone; a null
     * on either side gives false instead of throwing.
     */
    public static Boolean isSameDay(Long originalTime, Long newTime){
        if(originalTime!=null&&newTime!=null){
            return isSameYear(originalTime,newTime)&&isSameMonth(originalTime,newTime)&&new DateTime(originalTime).getDayOfMonth()==new DateTime(newTime).getDayOfMonth();
        }else{
            return false;
        }
    }
    private static Boolean isSameWeek(Long originalTime){
        return isSameWeek(originalTime,DateTime.now().getMillis());
    }
    /**
     * Requires the same calendar year as well as the same ISO week-of-weekyear number.
     */
    private static Boolean isSameWeek(Long originalTime, Long newTime){
        if(originalTime!=null&&newTime!=null){
            return isSameYear(originalTime,newTime)&&new DateTime(originalTime).getWeekOfWeekyear()==new DateTime(newTime).getWeekOfWeekyear();
        }else{
            return false;
        }
    }
    private static Boolean isSameMonth(Long originalTime){
        return isSameMonth(originalTime,DateTime.now().getMillis());
    }
    public static Boolean isSameMonth(Long originalTime, Long newTime){
        if(originalTime!=null&&newTime!=null){
            return isSameYear(originalTime,newTime)&&new DateTime(originalTime).getMonthOfYear()==new DateTime(newTime).getMonthOfYear();
        }else{
            return false;
        }
    }
    public static Boolean isSameYear(Long originalTime){
        return isSameYear(originalTime,DateTime.now().getMillis());
    }
    private static Boolean isSameYear(Long originalTime, Long newTime){
        if(originalTime!=null&&newTime!=null){
            return new DateTime(originalTime).getYear()==new DateTime(newTime).getYear();
        }else{
            return false;
        }
    }
    /**
     * Steps forward by one unit at a time.
     */
    public static List<Long> getTimes(Long startTime, Long endTime, TimeUtils.TimeEnum timeEnum){
        return getTimes(startTime, endTime, timeEnum, 1);
    }
    /**
     * startTime is truncated first, so a range that starts partway through a unit still begins at
     * the start of that unit, and endTime is exclusive; e.g. 10:30 to 13:00 by HOUR gives 10:00,
     * 11:00 and 12:00, while an endTime of 13:00:00.001 adds 13:00 as well.
     */
    public static List<Long> getTimes(Long startTime, Long endTime, TimeUtils.TimeEnum timeEnum, Integer step){
        startTime = getStartTime(startTime,timeEnum);
        List<Long> times = new ArrayList<>();
        // Each pass truncates again and moves forward by step units, so the list stays in
        // ascending order; an endTime at or before the truncated start gives an empty list.
        while(startTime<endTime){
            times.add(startTime);
            startTime = getStartTime(startTime,timeEnum,step);
        }
        return times;
    }
}
