/*
 * Carries a task's full detail as an API response object: scalar settings such as type, time
 * window, frequency and status, plus nested lists of form, execute, belong and entity
 * configuration. Lombok's @Data generates getters, setters, equals, hashCode and toString from
 * every field, and the Swagger annotations describe each field in the generated API documentation.
 * Flag fields are Integer codes rather than booleans, with each code's meaning given in its
 * annotation.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;
import java.util.List;

@ApiModel(value = "任务详情dto")
@Data
public class TaskDetailDTO {
    private Long id;

    @ApiModelProperty(value = "名称")
    private String name;

    @ApiModelProperty(value = "1.上报任务 2.填报任务 枚举")
    private Integer type;

    @ApiModelProperty(value = "业务类型 字典")
    private Integer businessType;

    @ApiModelProperty(value = "业务类型名称")
    private String businessTypeName;

    @ApiModelProperty(value = "业务实体类型id")
    private Long businessEntityTypeId;

    @ApiModelProperty(value = "业务实体类型编码")
    private String businessEntityTypeCode;

    /**
     * Held as a single String rather than a list, unlike viewStaffIds below, so any splitting into
     * ids happens outside this class.
     */
    @ApiModelProperty(value = "实体ids")
    private String businessEntityIds;

    @ApiModelProperty(value = "时间限制 0.不限 1.限制")
    private Integer timeLimit;

    /**
     * startTime and endTime are independent fields; nothing here ties them to timeLimit or checks
     * that start precedes end.
     */
    @ApiModelProperty(value = "开始时间")
    private LocalDateTime startTime;

    @ApiModelProperty(value = "结束时间")
    private LocalDateTime endTime;

    @ApiModelProperty(value = "频次单位")
    private Integer frequenceUnit;

    @ApiModelProperty(value = "频次")
    private Integer frequenceNumber;

    private String description;

    @ApiModelProperty(value = "状态 启用禁用 0 禁用 1.启用")
    private Integer status;

    @ApiModelProperty(value = "图标")
    private String icon;

    /**
     * Sits beside the icon string, so a response can carry both the icon value and its file
     * details.
     */
    @ApiModelProperty(value = "图标文件信息")
    private FileDTO iconFile;

    @ApiModelProperty(value = "是否需要上报")
    private Integer needUpload;

    @ApiModelProperty(value = "执行限制 0.不限 1.限制")
    private Integer executeLimit;

    @ApiModelProperty(value = "归集限制 0.不限 1.限制")
    private Integer belongLimit;

    @ApiModelProperty(value = "是否被删除")
    private Integer isDeleted;

    @ApiModelProperty(value = " 创建时间")
    private LocalDateTime createTime;

    @ApiModelProperty(value = "更新时间")
    private LocalDateTime updateTime;

    @ApiModelProperty(value = "创建人")
    private Long creatorId;

    @ApiModelProperty(value = "创建人姓名")
    private String creatorName;

    @ApiModelProperty(value = "更新人")
    private Long updatorId;

    @ApiModelProperty(value = "更新人姓名")
    private String updatorName;

    @ApiModelProperty(value = "养护执行(责任执行) 0.否 1.是")
    private Integer curingExecution;

    @ApiModelProperty(value = "业务对象全选 0.否 1.是")
    private Integer allBusinessEntity;

    /**
     * None of the lists has an initializer, so each stays null until set rather than empty, and
     * readers must handle null.
     */
    @ApiModelProperty(value = "任务表单配置")
    private List<TaskFormDTO> forms;

    @ApiModelProperty(value = "执行配置")
    private List<TaskExecuteDTO> executes;

    @ApiModelProperty(value = "归集配置")
    private List<TaskBelongDTO> belongs;

    @ApiModelProperty(value = "实体列表")
    private List<TaskEntityInfoDTO> entityList;

    @ApiModelProperty(value = "可见人员列表")
    private List<Long> viewStaffIds;

    @ApiModelProperty(value = "计划问题数")
    private Integer planProblemNum;

    @ApiModelProperty(value = "排序")
    private Integer orderField;

    @ApiModelProperty(value = "是否限制里程 0.不限制 1.限制(巡查任务 主体为河道时使用)")
    private Integer mileageLimit;

    @ApiModelProperty(value = "是否限制时长 0.不限制 1.限制(巡查任务使用)")
    private Integer durationLimit;

    /**
     * Paired with durationLimit; this class does not enforce that the value is set only when the
     * flag is 1.
     */
    @ApiModelProperty(value = "时长限制值(巡查任务使用)")
    private Integer durationLimitValue;

    @ApiModelProperty(value = "是否限制范围 0.不限制 1.限制(巡查任务 主体为闸泵站时使用)")
    private Integer rangeLimit;

    @ApiModelProperty(value = "范围限制值(巡查任务 主体为闸泵站时使用)")
    private Integer rangeLimitValue;

}
