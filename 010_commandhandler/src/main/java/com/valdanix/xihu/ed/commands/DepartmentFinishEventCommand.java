/*
 * EventController's departmentFinish endpoint builds this command with the request's own eventId
 * as aggregate id, so the command and the info it carries name the same event.
 */
package com.valdanix.xihu.ed.commands;

import com.qianzhui.enode.commanding.Command;
import com.valdanix.xihu.ed.domain.model.DepartmentFinishEventInfo;

/**
 * Carries one DepartmentFinishEventInfo for the EventDomain whose Long id is passed to super.
 */
public class DepartmentFinishEventCommand extends Command<Long> {
    private DepartmentFinishEventInfo departmentFinishEventInfo;

    /**
     * The info is stored by reference, so later changes to it show through the getter.
     */
    public DepartmentFinishEventCommand(Long aggregateId, DepartmentFinishEventInfo departmentFinishEventInfo) {
        super(aggregateId);
        this.departmentFinishEventInfo = departmentFinishEventInfo;
    }

    public DepartmentFinishEventInfo getDepartmentFinishEventInfo() {
        return departmentFinishEventInfo;
    }
}
