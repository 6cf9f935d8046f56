package com.valdanix.xihu.ed.commands;

import com.qianzhui.enode.commanding.Command;
import com.valdanix.xihu.ed.domain.model.CreatorReturnEventInfo;

/**
 * Carries one CreatorReturnEventInfo for the EventDomain whose Long id is passed to super.
 */
public class CreatorReturnEventCommand extends Command<Long> {
    private CreatorReturnEventInfo creatorReturnEventInfo;

    public CreatorReturnEventCommand(Long aggregateId, CreatorReturnEventInfo creatorReturnEventInfo) {
        super(aggregateId);
        this.creatorReturnEventInfo = creatorReturnEventInfo;
    }

    public CreatorReturnEventInfo getCreatorReturnEventInfo() {
        return creatorReturnEventInfo;
    }
}
