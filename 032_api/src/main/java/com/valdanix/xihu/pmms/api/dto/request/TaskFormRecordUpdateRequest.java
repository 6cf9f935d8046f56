/*
 * Holds the changes to one existing form record: its required id, the new variable values, and
 * whether to only save or also submit.
 */
package com.valdanix.xihu.pmms.api.dto.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Map;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * <p>
 * 功能描述:表单记录新增请求类
 */
@ApiModel("表单记录新增请求")
@Data
public class TaskFormRecordUpdateRequest {

    @NotNull(message = "记录id不能为空")
    private Long id;

    @ApiModelProperty("变量列表， 格式:{key1:value1,key2:value2}")
    private Map<String, Object> variables;

    /**
     * Boxed Integer, so an omitted flag arrives as null rather than 0.
     */
    @ApiModelProperty("是否提交 0 不提交(保存) 1.提交")
    private Integer isSubmit;
}
