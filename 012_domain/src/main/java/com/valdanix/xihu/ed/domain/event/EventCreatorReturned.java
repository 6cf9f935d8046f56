/*
 * Wraps a status, insert and update lists of EventSituationSaveInfo, and separate event and
 * creator EventSituationInfo values into one domain event. Every field is set in the constructor
 * and only read afterwards.
 */
package com.valdanix.xihu.ed.domain.event;

import com.qianzhui.enode.eventing.DomainEvent;
import com.valdanix.xihu.ed.domain.model.EventSituationInfo;
import com.valdanix.xihu.ed.domain.model.EventSituationSaveInfo;

import java.util.List;

public class EventCreatorReturned extends DomainEvent<Long> {

    private Integer eventStatus;

    private List<EventSituationSaveInfo> inserts;

    private List<EventSituationSaveInfo> updates;

    private EventSituationInfo eventSituationInfo;

    /**
     * Sharing a type with eventSituationInfo, this value is told apart from it only by being the
     * last constructor argument.
     */
    private EventSituationInfo creatorSituationInfo;

    /**
     * The inputs are kept by reference and never checked, so a null list stays null and edits to a
     * list after construction show through the getters.
     */
    public EventCreatorReturned(Integer eventStatus, List<EventSituationSaveInfo> inserts, List<EventSituationSaveInfo> updates, EventSituationInfo eventSituationInfo, EventSituationInfo creatorSituationInfo) {
        this.eventStatus = eventStatus;
        this.inserts = inserts;
        this.updates = updates;
        this.eventSituationInfo = eventSituationInfo;
        this.creatorSituationInfo = creatorSituationInfo;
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

    public EventSituationInfo getCreatorSituationInfo() {
        return creatorSituationInfo;
    }
}
