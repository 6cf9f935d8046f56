/*
 * Request body for an event reply, with the same fields and validation rules as the handling
 * request.
 */
package com.valdanix.xihu.ed.api.dto.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.Data;

@ApiModel("养护单位回复请求")
@Data
public class CuringOrgReplyRequest {
    @ApiModelProperty("事件id")
    @NotNull(message = "事件id不能为空～")
    private Long eventId;

    @ApiModelProperty("处置内容")
    private String content;

    /**
     * No constraint applies here, so a null, empty or repeated file list passes validation.
     */
    @ApiModelProperty("文件")
    private List<EventFileRequest> files;

    @ApiModelProperty("交办信息")
    private String another;

}
