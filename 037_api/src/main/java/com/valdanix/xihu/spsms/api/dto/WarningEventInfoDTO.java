/*
 * Holds one warning event for JSON output and Excel export. EasyPoi maps each @Excel field to a
 * titled column, and Lombok @Data generates the accessors.
 */
package com.valdanix.xihu.spsms.api.dto;

import cn.afterturn.easypoi.excel.annotation.Excel;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.time.LocalDateTime;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

@Data
public class WarningEventInfoDTO {
    /**
     * Spring binding and Jackson output use the same pattern here, so the value keeps its time of
     * day down to seconds.
     */
    @Excel(name = "预警时间",width = 20)
    @DateTimeFormat(pattern = "yyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyy-MM-dd HH:mm:ss")
    private LocalDateTime warnTimestampStart;

    @Excel(name = "报警类型",width = 20)
    private String warningTypeName;

    @Excel(name = "预警内容",width = 20)
    private String warnContent;

    @Excel(name = "报警进度",width = 20)
    private String eventStatus;

    @Excel(name = "报警是否解除",width = 20)
    private String isWarningClose;

    @Excel(name = "是否正常",width = 20)
    private String isOk;
}
