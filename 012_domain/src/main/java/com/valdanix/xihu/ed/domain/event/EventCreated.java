/*
 * Emitted for a creation step, this event carries one EventAddInfo and two single
 * EventSituationSaveInfo records rather than lists. The constructor sets all three fields, and the
 * getters return them unchanged.
 */
package com.valdanix.xihu.ed.domain.event;

import com.qianzhui.enode.eventing.DomainEvent;
import com.valdanix.xihu.ed.domain.model.EventAddInfo;
import com.valdanix.xihu.ed.domain.model.EventSituationSaveInfo;

public class EventCreated extends DomainEvent<Long> {

    private EventAddInfo eventAddInfo;

    private EventSituationSaveInfo eventSituationSaveInfo;

    private EventSituationSaveInfo creatorEventSituationSaveInfo;

    /**
     * Both EventSituationSaveInfo parameters have the same type, so their order alone decides
     * which one becomes eventSituationSaveInfo and which one becomes
     * creatorEventSituationSaveInfo.
     */
    public EventCreated(EventAddInfo eventAddInfo, EventSituationSaveInfo eventSituationSaveInfo, EventSituationSaveInfo creatorEventSituationSaveInfo) {
        this.eventAddInfo = eventAddInfo;
        this.eventSituationSaveInfo = eventSituationSaveInfo;
        this.creatorEventSituationSaveInfo = creatorEventSituationSaveInfo;
    }

    public EventAddInfo getEventAddInfo() {
        return eventAddInfo;
    }

    public EventSituationSaveInfo getEventSituationSaveInfo() {
        return eventSituationSaveInfo;
    }

    public EventSituationSaveInfo getCreatorEventSituationSaveInfo() {
        return creatorEventSituationSaveInfo;
    }

}
