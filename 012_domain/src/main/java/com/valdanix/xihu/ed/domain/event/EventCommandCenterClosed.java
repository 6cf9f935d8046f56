/*
 * Carries one status change as a domain event: an Integer status, a list of EventSituationSaveInfo
 * records to insert, a separate list to update, and one EventSituationInfo. Only the constructor
 * writes these fields, and the getters return them unchanged.
 */
package com.valdanix.xihu.ed.domain.event;

import com.qianzhui.enode.eventing.DomainEvent;
import com.valdanix.xihu.ed.domain.model.EventSituationInfo;
import com.valdanix.xihu.ed.domain.model.EventSituationSaveInfo;

import java.util.List;

public class EventCommandCenterClosed extends DomainEvent<Long> {

    private Integer eventStatus;

    private List<EventSituationSaveInfo> inserts;

    private List<EventSituationSaveInfo> updates;

    private EventSituationInfo eventSituationInfo;

    /**
     * Each argument is stored by reference without checks, so a null stays null and a list the
     * caller changes later is the same list that getInserts and getUpdates return.
     */
    public EventCommandCenterClosed(Integer eventStatus, List<EventSituationSaveInfo> inserts, List<EventSituationSaveInfo> updates, EventSituationInfo eventSituationInfo) {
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
