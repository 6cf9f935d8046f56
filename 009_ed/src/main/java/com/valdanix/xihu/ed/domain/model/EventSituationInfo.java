/*
 * Mutable bean for one event situation node that can form a tree. parentEventId points upward by
 * id, while children holds the node objects below it, and nothing in the class keeps the two
 * consistent.
 */
package com.valdanix.xihu.ed.domain.model;

import java.util.List;

/**
 * There is no equals or hashCode override, so two nodes compare by identity, and list operations
 * such as contains match only the same object.
 */
public class EventSituationInfo {

    private Long id;
    private Integer type;
    private Integer eventStatus;
    private Integer eventNewestStatus;

    private Long depId;
    private Long orgId;
    private Long staffId;
    private Long parentEventId;
    /**
     * Null until set. setChildren stores the caller's list itself and getChildren returns that
     * same reference, so edits made through either side are shared.
     */
    private List<EventSituationInfo> children;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getEventStatus() {
        return eventStatus;
    }

    public void setEventStatus(Integer eventStatus) {
        this.eventStatus = eventStatus;
    }

    public Integer getEventNewestStatus() {
        return eventNewestStatus;
    }

    public void setEventNewestStatus(Integer eventNewestStatus) {
        this.eventNewestStatus = eventNewestStatus;
    }

    public Long getDepId() {
        return depId;
    }

    public void setDepId(Long depId) {
        this.depId = depId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Long getParentEventId() {
        return parentEventId;
    }

    public void setParentEventId(Long parentEventId) {
        this.parentEventId = parentEventId;
    }

    public List<EventSituationInfo> getChildren() {
        return children;
    }

    public void setChildren(List<EventSituationInfo> children) {
        this.children = children;
    }

    public Long getStaffId() {
        return staffId;
    }

    public void setStaffId(Long staffId) {
        this.staffId = staffId;
    }
}
