/*
 * Request body for saving a water quality analysis report, linking a station, river and section to
 * an analysis time and a compare flag. Each indicator (pH, transparency, water temperature, redox
 * potential, dissolved oxygen, ammonia nitrogen, permanganate index, chlorophyll and overall
 * judgement) appears twice: once plain and once with a monitor prefix. The two sets share types,
 * so each pair holds two values for the same indicator.
 */
package com.valdanix.xihu.waterenv.api.dto.request;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field. No field is
 * final, so a no-argument constructor remains. All fields are wrapper types, so an unset value
 * stays null, not zero.
 */
@Data
public class WaterQualityAnalysisReportSaveDTO
{
    /**
     * 主键
     */
    private Long id;

    /**
     * 监测站id
     */
    private Long stationId;

    /**
     * 河道id
     */
    private Long riverId;

    /**
     * 断面id
     */
    private Long fractureSurfaceId;

    /**
     * 报告生成时间
     */
    private LocalDateTime analysisTime;

    /**
     * 比较结果
     */
    private Boolean compareResult;

    /**
     * ph
     */
    private Double ph;

    /**
     * 透明度
     */
    private Double transparency;

    /**
     * 水温
     */
    private Double waterTem;

    /**
     * 氧化还原电位
     */
    private Double orp;

    /**
     * 溶解氧
     */
    private Double rjy;

    /**
     * 氨氮
     */
    private Double nh3;

    /**
     * 高锰酸盐指数
     */
    private Double permanganate;

    /**
     * 叶绿素
     */
    private Double zl;

    /**
     * 综合研判
     */
    private Long synthesizeDecide;

    /**
     * ph
     */
    private Double monitorPh;

    /**
     * 透明度
     */
    private Double monitorTransparency;

    /**
     * 水温
     */
    private Double monitorWaterTem;

    /**
     * 氧化还原电位
     */
    private Double monitorOrp;

    /**
     * 溶解氧
     */
    private Double monitorRjy;

    /**
     * 氨氮
     */
    private Double monitorNh3;

    /**
     * 高锰酸盐指数
     */
    private Double monitorPermanganate;

    /**
     * 叶绿素
     */
    private Double monitorZl;

    /**
     * 综合研判
     */
    private Long monitorSynthesizeDecide;
}
