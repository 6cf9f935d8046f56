/*
 * EventController's departmentConfirm endpoint builds this command with the request's own eventId
 * as aggregate id, so the command and the info it carries name the same event.
 */
package com.valdanix.xihu.ed.commands;

import com.qianzhui.enode.commanding.Command;
import com.valdanix.xihu.ed.domain.model.DepartmentConfirmEventInfo;

/**
 * Carries one DepartmentConfirmEventInfo for the EventDomain whose Long id is passed to super.
 */
public class DepartmentConfirmCommand extends Command<Long> {
    private DepartmentConfirmEventInfo departmentConfirmEventInfo;

    /**
     * The info is stored by reference, so later changes to it show through the getter.
     */
    public DepartmentConfirmCommand(Long aggregateId, DepartmentConfirmEventInfo departmentConfirmEventInfo) {
        super(aggregateId);
        this.departmentConfirmEventInfo = departmentConfirmEventInfo;
    }

    public DepartmentConfirmEventInfo getDepartmentConfirmEventInfo() {
        return departmentConfirmEventInfo;
    }
}
