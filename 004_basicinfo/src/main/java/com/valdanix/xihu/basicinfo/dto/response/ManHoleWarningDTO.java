/*
 * Holds the warning data for one manhole level sensor: which device and well it is, the threshold,
 * the live readings, and the well's elevation and depth.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import lombok.Data;

@Data
public class ManHoleWarningDTO {

    /**
     * 主键id
     */
    private Long objectid;

    /**
     * 设备编码
     */
    private String deviceCode;

    /**
     * 预警阈值
     */
    private Double warningThreshold;

    /**
     * 位置
     */
    private String position;

    /**
     * 实时传感器转换液位值
     */
    private Double convertedLevel;

    /**
     * 井面高程
     */
    private Double surfH;

    /**
     * 实时值
     */
    private Double realTimeValue;

    /**
     * 井编号
     */
    private String mapNo;

    /**
     * 井名称
     */
    private String manHoleName;

    /**
     * 标高
     */
    private Double biaoHigh;

    /**
     * 井深度
     */
    private Double wellDepth;

}
