/*
 * Returns two series of time-value entries together: the point values and the totals.
 */
package com.valdanix.xihu.hms.api.dto.response;

import java.util.List;

import lombok.Data;

@Data
public class PointTotalDataDTO {

    private List<TimeValueDTO> points;

    private List<TimeValueDTO> totals;
}
