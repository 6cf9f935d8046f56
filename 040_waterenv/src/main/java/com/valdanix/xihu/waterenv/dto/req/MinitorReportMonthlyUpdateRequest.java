/*
 * Request body that changes the remark of one section data record, found by its id.
 */
package com.valdanix.xihu.waterenv.dto.req;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 月报备注修改
 */
@Data
public class MinitorReportMonthlyUpdateRequest {

    @ApiModelProperty("断面数据id")
    private Long id;

    @ApiModelProperty("备注")
    private String memo;
}
