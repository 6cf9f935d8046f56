/*
 * Response row for one inspection entry in a station operation report, shaped for both JSON output
 * and easypoi Excel export.
 */
package com.valdanix.xihu.spsms.api.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.time.LocalDateTime;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

@Data
public class StaOperationReportCuringInfoDTO {
    /**
     * JSON output writes only the date part of this timestamp, so the time of day is dropped.
     */
    @Excel(name = "巡查时间", width = 20)
    @DateTimeFormat(pattern = "yyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private LocalDateTime time;

    @Excel(name = "巡查人员", width = 20)
    private String staffName;

    @Excel(name = "是否正常", width = 20)
    private String isOk;
}
