/*
 * Holds one outfall inspection record with its discharge details and attached media.
 */
package com.valdanix.xihu.thirdpart.api.dto.report;

import lombok.Data;

@Data
public class OutfallReportDataDTO {

    /**
     * 排口id
     */
    private String pid;
    /**
     * 巡检时间
     */
    private String findTime;
    /**
     * 排放是排口持续还是间断
     */
    private String sustain;
    /**
     * 排放时长
     */
    private Integer overflowTime;

    /**
     * 是否存在严重超标现象
     */
    private String isSerious;

    /**
     * 水体感官
     */
    private String waterBodyFeel;

    /**
     * 排口描述
     */
    private String outWaterDesc;

    /**
     * 图片
     */
    private String pictures;

    /**
     * 视频
     */
    private String videos;
}
