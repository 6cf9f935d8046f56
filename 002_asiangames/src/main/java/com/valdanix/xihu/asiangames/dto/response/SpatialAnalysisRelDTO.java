/*
 * One entity bound to a business record, with entityName added beside the stored entity type and
 * id; businessType is not carried.
 */
package com.valdanix.xihu.asiangames.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class SpatialAnalysisRelDTO {
    private Long id;
    @ApiModelProperty(value = "业务id")
    private Long businessId;
    @ApiModelProperty(value = "主体类型")
    private Integer entityType;
    @ApiModelProperty(value = "主体id")
    private Long entityId;
    @ApiModelProperty(value = "主体名称")
    private String entityName;
}
