package com.valdanix.xihu.asiangames.dto.request;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

/**
 * @ClassName : SpatialAnalysisRelBindItem
 */
@Data
public class SpatialAnalysisRelBindItem {

    @ApiModelProperty(value = "业务id")
    @NotNull(message = "业务唯一标识不能为空！")
    private Long businessId;

    /**
     * 主体类型
     * 站 1.水位 2.雨量 3.流量 4.水质 5.视频 6.闸泵闸 7.车船 8.执法中队 9.环卫站所 10.仓库 11.窨井
     */
    @ApiModelProperty(value = "关联主体类型 站 1.水位 2.雨量 3.流量 4.水质 5.视频 6.闸泵闸 7.车船 8.执法中队 9.环卫站所 10.仓库 11.窨井")
    @NotNull(message = "主体类型不能为空！")
    private Integer entityType;

    /**
     * Null or empty lists fail validation; every id listed here is bound under the single
     * entityType above for this business.
     */
    @ApiModelProperty(value = "主体id")
    @NotEmpty(message = "主体id不能为空！")
    private List<Long> entityIds;
}
