/*
 * Request body for the command center closing an event, naming the event by id with optional text,
 * attached files and assignment details.
 */
package com.valdanix.xihu.ed.api.dto.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 指挥中心结案请求
 */
@Data
@ApiModel("指挥中心结案事件")
public class CommandCenterFinishRequest {
    /**
     * Only this field is constrained, and only when the object is validated; content, files and
     * another may be left null.
     */
    @ApiModelProperty("事件id")
    @NotNull(message = "事件id不能为空～")
    private Long eventId;

    @ApiModelProperty("内容")
    private String content;

    @ApiModelProperty("文件")
    private List<EventFileRequest> files;

    @ApiModelProperty("交办信息")
    private String another;
}
