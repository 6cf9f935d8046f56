/*
 * Domain event that carries a confirmation document saved before submission; handlers can tell it
 * from the after-submission save only by event type, because the payloads are the same.
 */
package com.valdanix.xihu.epms.domain.event;

import com.qianzhui.enode.eventing.DomainEvent;
import com.valdanix.xihu.epms.domain.model.LicProSupConfirmDoc;

/**
 * 监管确认单已保存（提交前）
 */
public class LicProSupComDocSaveCommitBefore extends DomainEvent<Long> {

    private LicProSupConfirmDoc licProSupConfirmDoc;

    public LicProSupComDocSaveCommitBefore(LicProSupConfirmDoc licProSupConfirmDoc) {
        this.licProSupConfirmDoc = licProSupConfirmDoc;
    }

    public LicProSupConfirmDoc getLicProSupConfirmDoc() {
        return licProSupConfirmDoc;
    }
}
