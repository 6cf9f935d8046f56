/*
 * Domain event that carries the newly created supervision order document, set by the constructor
 * and exposed read-only.
 */
package com.valdanix.xihu.epms.domain.event;

import com.qianzhui.enode.eventing.DomainEvent;
import com.valdanix.xihu.epms.domain.model.LicProSupDoc;

/**
 * 监管单已创建
 */
public class LicProSupDocCreated extends DomainEvent<Long> {

    private LicProSupDoc licProSupDoc;

    public LicProSupDocCreated(LicProSupDoc licProSupDoc) {
        this.licProSupDoc = licProSupDoc;
    }

    public LicProSupDoc getLicProSupDoc() {
        return licProSupDoc;
    }
}
