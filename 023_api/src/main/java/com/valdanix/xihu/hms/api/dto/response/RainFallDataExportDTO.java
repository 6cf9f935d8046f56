/*
 * Maps rainfall readings to Excel export rows through easypoi @Excel annotations, one column per
 * annotated field, each 20 wide under its Chinese header.
 */
package com.valdanix.xihu.hms.api.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class RainFallDataExportDTO {
    @Excel(name = "序号", width = 20)
    private Long id;

    @Excel(name = "测点名称", width = 20)
    private String siteName;

    @Excel(name = "测点编码", width = 20)
    private String siteCode;

    @Excel(name = "雨量(mm)", width = 20)
    private Double value;

    /**
     * The yyyy-MM-dd export format writes only the date, so the time of day is not shown in the
     * sheet.
     */
    @Excel(name = "监测时间", width = 20,exportFormat = "yyyy-MM-dd")
    private LocalDateTime dateTimestamp;
}
