/*
 * Adds report type, reporter, river and state filters to the paging fields of SearchBase; staffId
 * is hidden from the Swagger model.
 */
package com.valdanix.xihu.epms.api.dto.request.cofferdam;

import com.valdanix.xihu.epms.api.SearchBase;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class CofferdamUploadPageRequest extends SearchBase {

    @ApiModelProperty("类型 1.新建上报 2.拆除上报")
    private Integer type;

    @ApiModelProperty(value = "上报人id", hidden = true)
    private Long staffId;

    @ApiModelProperty("河道id")
    private Long riverId;

    @ApiModelProperty("状态 1.待提交 2.待审核 3.已通过 4.已拒绝")
    private Integer state;
}
