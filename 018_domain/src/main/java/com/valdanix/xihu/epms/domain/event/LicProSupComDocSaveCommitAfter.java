/*
 * Domain event that carries a confirmation document saved after submission; its shape matches the
 * before-submission variant, so only the event type tells the two apart.
 */
package com.valdanix.xihu.epms.domain.event;

import com.qianzhui.enode.eventing.DomainEvent;
import com.valdanix.xihu.epms.domain.model.LicProSupConfirmDoc;

/**
 * 监管确认单已保存（提交后）
 */
public class LicProSupComDocSaveCommitAfter extends DomainEvent<Long> {

    private LicProSupConfirmDoc licProSupConfirmDoc;

    public LicProSupComDocSaveCommitAfter(LicProSupConfirmDoc licProSupConfirmDoc) {
        this.licProSupConfirmDoc = licProSupConfirmDoc;
    }

    public LicProSupConfirmDoc getLicProSupConfirmDoc() {
        return licProSupConfirmDoc;
    }
}
