/*
 * Serializable statistics result holding river and line counts, two double totals and a date
 * string.
 */
package com.valdanix.xihu.basicinfo.dto.response.ras;

import java.io.Serializable;

import lombok.Data;

@Data
public class RiverAndLineStatisticsDTO implements Serializable {
    private Integer riverNumber;
    private Integer lineNumber;
    private Double longs;
    private Double totalSiltation;
    private String date;
}
