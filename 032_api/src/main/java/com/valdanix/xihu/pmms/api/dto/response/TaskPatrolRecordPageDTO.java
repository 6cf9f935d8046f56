/*
 * Holds one task patrol record for paged API responses. Lombok's @Data generates getters, setters,
 * equals, hashCode and toString from these fields, and the Swagger annotations supply the field
 * descriptions shown in the generated API docs.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;
import java.util.List;

/**
 * @description: 任务巡查记录分页dto
 */
@Data
@ApiModel(value = "任务巡查记录分页dto")
public class TaskPatrolRecordPageDTO {

    /**
     * Only field without an ApiModelProperty annotation, so the generated docs list it with no
     * description.
     */
    private Long id;

    @ApiModelProperty(value = "任务id")
    private Long taskId;

    @ApiModelProperty(value = "任务名称")
    private String taskName;

    /**
     * Integer dictionary code; its readable label travels separately in businessTypeName.
     */
    @ApiModelProperty(value = "业务类型 字典")
    private Integer businessType;

    @ApiModelProperty(value = "业务类型名称")
    private String businessTypeName;

    @ApiModelProperty(value = "业务实体类型id")
    private Long businessEntityTypeId;

    @ApiModelProperty(value = "业务实体类型名称")
    private String businessEntityTypeName;

    @ApiModelProperty(value = "业务实体类型名称")
    private String entityTypeCode;

    @ApiModelProperty(value = "实体id")
    private Long businessEntityId;

    @ApiModelProperty(value = "实体名称显示")
    private String businessEntityNameShow;

    @ApiModelProperty(value = "巡查编号")
    private String patrolNo;

    @ApiModelProperty(value = "开始时间")
    private LocalDateTime startTime;

    @ApiModelProperty(value = "结束时间")
    private LocalDateTime endTime;

    @ApiModelProperty(value = "状态 1.进行中 2.已暂停 3.已完成")
    private Integer status;

    /**
     * Held as a Double so fractional minutes survive, e.g. a 90-second patrol is 1.5.
     */
    @ApiModelProperty(value = "巡查时常 分钟")
    private Double during;

    @ApiModelProperty(value = "巡查距离 km")
    private Double distance;

    /**
     * Boxed Integer, so besides the 0 and 1 codes the field can also be null.
     */
    @ApiModelProperty(value = "是否提交 0.未提交 1.提交")
    private Integer isSubmit;

    @ApiModelProperty(value = "提交时间")
    private LocalDateTime submitTime;

    @ApiModelProperty(value = "创建时间")
    private LocalDateTime createTime;

    @ApiModelProperty(value = "更新时间")
    private LocalDateTime updateTime;

    @ApiModelProperty(value = "创建人")
    private Long creatorId;

    @ApiModelProperty(value = "创建人名称")
    private String creatorName;

    @ApiModelProperty(value = "联系电话")
    private String contactPhone;

    @ApiModelProperty(value = "单位id")
    private Long orgId;

    @ApiModelProperty(value = "单位名称")
    private String orgName;

    @ApiModelProperty(value = "部门id")
    private Long depId;

    @ApiModelProperty(value = "部门名称")
    private String depName;

    /**
     * Combined unit and department label, kept alongside the separate orgName and depName fields.
     */
    @ApiModelProperty(value = "单位部门名称")
    private String orgDepName;

    @ApiModelProperty(value = "全局id对应的实体真实id")
    private Long relationId;

    @ApiModelProperty(value = "实体类型")
    private Long entityTypeId;

    /**
     * Nested TaskPatrolLocationDTO points holding longitude and latitude; as a List it may be null
     * or empty.
     */
    @ApiModelProperty(value = "经纬度列表")
    private List<TaskPatrolLocationDTO> locationList;

    @ApiModelProperty(value = "是否有未提交的表单")
    private Integer haveUnsubmitForm;

    @ApiModelProperty(value = "问题数量")
    private Integer problemNum;

    @ApiModelProperty(value = "事件数量")
    private Integer eventNum;

    @ApiModelProperty(value = "自查自纠数量")
    private Integer selfEventNum;

    /**
     * These three string keys identify the unit, river and pump-gate station for integration,
     * separate from the numeric ids above.
     */
    @ApiModelProperty(value = "单位对接唯一标识")
    private String relationOrg;

    @ApiModelProperty(value = "河道对接唯一标识")
    private String relationRiver;

    @ApiModelProperty(value = "泵闸站对接唯一标识")
    private String relationStation;

    /**
     * The listed codes are 0, 1 and 3, with no 2.
     */
    @ApiModelProperty(value = "报送结果 1 成功 0.失败 3.未配置")
    private Integer recordResult;

}
