/*
 * Request body for saving one month's fill-in. It carries the maintenance organization, the
 * fill-in staff and date, a submit flag and the data rows; Lombok @Data generates the accessors,
 * equals, hashCode and toString.
 */
package com.valdanix.xihu.pmms.api.dto.request;

import com.valdanix.xihu.pmms.api.dto.response.StaWatDisMonDataDTO;

import javax.validation.constraints.NotNull;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * @description 月度填报保存dto
 */
@Data
public class StaWatDisMonthlySaveRequest {

    private Long id;

    @NotNull(message = "养护单位id不能为空～")
    private Long curingOrgId;

    private String curingOrgDutyName;

    private Long fillInStaffId;

    @NotNull(message = "填报日期不能为空～")
    private LocalDateTime fillInDate;

    @NotNull(message = "是否提交不能为空～")
    private Integer isSubmit;

    @NotNull(message = "数据列表不能为空～")
    private List<StaWatDisMonDataDTO> dataList;
}
