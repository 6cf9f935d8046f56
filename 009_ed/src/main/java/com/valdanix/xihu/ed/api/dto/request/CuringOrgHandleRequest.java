/*
 * Request body for an event handling step; Lombok @Data generates the accessors, equals, hashCode
 * and toString.
 */
package com.valdanix.xihu.ed.api.dto.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 养护单位处置
 */
@ApiModel("养护单位处置请求")
@Data
public class CuringOrgHandleRequest {
    /**
     * Bean validation rejects a null eventId; content, files and another have no constraint and
     * may be null.
     */
    @ApiModelProperty("事件id")
    @NotNull(message = "事件id不能为空～")
    private Long eventId;

    @ApiModelProperty("处置内容")
    private String content;

    @ApiModelProperty("文件")
    private List<EventFileRequest> files;

    @ApiModelProperty("交办信息")
    private String another;
}
