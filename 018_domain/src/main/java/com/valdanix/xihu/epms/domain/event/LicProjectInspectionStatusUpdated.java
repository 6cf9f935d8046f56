/*
 * Domain event that carries a project's new inspection status together with the time of the
 * inspection that set it; the aggregate tests read the status from the first pending change.
 */
package com.valdanix.xihu.epms.domain.event;

import com.qianzhui.enode.eventing.DomainEvent;
import com.valdanix.xihu.epms.enums.ChecklistStatusEnum;

import java.time.LocalDateTime;

/**
 * 项目检查单状态已更新，带最后检查单时间
 */
public class LicProjectInspectionStatusUpdated extends DomainEvent<Long> {

    private ChecklistStatusEnum statusEnum;

    private LocalDateTime lastCheckDocTime;

    public LicProjectInspectionStatusUpdated(ChecklistStatusEnum statusEnum, LocalDateTime lastCheckDocTime) {
        this.statusEnum = statusEnum;
        this.lastCheckDocTime = lastCheckDocTime;
    }

    public ChecklistStatusEnum getStatusEnum() {
        return statusEnum;
    }

    public LocalDateTime getLastCheckDocTime() {
        return lastCheckDocTime;
    }
}
