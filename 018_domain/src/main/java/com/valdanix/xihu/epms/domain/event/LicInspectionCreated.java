/*
 * Domain event that pairs a newly created inspection document with the project status; both values
 * are fixed at construction and read through getters.
 */
package com.valdanix.xihu.epms.domain.event;

import com.qianzhui.enode.eventing.DomainEvent;
import com.valdanix.xihu.epms.domain.model.LicInspectionDoc;
import com.valdanix.xihu.epms.enums.ProjectStatusEnum;

/**
 * 检查单已创建，带创建时项目的状态
 */
public class LicInspectionCreated extends DomainEvent<Long> {

    private LicInspectionDoc licInspectionDoc;

    /**
     * A value passed in at construction, so handlers see the status given at emission and not any
     * later project state.
     */
    private ProjectStatusEnum projectStatusEnum;

    public LicInspectionCreated(LicInspectionDoc licInspectionDoc, ProjectStatusEnum projectStatusEnum) {
        this.licInspectionDoc = licInspectionDoc;
        this.projectStatusEnum = projectStatusEnum;
    }

    public LicInspectionDoc getLicInspectionDoc() {
        return licInspectionDoc;
    }

    public ProjectStatusEnum getProjectStatusEnum() {
        return projectStatusEnum;
    }
}
