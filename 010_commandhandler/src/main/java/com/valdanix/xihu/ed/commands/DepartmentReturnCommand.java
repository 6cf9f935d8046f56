package com.valdanix.xihu.ed.commands;

import com.qianzhui.enode.commanding.Command;
import com.valdanix.xihu.ed.domain.model.DepartmentReturnEventInfo;

/**
 * Carries one DepartmentReturnEventInfo for the EventDomain whose Long id is passed to super.
 */
public class DepartmentReturnCommand extends Command<Long> {
    private DepartmentReturnEventInfo departmentReturnEventInfo;

    public DepartmentReturnCommand(Long aggregateId, DepartmentReturnEventInfo departmentReturnEventInfo) {
        super(aggregateId);
        this.departmentReturnEventInfo = departmentReturnEventInfo;
    }

    public DepartmentReturnEventInfo getDepartmentReturnEventInfo() {
        return departmentReturnEventInfo;
    }
}
