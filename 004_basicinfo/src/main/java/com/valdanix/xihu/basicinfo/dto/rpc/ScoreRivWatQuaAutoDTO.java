/*
 * Carries one river's automatic water-quality scoring result between services. It holds a base
 * score with separate plus and minus adjustments, a combined level, and the per-site colour
 * verdict stored both as a numeric code and as text.
 */
package com.valdanix.xihu.basicinfo.dto.rpc;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field.
 */
@Data
public class ScoreRivWatQuaAutoDTO {

    private Long id;
    /**
     * 河道ID
     */
    private Long riverId;
    /**
     * 站点数量
     */
    private Integer facilityNum;
    /**
     * 站点蓝黑黄绿计数值（蓝0、黑1、黄2、绿3）
     */
    private Integer synthesizeDecideVal;
    /**
     * 站点蓝黑黄绿判别
     */
    private String synthesizeDecide;
    /**
     * 河道基础水质评分
     */
    private Double score;
    /**
     * 河道加分
     */
    private Double scorePlus;
    /**
     * 河道减分
     */
    private Double scoreMinus;
    /**
     * 河道水质综合判别等级
     */
    private Integer rivWatQuaConLevel;
    /**
     * 统计时间
     */
    private LocalDateTime stcTime;
    private LocalDateTime createTime;
}
