/*
 * Response payload for one progress report on a project: the date the progress applies to and when
 * it was filled in, status and evaluation as codes with display names, a percentage, the reporting
 * staff member and attached files.
 */
package com.valdanix.xihu.asiangames.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;
import java.util.List;

/**
 * Lombok generates accessors, equals, hashCode and toString from every field, so a new field also
 * takes part in equality.
 */
@Data
public class ProjectProgressDTO {
    private Long id;

    @ApiModelProperty("项目id")
    private Long projectId;

    @ApiModelProperty("进度时间")
    private LocalDateTime rateTime;

    @ApiModelProperty("填报时间")
    private LocalDateTime fillTime;

    @ApiModelProperty("进度状态")
    private Integer status;

    @ApiModelProperty("进度状态名称")
    private String statusName;

    /**
     * Whole-number percentage; nothing in this class checks its range.
     */
    @ApiModelProperty("进度百分比")
    private Integer progressValue;

    @ApiModelProperty("进度评价")
    private Integer assess;

    @ApiModelProperty("进度评价名称")
    private String assessName;

    @ApiModelProperty("进度描述")
    private String description;

    @ApiModelProperty("员工id")
    private Long staffId;

    @ApiModelProperty("员工")
    private String staffName;

    @ApiModelProperty("文件")
    private List<ProjectProgressFileDTO> fileDtos;
}
