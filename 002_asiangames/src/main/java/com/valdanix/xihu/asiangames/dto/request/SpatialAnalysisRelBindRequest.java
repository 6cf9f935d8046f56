/*
 * Binds a list of items to one business record, named by businessId and businessType, which are
 * both required.
 */
package com.valdanix.xihu.asiangames.dto.request;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

@Data
public class SpatialAnalysisRelBindRequest {
    @ApiModelProperty(value = "业务id")
    @NotNull(message = "业务唯一标识不能为空！")
    private Long businessId;
    @ApiModelProperty(value = "业务类型")
    @NotNull(message = "业务类型不能为空！")
    private Integer businessType;
    @ApiModelProperty(value = "绑定项")
    @Valid
    private List<SpatialAnalysisRelBindItem> items;
}
