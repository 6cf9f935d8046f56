/*
 * Turns a Date into a relative Chinese label measured against the current clock, reading both the
 * date and now through default-time-zone Calendars. The checks run from coarse to fine: a
 * different year gives the full date; the current month from two days back onward gives a day word
 * plus time, minutes or hours; other dates this year give month and day.
 */
package com.valdanix.xihu.ed.util;

import java.util.Calendar;
import java.util.Date;

public class DateHommizationUtil {
    /**
     * 获得时间戳的拟人化表示
     * <p>
     * 具体规则（以当前时间为“标准时间”）：
     * </p>
     * <ul>
     * <li>非本年度的：年-月-日</li>
     * <li>本月的前天、昨天的：前天/昨天 时:分</li>
     * <li>本月的其余两天内的，距离“标准时间”一分钟内的：刚刚</li>
     * <li>距离“标准时间”一小时内的：xx 分钟前</li>
     * <li>距离“标准时间”一小时以上的：xx 小时前</li>
     * <li>本年度的其余时间：月-日</li>
     * </ul>
     *
     * @param date 时间
     * @return 拟人化表示，时间为 null 时返回 null
     */
    public static String getHommization(Date date) {
        if (date == null) {
            return null;
        }
        // The field comparisons and the millisecond difference both use this single clock reading,
        // so they agree with each other.
        Date now = new Date();
        Calendar dateCal = Calendar.getInstance();
        dateCal.setTime(date);
        Calendar nowCal = Calendar.getInstance();
        nowCal.setTime(now);
        if (dateCal.get(Calendar.YEAR) != nowCal.get(Calendar.YEAR)) {
            return String.format("%d年%d月%s日", dateCal.get(Calendar.YEAR), dateCal.get(Calendar.MONTH) + 1,
                    dateCal.get(Calendar.DAY_OF_MONTH));
        } else if (dateCal.get(Calendar.MONTH) == nowCal.get(Calendar.MONTH)
                && dateCal.get(Calendar.DAY_OF_MONTH) >= nowCal.get(Calendar.DAY_OF_MONTH) - 2) {
            // Only the two days before today take this path, so today and later days of this month
            // fall through to the minute count.
            if (dateCal.get(Calendar.DAY_OF_MONTH) < nowCal.get(Calendar.DAY_OF_MONTH) && dateCal.get(Calendar.DAY_OF_MONTH) > nowCal.get(Calendar.DAY_OF_MONTH)-3) {// 昨天或前天
                // Example: today is the 10th and the date is the 8th, so 10 − 8 = 2 gives 前天.
                String prefix = nowCal.get(Calendar.DAY_OF_MONTH) - dateCal.get(Calendar.DAY_OF_MONTH) == 2 ? "前天"
                        : "昨天";
                return String.format("%s %02d:%02d", prefix, dateCal.get(Calendar.HOUR_OF_DAY),
                        dateCal.get(Calendar.MINUTE));
            }

            long dateTime = date.getTime();
            long nowTime = now.getTime();
            // Integer division truncates, so 119 seconds gives 1 and still counts as 刚刚; future
            // dates give zero or less and land there too.
            long minuteDiff = (nowTime - dateTime) / 1000 / 60;
            if (minuteDiff <= 1) {
                return "刚刚";
            } else if (minuteDiff < 60) {
                return minuteDiff + " 分钟前";
            } else {
                long hourDiff = minuteDiff / 60;
                return hourDiff + " 小时前";
            }
        } else {
            // Yesterday also ends up here when it falls in the previous month of the same year,
            // because the day window only matches within the current month.
            return String.format("%d月%d日", dateCal.get(Calendar.MONTH) + 1, dateCal.get(Calendar.DAY_OF_MONTH));
        }
    }
}
