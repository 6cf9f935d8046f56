/*
 * Domain event that carries the supervision order document at distribution, set by the constructor
 * and with no setter.
 */
package com.valdanix.xihu.epms.domain.event;

import com.qianzhui.enode.eventing.DomainEvent;
import com.valdanix.xihu.epms.domain.model.LicProSupDoc;

/**
 * 监管单已下发
 */
public class LicProSupDocDistribute extends DomainEvent<Long> {

    private LicProSupDoc licProSupDoc;

    public LicProSupDocDistribute(LicProSupDoc licProSupDoc) {
        this.licProSupDoc = licProSupDoc;
    }

    public LicProSupDoc getLicProSupDoc() {
        return licProSupDoc;
    }
}
