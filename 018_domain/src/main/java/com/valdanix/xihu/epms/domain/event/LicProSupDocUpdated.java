/*
 * Domain event that carries the modified supervision order; unlike its sibling events, its getter
 * is getSupervisionDocuments rather than getLicProSupDoc.
 */
package com.valdanix.xihu.epms.domain.event;

import com.qianzhui.enode.eventing.DomainEvent;
import com.valdanix.xihu.epms.domain.model.LicProSupDoc;

/**
 * 监管单已修改
 */
public class LicProSupDocUpdated extends DomainEvent<Long> {

    private LicProSupDoc supervisionDocuments;

    public LicProSupDocUpdated(LicProSupDoc supervisionDocuments) {
        this.supervisionDocuments = supervisionDocuments;
    }

    public LicProSupDoc getSupervisionDocuments() {
        return supervisionDocuments;
    }
}
