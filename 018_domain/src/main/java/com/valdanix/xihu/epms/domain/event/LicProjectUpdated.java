/*
 * Domain event that carries the project information after modification, passed whole to the
 * constructor and exposed by a getter.
 */
package com.valdanix.xihu.epms.domain.event;

import com.qianzhui.enode.eventing.DomainEvent;
import com.valdanix.xihu.epms.domain.model.LicProjectInfo;

/**
 * 项目已修改
 */
public class LicProjectUpdated extends DomainEvent<Long> {

    private LicProjectInfo projectInfo;

    public LicProjectUpdated(LicProjectInfo projectInfo) {
        this.projectInfo = projectInfo;
    }

    public LicProjectInfo getProjectInfo() {
        return projectInfo;
    }
}
