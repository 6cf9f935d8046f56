package com.valdanix.xihu.ed.commands;

import com.qianzhui.enode.commanding.Command;
import com.valdanix.xihu.ed.domain.model.EventAddInfo;

/**
 * Carries one EventAddInfo for the EventDomain whose Long id is passed to super.
 */
public class CreateEventCommand extends Command<Long> {
    private EventAddInfo eventAddInfo;

    public CreateEventCommand(Long aggregateId, EventAddInfo eventAddInfo) {
        super(aggregateId);
        this.eventAddInfo = eventAddInfo;
    }

    public EventAddInfo getEventAddInfo() {
        return eventAddInfo;
    }
}
