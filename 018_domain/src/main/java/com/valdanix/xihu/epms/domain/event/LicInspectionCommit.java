/*
 * Domain event that carries the submitted inspection document; the reference is set only by the
 * constructor and exposed through a getter, with no setter.
 */
package com.valdanix.xihu.epms.domain.event;

import com.qianzhui.enode.eventing.DomainEvent;
import com.valdanix.xihu.epms.domain.model.LicInspectionDoc;

/**
 * 检查单已提交
 */
public class LicInspectionCommit extends DomainEvent<Long> {

    private LicInspectionDoc licInspectionDoc;

    public LicInspectionCommit(LicInspectionDoc licInspectionDoc) {
        this.licInspectionDoc = licInspectionDoc;
    }

    public LicInspectionDoc getLicInspectionDoc() {
        return licInspectionDoc;
    }
}
