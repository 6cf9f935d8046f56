/*
 * Holds one siltation monitoring record to be saved: its river and location links, survey time and
 * type, and measured quantities. Lengths, volumes, areas, thicknesses and elevations are
 * BigDecimal, so they avoid binary floating-point rounding. Lombok @Data supplies accessors and
 * value-based equality.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDateTime;

import lombok.Data;

@Data
public class AccumulateMonitorDataSaveDTO implements Serializable {

    /**
     * Fixed serialization version; Java compares it when deserializing, and a mismatch throws
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * id
     */
    private Long id;
    /**
     * 河道ID
     */
    private Long riverId;
    /**
     * 管网id
     */
    private Long riverFraSurId;
    /**
     * 调查时间
     */
    private LocalDateTime surveyDate;
    /**
     * 调查类型
     */
    private String surveyType;
    /**
     * 河道长度
     */
    private BigDecimal riverLength;
    /**
     * 淤积体积
     */
    private BigDecimal siltationVolume;
    /**
     * 平均面积
     */
    private BigDecimal averageArea;
    /**
     * 淤积厚度
     */
    private BigDecimal siltThickness;
    /**
     * 平均淤积厚度
     */
    private BigDecimal averageSiltThickness;
    /**
     * 河床高程
     */
    private BigDecimal riverbedElevation;
    /**
     * 河床宽度
     */
    private BigDecimal riverWidth;

}
