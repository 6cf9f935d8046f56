/*
 * Carries a ChecklistStatusEnum value with a Long id as an enode command, so a single status
 * constant travels to the handler instead of a whole document.
 */
package com.valdanix.xihu.epms.commands;

import com.qianzhui.enode.commanding.Command;
import com.valdanix.xihu.epms.enums.ChecklistStatusEnum;

public class UpdateLicProjectInpectionStatusCommand extends Command<Long> {
    private ChecklistStatusEnum checklistStatusEnum;

    /**
     * The enum is not checked, so null is accepted and stored; the setter can also replace the
     * status after construction.
     */
    public UpdateLicProjectInpectionStatusCommand(Long aggregateId, ChecklistStatusEnum checklistStatusEnum) {
        super(aggregateId);
        this.checklistStatusEnum = checklistStatusEnum;
    }

    public ChecklistStatusEnum getChecklistStatusEnum() {
        return checklistStatusEnum;
    }

    public void setChecklistStatusEnum(ChecklistStatusEnum checklistStatusEnum) {
        this.checklistStatusEnum = checklistStatusEnum;
    }
}
