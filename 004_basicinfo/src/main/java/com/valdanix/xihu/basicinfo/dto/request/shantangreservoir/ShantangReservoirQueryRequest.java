/*
 * Adds to SearchBase the filters for searching ShantangReservoir records: area, river section,
 * township, name, level, type, category, big type, type code, management unit and division.
 */
package com.valdanix.xihu.basicinfo.dto.request.shantangreservoir;

import com.valdanix.xihu.basicinfo.SearchBase;

import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * With callSuper = false, the generated equals and hashCode compare only the fields declared here,
 * so two requests that differ only in inherited SearchBase fields count as equal. When validated,
 * bigType must be non-null, while every other filter may be null.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class ShantangReservoirQueryRequest extends SearchBase {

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
     * 类别Id
     */
    private Long categoryId;

    /**
     * 查询类型
     */
    @NotNull(message = "查询类型必填")
    private Integer bigType;

    /**
     * 类型编码
     */
    private String typeCode;

    /**
     * 管理单位
     */
    private Integer manageUnit;

    /**
     * 管辖分区id
     */
    private Long divisionId;

}
