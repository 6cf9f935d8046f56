package com.valdanix.xihu.waterenv.api.dto.response;

import lombok.Data;

/**
 * @ClassName WaterQualityWarningDTO
 * @Description 水质预警指标被监测的阈值dto
 */
@Data
public class WaterQualityWarningDTO {

    private Long objectid;

    /**
     * 属于哪条河的id
     */
    private Long belongRiverId;

    /**
     * 属于哪条河的名称
     */
    private String belongRiverIdName;


    /**
     * 断面名称
     */
    private String siteName;

    /**
     * 断面编码
     */
    private String siteCode;

    /**
     * 行政区划id
     */
    private Long districtId;

    /**
     * 行政区划名称
     */
    private String districtName;

    /**
     * ph index 预警阈值上限
     */
    private Double phUpper;

    /**
     * ph index 预警阈值下限
     */
    private Double phLower;

    /**
     * ddl index 预警阈值上限
     */
    private Double ddlUpper;

    /**
     * ddl index 预警阈值下限
     */
    private Double ddlLower;

    /**
     * cod index 预警阈值上限
     */
    private Double codUpper;

    /**
     * cod index 预警阈值下限
     */
    private Double codLower;

    /**
     * tem index 预警阈值上下限
     */
    private Double temUpper;
    /**
     * tem index 预警阈值上下限
     */
    private Double temLower;

    /**
     * nd index 预警阈值上下限
     */
    private Double ndUpper;
    /**
     * nd index 预警阈值上下限
     */
    private Double ndLower;

    /**
     * zd index 预警阈值上下限
     */
    private Double zdUpper;
    /**
     * zd index 预警阈值上下限
     */
    private Double zdLower;

    /**
     * rjy index 预警阈值上下限
     */
    private Double rjyUpper;
    /**
     * rjy index 预警阈值上下限
     */
    private Double rjyLower;
}
