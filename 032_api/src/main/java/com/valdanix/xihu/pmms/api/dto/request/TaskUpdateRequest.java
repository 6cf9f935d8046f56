/*
 * Carries a client's full update of a task configuration: its type, time and execution limits,
 * schedule, status and the nested form, collection and executor lists. Lombok generates the
 * accessors. When the object is validated, the constraint annotations reject missing required
 * fields and out-of-range values, and each @Valid list is checked element by element.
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

@Data
@ApiModel("任务配置更新请求")
public class TaskUpdateRequest {

    @NotNull(message = "id不能为空！！")
    private Long id;

    @ApiModelProperty(value = "名称")
    @NotEmpty(message = "名称不能为空！")
    private String name;

    @ApiModelProperty(value = "1.上报任务 2.填报任务")
    @NotNull(message = "任务类型")
    @Range(max = 2,min = 1,message = "任务类型数据格式不正确！")
    private Integer type;

    @ApiModelProperty(value = "业务类型 字典")
    private Integer businessType;

    @ApiModelProperty(value = "业务实体类型id")
    private Long businessEntityTypeId;

    @ApiModelProperty(value = "实体ids")
    private String businessEntityIds;

    @ApiModelProperty(value = "时间限制 0.不限 1.限制")
    @Range(max=1,min=0,message = "时间限制数据格式不正确！")
    @NotNull(message = "时间限制不能为空！")
    private Integer timeLimit;

    @ApiModelProperty(value = "开始时间")
    private LocalDateTime startTime;

    @ApiModelProperty(value = "结束时间")
    private LocalDateTime endTime;

    @ApiModelProperty(value = "频次单位")
    private Integer frequenceUnit;

    @ApiModelProperty(value = "频次")
    private Integer frequenceNumber;

    @TableField("DESCRIPTION")
    private String description;

    @ApiModelProperty(value = "状态 启用禁用 0 禁用 1.启用")
    @NotNull(message = "启用状态不能为空！")
    @Range(max=1,min=0,message = "状态数据格式不正确！")
    private Integer status;

    @ApiModelProperty(value = "图标")
    private String icon;

    @ApiModelProperty(value = "是否需要上报")
    @NotNull(message = "上报状态不能为空！")
    private Integer needUpload;

    @ApiModelProperty(value = "执行限制 0.不限 1.限制")
    @NotNull(message = "执行限制不能为空！")
    @Range(max=1,min=0,message = "执行限制格式不正确！")
    private Integer executeLimit;

    @ApiModelProperty(value = "归集限制 0.不限 1.限制")
    @NotNull(message = "归集限制不能为空！")
    @Range(max=1,min=0,message = "归集限制数据格式不正确！")
    private Integer belongLimit;

    @ApiModelProperty(value = "养护执行(责任执行) 0.否 1.是")
    private Integer curingExecution;

    @ApiModelProperty(value = "业务对象全选 0.否 1.是")
    private Integer allBusinessEntity;

    @ApiModelProperty(value = "表单列表")
    @Valid
    private List<TaskFormRequest> forms;

    @ApiModelProperty(value = "任务归集")
    @Valid
    private List<TaskBelongRequest> belongs;

    @ApiModelProperty(value = "任务执行部门")
    @Valid
    private List<TaskExecuteRequest> executes;

    @ApiModelProperty(value =  "可见人员列表")
    private List<Long> viewStaffIds;

    /**
     * Hidden from the generated API docs and has no constraints.
     */
    @ApiModelProperty(value = "人员id",hidden = true)
    private Long staffId;

    @ApiModelProperty(value = "是否限制里程 0.不限制 1.限制(巡查任务 主体为河道时使用)")
    @Range(max=1,min=0,message = "限制里程数据格式不正确！")
    private Integer mileageLimit;

    @ApiModelProperty(value = "是否限制时长 0.不限制 1.限制(巡查任务使用)")
    @Range(max=1,min=0,message = "限制时长数据格式不正确！")
    private Integer durationLimit;

    @ApiModelProperty(value = "时长限制值(巡查任务使用)")
    @Range(max=1000,min=0,message = "限制时长数据格式不正确！")
    private Integer durationLimitValue;

    @ApiModelProperty(value = "是否限制范围 0.不限制 1.限制(巡查任务 主体为闸泵站时使用)")
    @Range(max=1,min=0,message = "限制范围数据格式不正确！")
    private Integer rangeLimit;

    @ApiModelProperty(value = "范围限制值(巡查任务 主体为闸泵站时使用)")
    @Range(max=1000,min=10,message = "限制范围数据格式不正确！")
    private Integer rangeLimitValue;

    @ApiModelProperty(value = "计划问题数")
    @NotNull(message = "计划问题数不能为空！")
    private Integer planProblemNum;

    @ApiModelProperty(value = "排序")
    private Integer orderField;
}
