/*
 * One row of a paged warning list, giving the station code and name, warning level, warning start
 * time, current water level in metres and warning text. The same object doubles as an easypoi
 * Excel export row, with each annotated field becoming a named column of the given width.
 */
package com.valdanix.xihu.hms.api.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.time.LocalDateTime;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * The start time is written to JSON as a date only, so the time of day is dropped in API
 * responses.
 */
@Data
public class WarnInfoPageResponseDTO {

    /**
     * 序号
     */
    @Excel(name = "序号", width = 20)
    private Long id;

    /**
     * 测站编码
     */
    @Excel(name = "测站编码", width = 20)
    private String siteCode;

    /**
     * 测站名称
     */
    @Excel(name = "测站名称", width = 20)
    private String siteName;

    /**
     * 预警级别
     */
    @Excel(name = "预警级别", width = 20)
    private Integer warnLevel;

    /**
     * 预警开始时间
     */
    @Excel(name = "预警开始时间", width = 20)
    @DateTimeFormat(pattern = "yyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private LocalDateTime warnTimestampStart;

    /**
     * 当前水位(m)
     */
    @Excel(name = "当前水位(m)", width = 20)
    private Double currentWaterLevel;

    /**
     * 预警内容
     */
    @Excel(name = "预警内容", width = 40)
    private String warnContent;


}
