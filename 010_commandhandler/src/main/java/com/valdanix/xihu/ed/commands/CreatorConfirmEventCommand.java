package com.valdanix.xihu.ed.commands;

import com.qianzhui.enode.commanding.Command;
import com.valdanix.xihu.ed.domain.model.CreatorConfirmEventInfo;

/**
 * Carries one CreatorConfirmEventInfo for the EventDomain whose Long id is passed to super.
 */
public class CreatorConfirmEventCommand extends Command<Long> {
    private CreatorConfirmEventInfo creatorConfirmEventInfo;

    public CreatorConfirmEventCommand(Long aggregateId, CreatorConfirmEventInfo creatorConfirmEventInfo) {
        super(aggregateId);
        this.creatorConfirmEventInfo = creatorConfirmEventInfo;
    }

    public CreatorConfirmEventInfo getCreatorConfirmEventInfo() {
        return creatorConfirmEventInfo;
    }
}
