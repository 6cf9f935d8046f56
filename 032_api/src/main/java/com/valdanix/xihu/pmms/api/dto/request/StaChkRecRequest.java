/*
 * Holds one station check record with its list of check contents; Bean Validation rejects a null
 * check date, type, station, curing org or submit flag.
 */
package com.valdanix.xihu.pmms.api.dto.request;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

@Data
public class StaChkRecRequest {

    private Long id;

    @NotNull(message = "检查日期不能为空～")
    private LocalDateTime checkDate;

    @NotNull(message = "检查记录分类不能为空～")
    private Integer type;

    @NotNull(message = "站点id不能为空～")
    private Long stationId;

    @NotNull(message = "养护单位不能为空～")
    private Long curingOrgId;

    private String curingOrgDutyName;

    private Long checkStaffId;

    @NotNull(message = "是否提交不能为空～")
    private Integer isSubmit;

    @Valid
    private List<StaChkConDTO> conList;

    private String checkSituation;

    private LocalDateTime maintainDate;

    private String maintainSituation;

    private Integer isNormal;

}
