/*
 * Lombok data holder for one verification record of an event: its time, staff, findings, and
 * picture and attachment lists as strings. No field here carries a validation constraint.
 */
package com.valdanix.xihu.ed.api.dto.request;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

@Data
public class EventProspectRequestDTO {
    private Long id;
    /** 事件 ID */
    private Long eventId;
    private Long curingOrgId;
    /** 核查时间 */
    private LocalDateTime prospectTime;
    /** 核查人员 ID */
    private Long prospectStaffId;
    /** 核查情况 */
    private String prospectContent;
    /** 图片附件列表 */
    private List<String> pics;
    /** 附件列表 */
    private List<String> appendix;

}
