package com.valdanix.xihu.ed.commands;

import com.qianzhui.enode.commanding.Command;
import com.valdanix.xihu.ed.domain.model.DepartmentHandleEventInfo;

/**
 * Carries one DepartmentHandleEventInfo for the EventDomain whose Long id is passed to super.
 */
public class DepartmentHandleCommand extends Command<Long> {
    private DepartmentHandleEventInfo departmentHandleEventInfo;

    public DepartmentHandleCommand(Long aggregateId, DepartmentHandleEventInfo departmentHandleEventInfo) {
        super(aggregateId);
        this.departmentHandleEventInfo = departmentHandleEventInfo;
    }

    public DepartmentHandleEventInfo getDepartmentHandleEventInfo() {
        return departmentHandleEventInfo;
    }
}
