/*
 * Sends an inspection time with a Long id as an enode command, passing the id to the base Command
 * and keeping the time in a mutable field.
 */
package com.valdanix.xihu.epms.commands;

import com.qianzhui.enode.commanding.Command;

import java.time.LocalDateTime;

public class UpdateLicProjectInspectionCommad extends Command<Long> {
    /**
     * A LocalDateTime holds no zone or offset, so none travels with this command.
     */
    private LocalDateTime inspectionTime;

    public UpdateLicProjectInspectionCommad(Long aggregateId, LocalDateTime inspectionTime) {
        super(aggregateId);
        this.inspectionTime = inspectionTime;
    }

    public LocalDateTime getInspectionTime() {
        return inspectionTime;
    }

    public void setInspectionTime(LocalDateTime inspectionTime) {
        this.inspectionTime = inspectionTime;
    }
}
