/*
 * Carries a department's report that it has finished an event, with free text, attached files and
 * a reserved field; only eventId must be non-null.
 */
package com.valdanix.xihu.ed.api.dto.request;

import javax.validation.constraints.NotNull;

import java.util.List;

import lombok.Data;

@Data
public class DepartmentFinishRequest {
    /**
     * 事件id
     */
    @NotNull(message = "事件id不能为空～")
    private Long eventId;

    /**
     * 内容
     */
    private String content;
    /**
     * 附件信息
     */
    private List<EventFileRequest> files;
    /**
     * 预留字段
     */
    private String another;
}
