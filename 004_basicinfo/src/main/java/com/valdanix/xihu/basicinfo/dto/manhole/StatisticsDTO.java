/*
 * Holds four statistics as Double values: sewage and rain line figures and well and grate numbers.
 */
package com.valdanix.xihu.basicinfo.dto.manhole;

import lombok.Data;

@Data
public class StatisticsDTO {
    private Double sewageLine;
    private Double rainLine;
    private Double wellNum;
    private Double grateNum;
}
