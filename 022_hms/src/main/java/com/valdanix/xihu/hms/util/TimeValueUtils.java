/*
 * Builds a list of empty time slots from a start up to an exclusive end, stepping by hour, day or
 * month, with one placeholder per period whose value is left null for callers to fill. The second
 * method uses the same stepping rule but also stops at the current clock time.
 */
package com.valdanix.xihu.hms.util;

import com.valdanix.xihu.hms.api.dto.response.TimeValueDTO;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

public class TimeValueUtils {
    // type: 1 = hourly steps, 2 = daily steps, anything else = monthly steps
    public static List<TimeValueDTO> generateTimeValue(LocalDateTime startTime,LocalDateTime endTime, Integer type) {
        List<TimeValueDTO> dtos = new ArrayList<>();
        // If start is not before end the list is empty; hourly from 00:00 to 03:00 yields 00:00,
        // 01:00 and 02:00.
        while (startTime.isBefore(endTime)) {
            TimeValueDTO timeValueDTO = new TimeValueDTO();
            timeValueDTO.setTime(startTime);
            timeValueDTO.setValue(null);
            dtos.add(timeValueDTO);
            // Unboxing a null type throws NullPointerException.
            if (type == 1) {
                startTime = startTime.plusHours(1);
            } else if (type == 2) {
                startTime = startTime.plusDays(1);
            } else {
                // plusMonths clamps to the month's last day, so stepping from Jan 31 gives Feb 28
                // in a non-leap year, then Mar 28.
                startTime = startTime.plusMonths(1);
            }
        }
        return dtos;
    }

    public static List<TimeValueDTO> generateTimeValueBeforeNow(LocalDateTime startTime,LocalDateTime endTime, Integer type) {
        List<TimeValueDTO> dtos = new ArrayList<>();
        // Read once so every slot is compared with the same moment.
        LocalDateTime now = LocalDateTime.now();
        // Slots at or after now are dropped, so a range reaching into the future ends at the last
        // period already begun.
        while (startTime.isBefore(endTime)&&startTime.isBefore(now)) {
            TimeValueDTO timeValueDTO = new TimeValueDTO();
            timeValueDTO.setTime(startTime);
            timeValueDTO.setValue(null);
            dtos.add(timeValueDTO);
            if (type == 1) {
                startTime = startTime.plusHours(1);
            } else if (type == 2) {
                startTime = startTime.plusDays(1);
            } else {
                startTime = startTime.plusMonths(1);
            }
        }
        return dtos;
    }
}
