/*
 * Mutable data holder that groups event identifiers, status codes, and three parallel timing
 * groups (base, finish, confirm), each with an overdue time, a notice time and a time status.
 */
package com.valdanix.xihu.ed.domain.model;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString over every field, with no validation,
 * so any field may be null.
 */
@Data
public class EventSituationSaveInfo {

    private Long id;

    private Long eventId;

    private Integer type;

    private Integer eventStatus;

    private Integer eventNewestStatus;

    private Long depId;

    private Long orgId;

    private Integer isCompleted;

    private Integer isClosed;

    private LocalDateTime overdueTime;

    private LocalDateTime noticeTime;

    private Integer timeStatus;

    private Long parentEventId;

    private LocalDateTime finishOverdueTime;

    private LocalDateTime finishNoticeTime;

    private Integer finishTimeStatus;

    private LocalDateTime confirmOverdueTime;

    private LocalDateTime confirmNoticeTime;

    private Integer confirmTimeStatus;

    private Integer confirmCompleted;

    private LocalDateTime createTime;

    private LocalDateTime updateTime;

    private Long staffId;
}
