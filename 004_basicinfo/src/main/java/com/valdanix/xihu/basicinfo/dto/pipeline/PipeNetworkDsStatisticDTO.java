/*
 * Holds one statistics row, a count and a length, for a single ds value.
 */
package com.valdanix.xihu.basicinfo.dto.pipeline;

import lombok.Data;

/**
 * Description:排水管网设施按DS字段统计结果DTO
 */
@Data
public class PipeNetworkDsStatisticDTO {

    /**
     * The key that this row's count and length are grouped by.
     */
    private String ds;
    /**
     * 数量统计
     */
    private Long num;
    /**
     * 长度统计
     */
    private Double length;
}
