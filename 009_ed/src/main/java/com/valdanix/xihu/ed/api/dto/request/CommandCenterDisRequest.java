/*
 * Request body for distributing an existing event from the command center, with optional attached
 * files and a free-text note.
 */
package com.valdanix.xihu.ed.api.dto.request;

import com.valdanix.xihu.ed.api.dto.CommndCenterDistributeContentDTO;

import javax.validation.Valid;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import java.util.List;

import lombok.Data;

@Data
public class CommandCenterDisRequest {

    @NotNull(message = "事件id不能为空～")
    private Long eventId;

    @Valid
    @NotEmpty(message = "下派内容信息不能为空！")
    private List<CommndCenterDistributeContentDTO> contentInfos;

    private List<EventFileRequest> files;

    private String another;
}
