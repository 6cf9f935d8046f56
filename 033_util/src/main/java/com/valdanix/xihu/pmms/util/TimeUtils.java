/*
 * Snaps millisecond timestamps to the start or end of a second, minute, hour, day, Monday-based
 * week, month or year, using the JVM default time zone, and compares two timestamps by their
 * calendar fields. Results are built by reading fields from a Joda DateTime and building a new one
 * with the lower fields zeroed or set to their maximum. Week and month ends are the start of the
 * next period minus one millisecond. getTimes chains the stepped getStartTime to list the period
 * starts across a range.
 */
package com.valdanix.xihu.pmms.util;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class TimeUtils {
    /**
     * Returns the first millisecond of the unit that contains time by keeping the fields down to
     * that unit and zeroing the rest; e.g. 14:37:52.408 with MINUTE gives 14:37:00.000. A null
     * time gives null, and a null timeEnum makes the switch throw NullPointerException.
     */
    public static Long getStartTime(Long time , TimeEnum timeEnum){
        if(time == null){
            return null;
        }
        switch (timeEnum){
            case SECOND:
                return new DateTime(new DateTime(time).getYear(),new DateTime(time).getMonthOfYear(),new DateTime(time).getDayOfMonth(),new DateTime(time).getHourOfDay(),new DateTime(time).getMinuteOfHour(),new DateTime(time).getSecondOfMinute(),0).getMillis();
            case MINUTE:
                return new DateTime(new DateTime(time).getYear(),new DateTime(time).getMonthOfYear(),new DateTime(time).getDayOfMonth(),new DateTime(time).getHourOfDay(),new DateTime(time).getMinuteOfHour(),0,0).getMillis();
            case HOUR:
                return new DateTime(new DateTime(time).getYear(),new DateTime(time).getMonthOfYear(),new DateTime(time).getDayOfMonth(),new DateTime(time).getHourOfDay(),0,0,0).getMillis();
            case DAY:
                return new DateTime(new DateTime(time).getYear(),new DateTime(time).getMonthOfYear(),new DateTime(time).getDayOfMonth(),0,0,0,0).getMillis();
            case WEEK:
                // Joda's getDayOfWeek runs from Monday=1 to Sunday=7, so going back dayOfWeek-1
                // days lands on Monday; a Wednesday (3) goes back two days, and DAY truncation
                // then drops the clock time.
                return getStartTime(Long.valueOf(new DateTime(time).plusDays(-new DateTime(time).getDayOfWeek()+1).getMillis()),TimeEnum.DAY);
            case MONTH:
                return new DateTime(new DateTime(time).getYear(),new DateTime(time).getMonthOfYear(),1,0,0,0,0).getMillis();
            case YEAR:
                return new DateTime(new DateTime(time).getYear(),1,1,0,0,0,0).getMillis();
        }
        return null;
    }

    /**
     * Returns the last millisecond (…999) of the unit that contains time, mirroring getStartTime
     * but with the lower fields at their maximum; a null time gives null.
     */
    public static Long getEndTime(Long time , TimeEnum timeEnum){
        if(time == null){
            return null;
        }
        switch (timeEnum){
            case SECOND:
                return new DateTime(new DateTime(time).getYear(),new DateTime(time).getMonthOfYear(),new DateTime(time).getDayOfMonth(),new DateTime(time).getHourOfDay(),new DateTime(time).getMinuteOfHour(),new DateTime(time).getSecondOfMinute(),999).getMillis();
            case MINUTE:
                return new DateTime(new DateTime(time).getYear(),new DateTime(time).getMonthOfYear(),new DateTime(time).getDayOfMonth(),new DateTime(time).getHourOfDay(),new DateTime(time).getMinuteOfHour(),59,999).getMillis();
            case HOUR:
                return new DateTime(new DateTime(time).getYear(),new DateTime(time).getMonthOfYear(),new DateTime(time).getDayOfMonth(),new DateTime(time).getHourOfDay(),59,59,999).getMillis();
            case DAY:
                return new DateTime(new DateTime(time).getYear(),new DateTime(time).getMonthOfYear(),new DateTime(time).getDayOfMonth(),23,59,59,999).getMillis();
            case WEEK:
                // Going one week ahead and then back to that week's Monday gives next Monday; that
                // day's start minus 1 ms is Sunday 23:59:59.999 of the current week.
                return getStartTime(Long.valueOf(new DateTime(time).plusWeeks(1).plusDays(-new DateTime(time).getDayOfWeek()+1).getMillis()),TimeEnum.DAY)-1L;
            case MONTH:
                // Months differ in length, so the end is the start of the following month minus 1
                // ms; plusMonths clamps the day, so Jan 31 becomes Feb 28 or 29, whose month
                // start, Feb 1, minus 1 ms is Jan 31 23:59:59.999.
                return getStartTime(new DateTime(time).plusMonths(1).getMillis(),timeEnum)-1L;
            case YEAR:
                return new DateTime(new DateTime(time).getYear(),12,31,23,59,59,999).getMillis();
        }
        return null;
    }

    /**
     * Truncates like the two-argument version, then moves step units forward, or back when step is
     * negative; a null step fails when it is unboxed.
     */
    public static Long getStartTime(Long time , TimeEnum timeEnum , Integer step){
        if(time == null){
            return null;
        }
        switch (timeEnum){
            case SECOND:
                return new DateTime(new DateTime(time).getYear(),new DateTime(time).getMonthOfYear(),new DateTime(time).getDayOfMonth(),new DateTime(time).getHourOfDay(),new DateTime(time).getMinuteOfHour(),new DateTime(time).getSecondOfMinute(),0).plusSeconds(step).getMillis();
            case MINUTE:
                return new DateTime(new DateTime(time).getYear(),new DateTime(time).getMonthOfYear(),new DateTime(time).getDayOfMonth(),new DateTime(time).getHourOfDay(),new DateTime(time).getMinuteOfHour(),0,0).plusMinutes(step).getMillis();
            case HOUR:
                return new DateTime(new DateTime(time).getYear(),new DateTime(time).getMonthOfYear(),new DateTime(time).getDayOfMonth(),new DateTime(time).getHourOfDay(),0,0,0).plusHours(step).getMillis();
            case DAY:
                return new DateTime(new DateTime(time).getYear(),new DateTime(time).getMonthOfYear(),new DateTime(time).getDayOfMonth(),0,0,0,0).plusDays(step).getMillis();
            case WEEK:
                // The time is moved back to Monday before the weeks are added, then truncated to
                // the start of that day.
                return getStartTime(Long.valueOf(new DateTime(time).plusDays(-new DateTime(time).getDayOfWeek()+1).plusWeeks(step).getMillis()),TimeEnum.DAY);
            case MONTH:
                return new DateTime(new DateTime(time).getYear(),new DateTime(time).getMonthOfYear(),1,0,0,0,0).plusMonths(step).getMillis();
            case YEAR:
                return new DateTime(new DateTime(time).getYear(),1,1,0,0,0,0).plusYears(step).getMillis();
        }
        return null;
    }

    public static Boolean isSameDay(Long originalTime){
        return isSameDay(originalTime,DateTime.now().getMillis());
    }

    public static Boolean isSameDay(Long originalTime , Long newTime){
        if(originalTime == null || newTime == null){
            return false;
        }

        // Day-of-month alone would match the 5th of any month, so the year and month must match as
        // well.
        return isSameYear(originalTime,newTime) && isSameMonth(originalTime,newTime) && new DateTime(originalTime).getDayOfMonth() == new DateTime(newTime).getDayOfMonth();
    }

    private static Boolean isSameWeek(Long originalTime){
        return isSameWeek(originalTime,DateTime.now().getMillis());
    }

    private static Boolean isSameWeek(Long originalTime , Long newTime){
        if(originalTime == null || newTime == null){
            return false;
        }
        // Requires the same calendar year and the same ISO week-of-weekyear number.
        return isSameYear(originalTime,newTime) && new DateTime(originalTime).getWeekOfWeekyear() == new DateTime(newTime).getWeekOfWeekyear();
    }

    private static Boolean isSameMonth(Long originalTime){
        return isSameMonth(originalTime,DateTime.now().getMillis());
    }

    public static Boolean isSameMonth(Long originalTime , Long newTime){
        if(originalTime == null || newTime == null){
            return false;
        }
        return isSameYear(originalTime,newTime) && new DateTime(originalTime).getMonthOfYear() == new DateTime(newTime).getMonthOfYear();
    }

    public static Boolean isSameYear(Long originalTime){
        return isSameYear(originalTime,DateTime.now().getMillis());
    }

    private static Boolean isSameYear(Long originalTime,Long newTime){
        if(originalTime == null || newTime == null){
            return false;
        }
        return new DateTime(originalTime).getYear() == new DateTime(newTime).getYear();
    }

    public static List<Long> getTimes(Long startTime , Long endTime,TimeEnum timeEnum){
        return getTimes(startTime,endTime,timeEnum,1);
    }

    /**
     * Lists period starts from the start of startTime's period up to, but not including, endTime,
     * moving step units each time; e.g. 10:30 to 13:00 by HOUR with step 1 gives 10:00, 11:00,
     * 12:00. The first entry can be earlier than startTime. step must be positive for the loop to
     * end, a null startTime or endTime throws on unboxing, and the list is empty when endTime is
     * not after the truncated start.
     */
    public static List<Long> getTimes(Long startTime , Long endTime,TimeEnum timeEnum,Integer step){
        startTime = TimeUtils.getStartTime(startTime,timeEnum);
        List<Long> times = new ArrayList<>();
        while (startTime < endTime){
            times.add(startTime);
            startTime = TimeUtils.getStartTime(startTime,timeEnum,step);
        }
        return times;
    }


    /**
     * The units that the time methods accept, each with an integer code from 0 to 6 in order of
     * size.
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
         * Searches the constants one by one; an unknown code returns null instead of throwing.
         */
        public static TimeEnum valueOfCode(int code){
            for(TimeEnum timeEnum : values()){
                if(timeEnum.getCode() == code){
                    return timeEnum;
                }
            }
            return null;
        }

        public int getCode(){
            return this.code;
        }
    }

}
