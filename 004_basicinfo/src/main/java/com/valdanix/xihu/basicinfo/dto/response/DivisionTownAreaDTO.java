package com.valdanix.xihu.basicinfo.dto.response;

import com.baomidou.mybatisplus.annotation.TableField;

import lombok.Data;

/**
 * <p>
 * 镇街范围
 * </p>
 */
@Data
public class DivisionTownAreaDTO {

    /**
     * 镇街范围id
     */
    @TableField("OBJECTID")
    private Long objectid;

    /**
     * 范围名称
     */
    private String name;

    /**
     * 行政区划id
     */
    private Integer areaId;

    /**
     * 行政区划名称
     */
    private String areaName;

}
