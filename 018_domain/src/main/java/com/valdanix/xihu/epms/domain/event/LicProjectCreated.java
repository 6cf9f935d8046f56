/*
 * Domain event that carries the project information given at creation, held by reference and
 * exposed only through a getter.
 */
package com.valdanix.xihu.epms.domain.event;

import com.qianzhui.enode.eventing.DomainEvent;
import com.valdanix.xihu.epms.domain.model.LicProjectInfo;

/**
 * 项目已创建
 */
public class LicProjectCreated extends DomainEvent<Long> {

    private LicProjectInfo projectInfo;

    public LicProjectCreated(LicProjectInfo projectInfo) {
        this.projectInfo = projectInfo;
    }

    public LicProjectInfo getProjectInfo() {
        return projectInfo;
    }
}
