/*
 * Holds the body of a request that creates a task configuration and declares Bean Validation
 * constraints on it. Most settings are 0/1 flags or small coded ranges. The nested form, belong
 * and execute lists are checked element by element through @Valid. Lombok @Data generates the
 * accessors, equals, hashCode and toString.
 */
package com.valdanix.xihu.pmms.api.dto.request;

import com.baomidou.mybatisplus.annotation.TableField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;

import org.hibernate.validator.constraints.Range;

/**
 * 描述：任务新增
 *
 */
@ApiModel("任务配置新增请求")
@Data
public class TaskAddRequest {


    @ApiModelProperty("名称")
    @NotEmpty(message = "名称不能为空！")
    private String name;

    @ApiModelProperty("1.巡查任务 2.填报任务")
    @NotNull(message = "任务类型")
    @Range(max = 2, min = 1, message = "任务类型数据格式不正确！")
    private Integer type;

    @ApiModelProperty("业务类型 字典")
    @NotNull(message = "业务类型")
    private Integer businessType;

    @ApiModelProperty("业务实体类型id")
    private Long businessEntityTypeId;

    @ApiModelProperty("实体ids")
    private String businessEntityIds;

    /**
     * Only the flag is constrained; startTime, endTime and the frequency fields carry no
     * annotations, so nothing here ties them to this value.
     */
    @ApiModelProperty("时间限制 0.不限 1.限制")
    @NotNull(message = "时间限制不能为空！")
    @Range(max = 1, min = 0, message = "时间限制数据格式不正确！")
    private Integer timeLimit;

    @ApiModelProperty("开始时间")
    private LocalDateTime startTime;

    @ApiModelProperty("结束时间")
    private LocalDateTime endTime;

    @ApiModelProperty("频次单位 1.日 2.周 3.月")
    private Integer frequenceUnit;

    @ApiModelProperty("频次")
    private Integer frequenceNumber;

    @TableField("DESCRIPTION")
    private String description;

    @ApiModelProperty("状态 启用禁用 0 禁用 1.启用")
    @NotNull(message = "启用状态不能为空！")
    @Range(max = 1, min = 0, message = "状态数据格式不正确！")
    private Integer status;

    @ApiModelProperty("图标")
    private String icon;

    @NotNull(message = "上报状态不能为空！")
    @ApiModelProperty("是否需要上报")
    private Integer needUpload;

    @NotNull(message = "执行限制不能为空！")
    @Range(max = 1, min = 0, message = "执行限制格式不正确！")
    @ApiModelProperty("执行限制 0.不限 1.限制")
    private Integer executeLimit;

    @NotNull(message = "归集限制不能为空！")
    @Range(max = 1, min = 0, message = "归集限制数据格式不正确！")
    @ApiModelProperty("归集限制 0.不限 1.限制")
    private Integer belongLimit;

    @ApiModelProperty("养护执行(责任执行) 0.否 1.是")
    private Integer curingExecution;

    @ApiModelProperty("业务对象全选 0.否 1.是")
    private Integer allBusinessEntity;

    @ApiModelProperty("表单列表")
    @Valid
    private List<TaskFormRequest> forms;

    @ApiModelProperty("任务归集")
    @Valid
    private List<TaskBelongRequest> belongs;

    @ApiModelProperty("任务执行部门")
    @Valid
    private List<TaskExecuteRequest> executes;

    @ApiModelProperty("可见人员列表")
    private List<Long> viewStaffIds;

    /**
     * Hidden in the generated Swagger docs, so clients are not shown this field.
     */
    @ApiModelProperty(value = "人员id", hidden = true)
    private Long staffId;

    /**
     * Optional: null passes, 0 and 1 pass, 2 is rejected.
     */
    @ApiModelProperty("是否限制里程 0.不限制 1.限制(巡查任务 主体为河道时使用)")
    @Range(max = 1, min = 0, message = "限制里程数据格式不正确！")
    private Integer mileageLimit;

    @ApiModelProperty("是否限制时长 0.不限制 1.限制(巡查任务使用)")
    @Range(max = 1, min = 0, message = "限制时长数据格式不正确！")
    private Integer durationLimit;

    /**
     * Bounds are inclusive, so 1000 passes and 1001 fails.
     */
    @ApiModelProperty("时长限制值(巡查任务使用)")
    @Range(max = 1000, min = 0, message = "限制时长数据格式不正确！")
    private Integer durationLimitValue;

    @ApiModelProperty("是否限制范围 0.不限制 1.限制(巡查任务 主体为闸泵站时使用)")
    @Range(max = 1, min = 0, message = "限制范围数据格式不正确！")
    private Integer rangeLimit;

    /**
     * Lower bound is 10, so a value of 5 fails while null is still accepted.
     */
    @ApiModelProperty("范围限制值(巡查任务 主体为闸泵站时使用)")
    @Range(max = 1000, min = 10, message = "限制范围数据格式不正确！")
    private Integer rangeLimitValue;

    /**
     * Required, but no range is set, so negative counts pass.
     */
    @ApiModelProperty("计划问题数")
    @NotNull(message = "计划问题数不能为空！")
    private Integer planProblemNum;

    @ApiModelProperty("排序")
    private Integer orderField;
}
