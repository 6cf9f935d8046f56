/*
 * Filter criteria for a paged query of river-renovation form entries, added to the SearchBase
 * fields: a time window, river, form, reporting unit and a free-text keyword.
 */
package com.valdanix.xihu.pmms.api.dto.request;

import com.valdanix.xihu.pmms.api.SearchBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * <p>
 * 功能描述:河道整治分页请求
 */
@ApiModel("任务表单河道整治分页请求")
@Data
public class TaskFormRiverRenovationPageRequest extends SearchBase {

    /**
     * No field here has a validation constraint, so any filter may arrive null.
     */
    @ApiModelProperty("开始时间")
    private LocalDateTime startTime;

    @ApiModelProperty("结束时间")
    private LocalDateTime endTime;

    @ApiModelProperty("河道id")
    private String riverId;

    @ApiModelProperty("表单id")
    private Long formId;

    @ApiModelProperty("报送单位id")
    private String reportOrgId;

    @ApiModelProperty("报送单位id")
    private String keyWord;
}
