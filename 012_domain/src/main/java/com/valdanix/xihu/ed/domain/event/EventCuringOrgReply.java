/*
 * Bundles a status, insert and update lists of EventSituationSaveInfo, and one EventSituationInfo
 * into a domain event. Fields are filled once by the constructor and exposed through getters.
 */
package com.valdanix.xihu.ed.domain.event;

import com.qianzhui.enode.eventing.DomainEvent;
import com.valdanix.xihu.ed.domain.model.EventSituationInfo;
import com.valdanix.xihu.ed.domain.model.EventSituationSaveInfo;

import java.util.List;

public class EventCuringOrgReply extends DomainEvent<Long> {

    private Integer eventStatus;

    private List<EventSituationSaveInfo> inserts;

    private List<EventSituationSaveInfo> updates;

    private EventSituationInfo eventSituationInfo;

    /**
     * Keeps the caller's references directly: no null checks are made, and no lists are copied, so
     * later edits to those lists are visible here.
     */
    public EventCuringOrgReply(Integer eventStatus, List<EventSituationSaveInfo> inserts, List<EventSituationSaveInfo> updates, EventSituationInfo eventSituationInfo) {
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
