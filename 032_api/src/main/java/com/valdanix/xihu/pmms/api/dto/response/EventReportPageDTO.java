/*
 * Holds one row of a paged event-report result. EasyPOI exports each @Excel field as a spreadsheet
 * column of width 20 under the given header, and @ExcelIgnore keeps the raw reference ids out of
 * the sheet.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field.
 */
@Data
public class EventReportPageDTO {

    /**
     * The id is exported as the first column, unlike the other ids, which are all ignored.
     */
    @Excel(name = "序号", width = 20d)
    private Long id;
    /**
     * Each ignored id is paired with the name field after it, so only the name appears in the
     * export.
     */
    @ExcelIgnore
    private Long riverId;
    @Excel(name = "河道名称", width = 20d)
    private String riverName;
    @ExcelIgnore
    private Long taskId;
    @Excel(name = "巡查任务", width = 20d)
    private String taskName;
    @ExcelIgnore
    private Long curingOrgId;
    @Excel(name = "巡查单位", width = 20d)
    private String curingOrgName;
    @ExcelIgnore
    private Long staffId;
    @Excel(name = "巡查人员", width = 20d)
    private String staffName;
    @Excel(name = "上报时间", width = 20d)
    private LocalDateTime reportTime;
    @ExcelIgnore
    private Long questionType;
    @Excel(name = "事件类型名称", width = 20d)
    private String questionTypeName;
    @Excel(name = "事件描述", width = 20d)
    private String description;
    @Excel(name = "事件位置", width = 20d)
    private String location;
}
