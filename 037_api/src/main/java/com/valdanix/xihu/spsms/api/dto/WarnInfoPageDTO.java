/*
 * Carries one warning row for a paged list and for Excel export. EasyPoi writes each @Excel field
 * as a titled column, and staId, marked @ExcelIgnore, is left out of the sheet.
 */
package com.valdanix.xihu.spsms.api.dto;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.time.LocalDateTime;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

@Data
public class WarnInfoPageDTO {
    @ExcelIgnore
    private Long staId;

    @Excel(name = "站点名称",width = 20)
    private String staName;
    /**
     * The JSON output pattern has no time part, so the time of day is dropped.
     */
    @Excel(name = "预警开始时间",width = 20)
    @DateTimeFormat(pattern = "yyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private LocalDateTime warnTimestampStart;

    @Excel(name = "报警类型",width = 20)
    private String warningTypeName;
    @Excel(name = "预警内容",width = 60)
    private String warnContent;
}
