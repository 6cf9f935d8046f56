/*
 * Row layout for an EasyPOI Excel export of station equipment checks and repairs: each annotated
 * field becomes one column, headed by its Chinese name and set to width 20.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 闸泵站设备检查维修导出类
 */
@Data
public class DeviceMainTainExportDTO {
    /**
     * The 序号 column is filled straight from id, so it shows the stored key, not a running row
     * number.
     */
    @Excel(name = "序号", width = 20D)
    private Long id;
    @Excel(name = "闸泵站名称", width = 20D)
    private String stationName;
    @Excel(name = "检查日期", width = 20D)
    private LocalDateTime checkDate;
    @Excel(name = "检查情况", width = 20D)
    private String checkSituation;
    @Excel(name = "维修日期", width = 20D)
    private LocalDateTime maintainDate;
    @Excel(name = "维修情况", width = 20D)
    private String maintainSituation;
}
