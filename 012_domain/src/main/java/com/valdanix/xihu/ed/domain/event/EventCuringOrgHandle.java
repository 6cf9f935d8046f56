/*
 * Carries a status, two EventSituationSaveInfo lists (records to insert and records to update),
 * and one EventSituationInfo as a domain event. The constructor is the only writer, and the
 * getters read the fields back.
 */
package com.valdanix.xihu.ed.domain.event;

import com.qianzhui.enode.eventing.DomainEvent;
import com.valdanix.xihu.ed.domain.model.EventSituationInfo;
import com.valdanix.xihu.ed.domain.model.EventSituationSaveInfo;

import java.util.List;

public class EventCuringOrgHandle extends DomainEvent<Long> {

    private Integer eventStatus;

    private List<EventSituationSaveInfo> inserts;

    private List<EventSituationSaveInfo> updates;

    private EventSituationInfo eventSituationInfo;

    /**
     * Arguments are assigned as is, so nulls pass through unchanged and the caller's lists are
     * shared rather than copied.
     */
    public EventCuringOrgHandle(Integer eventStatus, List<EventSituationSaveInfo> inserts, List<EventSituationSaveInfo> updates, EventSituationInfo eventSituationInfo) {
        this.eventStatus = eventStatus;
        this.inserts = inserts;
        this.updates = updates;
        this.eventSituationInfo = eventSituationInfo;
    }

    public Integer getEventStatus() {
        return eventStatus;
    }

    public List<EventSituationSaveInfo> getInserts() {
        return inserts;
    }

    public List<EventSituationSaveInfo> getUpdates() {
        return updates;
    }

    public EventSituationInfo getEventSituationInfo() {
        return eventSituationInfo;
    }
}
