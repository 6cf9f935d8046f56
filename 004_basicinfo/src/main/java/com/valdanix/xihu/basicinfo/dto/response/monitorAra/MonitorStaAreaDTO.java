package com.valdanix.xihu.basicinfo.dto.response.monitorAra;

import lombok.Data;

/**
 * @description 监测片区
 */
@Data
public class MonitorStaAreaDTO {

    /**
     * ID
     */
    private Long id;

    /**
     * 片区名称
     */
    private String areaName;

    /**
     * 是否使用
     */
    private Integer isUse;
    /**
     * 是否使用名称
     */
    private String isUseName;

}
