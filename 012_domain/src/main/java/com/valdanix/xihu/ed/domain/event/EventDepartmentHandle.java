/*
 * Carries a status, EventSituationSaveInfo records divided into inserts and updates, and one
 * EventSituationInfo as a domain event. The fields are written only by the constructor and read
 * through getters.
 */
package com.valdanix.xihu.ed.domain.event;

import com.qianzhui.enode.eventing.DomainEvent;
import com.valdanix.xihu.ed.domain.model.EventSituationInfo;
import com.valdanix.xihu.ed.domain.model.EventSituationSaveInfo;

import java.util.List;

public class EventDepartmentHandle extends DomainEvent<Long> {

    private Integer eventStatus;

    private List<EventSituationSaveInfo> inserts;

    private List<EventSituationSaveInfo> updates;

    private EventSituationInfo eventSituationInfo;

    /**
     * Arguments are stored as given, with no null checks and no copies, so later changes to the
     * caller's lists appear in this event.
     */
    public EventDepartmentHandle(Integer eventStatus, List<EventSituationSaveInfo> inserts, List<EventSituationSaveInfo> updates, EventSituationInfo eventSituationInfo) {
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
