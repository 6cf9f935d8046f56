/*
 * Holds the filters for listing ShantangReservoir records by area, river section, township, name,
 * level, type, category, big type, type code and management unit, with no paging fields.
 */
package com.valdanix.xihu.basicinfo.dto.request.shantangreservoir;

import lombok.Data;

/**
 * No field carries a validation constraint, so every filter may be null. Unlike
 * ShantangReservoirQueryRequest, bigType is optional here and there is no divisionId.
 */
@Data
public class ShantangReservoirListRequest {

    /**
     * 区域名
     */
    private String locationArea;

    /**
     * 所在河段id
     */
    private Long riverId;

    /**
     * 所在乡镇
     */
    private String locationVillage;

    /**
     * 项目名称
     */
    private String projectName;

    /**
     * 项目级别id
     */
    private Long projectLevelId;

    /**
     * 小类型id
     */
    private Long typeId;

    /**
     * 类别id
     */
    private Long categoryId;

    /**
     * 大类型
     */
    private Integer bigType;

    /**
     * 类型编码
     */
    private String typeCode;

    /**
     * 管理单位
     */
    private Integer manageUnit;
}
