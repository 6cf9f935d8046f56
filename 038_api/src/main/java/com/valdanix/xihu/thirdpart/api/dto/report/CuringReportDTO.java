/*
 * One special-maintenance submission: a single maintenance record plus the list of indicator
 * entries that go with it.
 */
package com.valdanix.xihu.thirdpart.api.dto.report;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 专项养护报送
 */
@Data
public class CuringReportDTO {

    @ApiModelProperty("养护记录")
    private CuringReportDataDTO data;
    @ApiModelProperty("养护指标")
    private List<CuringReportTargetDTO> targets;
}
