package com.valdanix.xihu.ed.commands;

import com.qianzhui.enode.commanding.Command;
import com.valdanix.xihu.ed.domain.model.DepartmentDisEventInfo;

/**
 * Carries one DepartmentDisEventInfo for the EventDomain whose Long id is passed to super.
 */
public class DepartmentDisEventCommand extends Command<Long> {
    private DepartmentDisEventInfo departmentDisEventInfo;

    public DepartmentDisEventCommand(Long aggregateId, DepartmentDisEventInfo departmentDisEventInfo) {
        super(aggregateId);
        this.departmentDisEventInfo = departmentDisEventInfo;
    }

    public DepartmentDisEventInfo getDepartmentDisEventInfo() {
        return departmentDisEventInfo;
    }
}
