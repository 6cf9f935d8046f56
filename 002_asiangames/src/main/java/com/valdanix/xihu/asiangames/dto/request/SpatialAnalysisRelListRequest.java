package com.valdanix.xihu.asiangames.dto.request;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * <p>
 * <b>SpatialAnalysisRelListRequest</b> 空间分析查询实体类
 * </p>
 */
@Data
public class SpatialAnalysisRelListRequest {

    @ApiModelProperty(value = "业务id")
    @NotNull(message = "业务唯一标识不能为空！")
    private Long businessId;

    /**
     * Both business fields are required, while entityType below carries no constraint and may
     * arrive null.
     */
    @ApiModelProperty(value = "业务类型")
    @NotNull(message = "业务类型不能为空！")
    private Integer businessType;

    /**
     * 站
     * 1.水位 2.雨量 3.流量 4.水质 5.视频 6.闸泵闸 7.车船 8.执法中队 9.环卫站所 10.仓库 11窨井
     */
    @ApiModelProperty(value = "主体类型  1.水位 2.雨量 3.流量 4.水质 5.视频 6.闸泵闸 7.车船 8.执法中队 9.环卫站所 10.仓库 11窨井")
    private Integer entityType;

}
