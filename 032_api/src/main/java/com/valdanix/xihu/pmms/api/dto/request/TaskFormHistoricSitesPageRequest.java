package com.valdanix.xihu.pmms.api.dto.request;

import com.valdanix.xihu.pmms.api.SearchBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.time.LocalDateTime;

/**
 * 任务表单文物古迹分页请求
 */
@Data
@ApiModel("任务表单文物古迹分页请求")
@EqualsAndHashCode(callSuper = false)
public class TaskFormHistoricSitesPageRequest extends SearchBase {
    /**
     * 开始时间
     */
    @ApiModelProperty("开始时间")
    private LocalDateTime startTime;

    /**
     * 结束时间
     */
    @ApiModelProperty("结束时间")
    private LocalDateTime endTime;

    /**
     * 河道id
     */
    @ApiModelProperty("河道id")
    private String riverId;

    /**
     * 上报单位id
     */
    @ApiModelProperty("报送单位id")
    private String reportOrgId;

    /**
     * 河道名称和人员所属单位
     */
    @ApiModelProperty("河道名称和人员所属单位")
    private String keyWord;

}
