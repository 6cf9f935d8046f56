/*
 * Request object holding the filters for a query of discharge-port abnormality records, adding
 * river, town, source type, time range, name and overflow-period criteria to the fields inherited
 * from SearchBase.
 */
package com.valdanix.xihu.pmms.api.dto.request;

import com.valdanix.xihu.pmms.api.SearchBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Lombok generates the accessors, and equals and hashCode compare only this class's own fields, so
 * requests that differ only in SearchBase fields count as equal.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ApiModel("排口异常查询(钉钉)")
public class DischargePortAbnormalDdRequest extends SearchBase {

    private Long publishPersonnelId;

    @ApiModelProperty("1是查询所有 2查询当前用户")
    private Integer type;

    @ApiModelProperty("河道id")
    private Long riverId;

    @ApiModelProperty("镇街id")
    private Long divisionId;

    @ApiModelProperty("1巡查上报 2填报任务3随手拍")
    private Integer fromType;

    @ApiModelProperty("巡查编号 巡查任务类型使用")
    private String patrolNo;

    @ApiModelProperty("开始时间")
    private LocalDateTime startTime;

    @ApiModelProperty("结束时间")
    private LocalDateTime endTime;

    @ApiModelProperty("排口名称、上报人名称")
    private String name;

    @ApiModelProperty("溢流时间 1白天 2晚上")
    private Integer overflowTime;

}
