package com.valdanix.xihu.ed.commands;

import com.qianzhui.enode.commanding.Command;
import com.valdanix.xihu.ed.domain.model.CuringOrgReplyEventInfo;

/**
 * Carries one CuringOrgReplyEventInfo for the EventDomain whose Long id is passed to super.
 */
public class CuringOrgReplyCommand extends Command<Long> {
    private CuringOrgReplyEventInfo curingOrgReplyEventInfo;

    public CuringOrgReplyCommand(Long aggregateId, CuringOrgReplyEventInfo curingOrgReplyEventInfo) {
        super(aggregateId);
        this.curingOrgReplyEventInfo = curingOrgReplyEventInfo;
    }

    public CuringOrgReplyEventInfo getCuringOrgReplyEventInfo() {
        return curingOrgReplyEventInfo;
    }
}
