/*
 * Extends SearchBase with optional filters for a paged project search; the boxed fields can be
 * null, and each time range is given as a separate start and end bound.
 */
package com.valdanix.xihu.asiangames.dto.request;

import com.valdanix.xihu.asiangames.dto.SearchBase;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;
import java.util.List;

@Data
public class AsianProjectPageRequest extends SearchBase {
    @ApiModelProperty("名称")
    private String name;
    @ApiModelProperty("分类")
    private Long type;
    @ApiModelProperty("清单ID")
    private Long inventoryId;
    /**
     * Carries no Swagger description, unlike the single inventoryId beside it.
     */
    private List<Long> inventoryIds;
    @ApiModelProperty("牵头单位")
    private Long leadOrgId;
    @ApiModelProperty("责任单位")
    private Long dutyOrgId;
    @ApiModelProperty("责任科室")
    private Long dutyDepartmentId;
    /**
     * Paired with endCompletionTime to bound the completion date range.
     */
    @ApiModelProperty("开始完成时间")
    private LocalDateTime startCompletionTime;
    @ApiModelProperty("结束完成时间")
    private LocalDateTime endCompletionTime;
    @ApiModelProperty("进度状态")
    private Integer status;
    @ApiModelProperty("进度评价")
    private Integer assess;
    @ApiModelProperty("开始进度时间")
    private LocalDateTime startRateTime;
    @ApiModelProperty("结束进度时间")
    private LocalDateTime endRateTime;
}
