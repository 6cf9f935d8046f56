/*
 * Packs a status, insert and update lists of EventSituationSaveInfo, one EventSituationInfo and a
 * globleEndTime timestamp into one domain event. All five values are set in the constructor and
 * read back through getters.
 */
package com.valdanix.xihu.ed.domain.event;

import com.qianzhui.enode.eventing.DomainEvent;
import com.valdanix.xihu.ed.domain.model.EventSituationInfo;
import com.valdanix.xihu.ed.domain.model.EventSituationSaveInfo;

import java.time.LocalDateTime;
import java.util.List;

public class EventCommandCenterDis extends DomainEvent<Long> {

    private Integer eventStatus;

    private List<EventSituationSaveInfo> inserts;

    private List<EventSituationSaveInfo> updates;

    private EventSituationInfo eventSituationInfo;

    /**
     * A LocalDateTime has no zone or offset, so anyone reading it must assume the same zone the
     * producer used when building it.
     */
    private LocalDateTime globleEndTime;

    /**
     * Arguments are kept exactly as passed, with no null checks, so any of them, globleEndTime
     * included, can come back null.
     */
    public EventCommandCenterDis(Integer eventStatus, List<EventSituationSaveInfo> inserts, List<EventSituationSaveInfo> updates, EventSituationInfo eventSituationInfo, LocalDateTime globleEndTime) {
        this.eventStatus = eventStatus;
        this.inserts = inserts;
        this.updates = updates;
        this.eventSituationInfo = eventSituationInfo;
        this.globleEndTime = globleEndTime;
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

    public LocalDateTime getGlobleEndTime() {
        return globleEndTime;
    }
}
