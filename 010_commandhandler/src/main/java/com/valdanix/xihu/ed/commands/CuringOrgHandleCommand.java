package com.valdanix.xihu.ed.commands;

import com.qianzhui.enode.commanding.Command;
import com.valdanix.xihu.ed.domain.model.CuringOrgHandleEventInfo;

/**
 * Carries one CuringOrgHandleEventInfo for the EventDomain whose Long id is passed to super.
 */
public class CuringOrgHandleCommand extends Command<Long> {
    private CuringOrgHandleEventInfo curingOrgHandleEventInfo;

    public CuringOrgHandleCommand(Long aggregateId, CuringOrgHandleEventInfo curingOrgHandleEventInfo) {
        super(aggregateId);
        this.curingOrgHandleEventInfo = curingOrgHandleEventInfo;
    }

    public CuringOrgHandleEventInfo getCuringOrgHandleEventInfo() {
        return curingOrgHandleEventInfo;
    }
}
