/*
 * Domain event that carries the modified inspection document, set by the constructor and read only
 * through its getter.
 */
package com.valdanix.xihu.epms.domain.event;

import com.qianzhui.enode.eventing.DomainEvent;
import com.valdanix.xihu.epms.domain.model.LicInspectionDoc;

/**
 * 检查单已修改
 */
public class LicInspectionUpdated extends DomainEvent<Long> {

    private LicInspectionDoc licInspectionDoc;

    public LicInspectionUpdated(LicInspectionDoc licInspectionDoc) {
        this.licInspectionDoc = licInspectionDoc;
    }

    public LicInspectionDoc getLicInspectionDoc() {
        return licInspectionDoc;
    }
}
