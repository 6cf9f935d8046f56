/*
 * Carries one pipe segment's row in a paged analysis result: its end points, manhole codes and
 * positions, burial depths, water levels, length, overflow data, three integer warning flags and
 * two accumulated lengths. It holds no logic. Only headPipeLength and totalPipeLength start at 0
 * rather than null.
 */
package com.valdanix.xihu.basicinfo.dto.pipeline;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class PipelineAnalysisPageDTO {

    /**
     * 主键ID
     */
    private Long objectid;

    /**
     * 管线起点
     */
    private String startPoin;

    /**
     * 管线终点
     */
    private String endPoint;

    /**
     * 管线起点的埋深 m
     */
    private Double startDeep;

    /**
     * 管线终点的埋深 m
     */
    private Double endDeep;


    /**
     * 起点井位置
     */
    private String startManHolePosition ;

    /**
     * 终点井位置
     */
    private String endManHolePosition;

    /**
     * 起点井编码
     */
    private String startManHoleCode ;

    /**
     * 终点井编码
     */
    private String endManHoleCode ;
    /**
     * 起点水位 m
     */
    private Double startWaterLevel;

    /**
     * 终点水位 m
     */
    private Double endWaterLevel;

    /**
     * 管线方向 两个字符
     */
    private String dS;

    /**
     * 管长 m
     */
    private Double shapeLeng;

    /**
     * 溢流深度
     */
    private Double surfH;
    /**
     * 管段满溢比例
     */
    private Double overflowPer;

    /**
     * 溢流预警（满排）
     */
    private Integer overflowWarn;

    /**
     * 渗漏预警（倒灌）
     */
    private Integer infiltrationWarn;

    /**
     * 淤积预警
     */
    private Integer siltationWarn;
    /**
     * LocalDateTime holds no zone or offset, so writers and readers must share one zone.
     */
    private LocalDateTime stcTime;
    /**
     * 转化时间的物理水位
     */
    private Double convertedLevel;

    /**
     * 累计前端入户管段长度（m）
     */
    private Double headPipeLength = 0D;

    /**
     * 管段总长(m)
     */
    private Double totalPipeLength = 0D;

}
