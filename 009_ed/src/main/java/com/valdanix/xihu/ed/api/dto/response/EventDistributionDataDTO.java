/*
 * Response DTO giving one subject's id and name with totals of reported, handled and closed
 * events; Lombok @Data generates its accessors, equals, hashCode and toString.
 */
package com.valdanix.xihu.ed.api.dto.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel(value = "事件分布数据")
@Data
public class EventDistributionDataDTO {
    @ApiModelProperty(value = "主体id")
    private Long id;
    @ApiModelProperty(value = "主体名称")
    private String name;
    @ApiModelProperty(value = "上报事件总数")
    private Long eventNumAdd;
    @ApiModelProperty(value = "处置的事件总数")
    private Long eventNumHandle;
    @ApiModelProperty(value = "结案的事件总数")
    private Long eventNumFinish;
}
