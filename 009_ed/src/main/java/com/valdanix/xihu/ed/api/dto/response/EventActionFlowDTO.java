/*
 * Carries one step in an event's handling flow, recording who acted, where the event came from and
 * went to, and what kind of step it was. Lombok's @Data generates the accessors, equals, hashCode
 * and toString.
 */
package com.valdanix.xihu.ed.api.dto.response;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.time.LocalDateTime;

/**
 * 事件流转信息视图
 */
@Data
public class EventActionFlowDTO {

    /**
     * IdType.INPUT makes MyBatis-Plus use the id set by the caller instead of generating one.
     */
    @TableId(value = "ID", type = IdType.INPUT)
    private Long id;

    @ApiModelProperty("事件操作id")
    private Long eventActionId;

    @ApiModelProperty("事件id")
    private Long eventId;

    @ApiModelProperty("操作人id")
    private Long actionStaffId;

    /**
     * fromType and targetType use the same 1–3 codes, so a value of 1 means the matching name
     * denotes the command centre rather than a department or unit.
     */
    @ApiModelProperty("1.指挥中心 2.科室 3.养护单位")
    private Integer fromType;

    @ApiModelProperty("起点部门id")
    private Long fromDepId;

    @ApiModelProperty("起点单位id")
    private Long fromOrgId;

    @ApiModelProperty("起点单位(部门)名称 或者是指挥中心")
    private String fromName;

    @ApiModelProperty("终点部门id")
    private Long targetDepId;

    @ApiModelProperty("终点单位id")
    private Long targetOrgId;

    @ApiModelProperty("终点单位(部门)名称 或者是指挥中心")
    private String targetName;

    @ApiModelProperty("目标类型 1.指挥中心 2.科室 3.养护单位")
    private Integer targetType;

    @ApiModelProperty("操作时间(冗余)")
    private LocalDateTime actionTime;

    @ApiModelProperty("内容")
    private String content;

    /**
     * Codes 1–9 name the step, such as dispatch, return, disposal or closure.
     */
    @ApiModelProperty("类型 1.新增事件 2.指挥中心下派 3.科室下派 4.科室退回 5.科室处置 6.养护单位处置 7.养护单位回复 8.指挥中心关闭 9.指挥中心结案")
    private Integer type;

    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;

    @ApiModelProperty("交办信息")
    private String another;

    @ApiModelProperty("目标人员id")
    private Long targetStaffId;

    @ApiModelProperty("目标人员名称")
    private String targetStaffName;

    @ApiModelProperty("操作人名称")
    private String actionStaffName;

    /**
     * These separate department and unit names sit alongside the combined fromName and targetName.
     */
    @ApiModelProperty("起点部门名称")
    private String fromDepName;

    @ApiModelProperty("起点单位名称")
    private String fromOrgName;

    @ApiModelProperty("终点部门名称")
    private String targetDepName;

    @ApiModelProperty("终点单位名称")
    private String targetOrgName;
}
