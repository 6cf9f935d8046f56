/*
 * Holds the data for saving a record with its list of contents, and Lombok generates its
 * accessors. Bean Validation rejects it when the check date, the station or the contents list is
 * null.
 */
package com.valdanix.xihu.pmms.api.dto.request;

import javax.validation.constraints.NotNull;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

@Data
public class CenInpectionRecSaveRequest {

    private Long id;

    @NotNull(message = "检查日期不能为空！")
    private LocalDateTime checkDate;

    @NotNull(message = "站点不能为空！")
    private Long stationId;

    private Long curingOrgId;

    private String curingOrgDutyName;

    private String checkStaffName;

    private String checkStaffId;

    private Integer isSubmit;

    @NotNull(message = "中心检查内容不能为空！")
    private List<CenInpRecConDTO> contents;
}
