/*
 * Row shape for an Excel export through easypoi: each annotated field becomes one column under its
 * header text, and every column is set to width twenty.
 */
package com.valdanix.xihu.hms.api.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class WaterLevelDataExportDTO {

    @Excel(name = "序号", width = 20)
    private Long id;

    @Excel(name = "测点名称", width = 20)
    private String siteName;

    @Excel(name = "测点编码", width = 20)
    private String siteCode;

    @Excel(name = "水位(m)", width = 20)
    private Float value;

    @Excel(name = "监测时间", width = 20)
    private LocalDateTime dateTimestamp;
}
