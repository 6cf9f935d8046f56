/*
 * Input for creating or updating a progress record; only projectId is validated. Its fields match
 * ProjectProgress, except that fillTime and staffId are absent and a file list is added.
 */
package com.valdanix.xihu.asiangames.dto.request;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;
import java.util.List;

import javax.validation.constraints.NotNull;

@Data
public class ProjectProgressSaveRequest {
    @ApiModelProperty("主键，为空时新增")
    private Long id;
    @ApiModelProperty("项目id")
    @NotNull(message = "项目id不能为空！")
    private Long projectId;
    @ApiModelProperty("进度时间")
    private LocalDateTime rateTime;
    @ApiModelProperty("进度状态")
    private Integer status;
    /**
     * progressValue is not range-checked at this layer.
     */
    @ApiModelProperty("进度百分比")
    private Integer progressValue;
    @ApiModelProperty("进度评价")
    private Integer assess;
    @ApiModelProperty("进度描述")
    private String description;
    @ApiModelProperty("文件")
    private List<FileSaveRequest> fileList;
}
