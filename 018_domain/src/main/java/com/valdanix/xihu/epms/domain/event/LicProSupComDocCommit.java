/*
 * Domain event that carries the supervision confirmation document at submission; the document is
 * set only by the constructor and read through its getter.
 */
package com.valdanix.xihu.epms.domain.event;

import com.qianzhui.enode.eventing.DomainEvent;
import com.valdanix.xihu.epms.domain.model.LicProSupConfirmDoc;

/**
 * 监管确认单已提交
 */
public class LicProSupComDocCommit extends DomainEvent<Long> {

    private LicProSupConfirmDoc licProSupConfirmDoc;

    public LicProSupComDocCommit(LicProSupConfirmDoc licProSupConfirmDoc) {
        this.licProSupConfirmDoc = licProSupConfirmDoc;
    }

    public LicProSupConfirmDoc getLicProSupConfirmDoc() {
        return licProSupConfirmDoc;
    }
}
