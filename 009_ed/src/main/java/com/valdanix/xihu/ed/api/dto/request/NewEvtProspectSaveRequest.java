/*
 * Carries a prospect record for an event, validating only the event id and content.
 */
package com.valdanix.xihu.ed.api.dto.request;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

@Data
public class NewEvtProspectSaveRequest {

    @NotNull(message = "事件id不能为空！")
    private Long eventId;

    @NotEmpty(message = "事件内容不能为空！")
    private String prospectContent;

    /**
     * Fields from here on carry no constraints and may be null.
     */
    private LocalDateTime overdueTime;

    private Long orgId;

    private LocalDateTime prospectTime;

    private Long prospectStaffId;

    private Integer isOverdue;

    private Integer isFirst;

    /**
     * These media lists may be null or empty.
     */
    private List<String> pics;

    private List<String> voices;

    private List<String> videos;

    private List<String> appendix;


}
