package com.valdanix.xihu.basicinfo.dto.request.monitorStaArea;

import com.valdanix.xihu.basicinfo.SearchBase;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 监测片区搜索dto
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class MonitorStaAreaSearchDTO extends SearchBase {
    /**
     * 片区名称
     */
    private String areaName;
}
