/*
 * Carries the detail of one patrol record in an API response: the task and the business entity
 * patrolled, its timing, status and measured duration and distance, who created it and in which
 * unit, plus nested track points and forms. Swagger annotations label each field in the API docs.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;
import java.util.List;

@Data
@ApiModel("任务巡查记录dto")
public class TaskPatrolRecordDetailDTO {

    private Long id;
    @ApiModelProperty("任务id")
    private Long taskId;
    @ApiModelProperty("任务名称")
    private String taskName;
    @ApiModelProperty("业务类型 字典")
    private Integer businessType;
    @ApiModelProperty("业务类型名称")
    private String businessTypeName;
    @ApiModelProperty("业务实体类型id")
    private Long businessEntityTypeId;
    @ApiModelProperty("业务实体类型编码")
    private String businessEntityTypeCode;
    @ApiModelProperty("业务实体类型名称")
    private String businessEntityTypeName;
    /**
     * The entity id is a String, unlike the other ids, which are Long.
     */
    @ApiModelProperty("实体id")
    private String businessEntityId;
    @ApiModelProperty("业务实体关联id")
    private Long businessEntityRelationId;
    @ApiModelProperty("实体名称显示")
    private String businessEntityNameShow;
    @ApiModelProperty("巡查编号")
    private String patrolNo;
    @ApiModelProperty("开始时间")
    private LocalDateTime startTime;
    @ApiModelProperty("结束时间")
    private LocalDateTime endTime;
    @ApiModelProperty("状态 1.进行中 2.已暂停 3.已完成")
    private Integer status;
    /**
     * Duration is in minutes and distance in kilometres, so clients must not treat the two Doubles
     * as sharing a unit.
     */
    @ApiModelProperty("巡查时常 分钟")
    private Double during;
    @ApiModelProperty("巡查距离 km")
    private Double distance;
    /**
     * The flags are boxed Integers rather than booleans, so each stays null until set.
     */
    @ApiModelProperty("是否提交 0.未提交 1.提交")
    private Integer isSubmit;
    @ApiModelProperty("提交时间")
    private LocalDateTime submitTime;
    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;
    @ApiModelProperty("更新时间")
    private LocalDateTime updateTime;
    @ApiModelProperty("创建人")
    private Long creatorId;
    @ApiModelProperty("创建人名称")
    private String creatorName;
    @ApiModelProperty("单位id")
    private Long orgId;

    @ApiModelProperty("部门id")
    private Long depId;
    @ApiModelProperty("单位名称")
    private String orgName;
    @ApiModelProperty("部门名称")
    private String depName;
    @ApiModelProperty("单位部门名称")
    private String orgDepName;

    /**
     * Both nested lists stay null until assigned.
     */
    @ApiModelProperty("轨迹列表")
    private List<TaskPatrolLocationDTO> locations;

    @ApiModelProperty("表单列表")
    private List<TaskPatrolFormListDTO> formList;
    @ApiModelProperty("河道id")
    private Long riverId;

    @ApiModelProperty("道路id")
    private Long roadId;
    @ApiModelProperty("是否有未提交的表单")
    private Integer haveUnsubmitForm;
    @ApiModelProperty("问题数量")
    private Integer problemNum;
    @ApiModelProperty("计划问题数量")
    private Integer planProblemNum;

}
