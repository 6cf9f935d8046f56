/*
 * Holds one step of an event's circulation: its handler, where it came from and where it goes, its
 * timing and status codes, attached media and prospect entries. Lombok @Data generates accessors,
 * equals, hashCode and toString, so it is a mutable holder with no logic of its own.
 */
package com.valdanix.xihu.ed.api.dto.response;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

@Data
public class CirculationProcessDTO {
    private Long id;
    private Integer type;
    private Integer timeStatus;
    private Integer status;
    private LocalDateTime startTime;
    private LocalDateTime endTime;
    private Long processiongPersonnelId;
    private String processiongPersonnelName;
    private Long processiongPersonnelDepartmentId;
    private String processiongPersonnelDepartmentName;
    private Integer fromType;
    private Long originDepartmentId;
    private Long originOrgId;
    private String originFromName;
    /**
     * Receiving ids are Strings while the origin ids are Longs, so the two sides cannot be
     * compared without converting.
     */
    private String receivingDepartmentId;
    private String receivingOrgId;
    private String receivingTargetName;
    private String originationContent;

    private List<VideoFileDTO> videos;
    private List<FileDTO> pics;
    private List<FileDTO> voices;
    private LocalDateTime actionTime; // 办理完成或上报时间
    private Long actionId; // 办理人或上报人
    private String another;
    // 事件id
    private Long eventId;
    // 流转目标id
    private Long targetStaffId;
    private String targetStaffName;

    // 事件预判信息
    List<EventProspectResponseDTO> eventProspectList;

    /**
     * Display names for the source and target department and organization, set separately from the
     * id fields.
     */
    private String fromDepName;
    private String fromOrgName;
    private String targetDepName;
    private String targetOrgName;
}
