/*
 * One inspection item of a report, with its id, name and result all kept as strings and described
 * for Swagger.
 */
package com.valdanix.xihu.pmms.api.dto.request.report;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 巡检项
 */
@Data
public class InspectionItemDTO {
    @ApiModelProperty("巡检项id")
    private String itemId;
    @ApiModelProperty("巡检项名称")
    private String itemName;
    @ApiModelProperty("巡检结果")
    private String itemResult;
}
