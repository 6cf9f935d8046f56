/*
 * Wraps a LicProSupConfirmDoc with a Long project id as an enode command, passing the id to the
 * base Command and keeping the document for the getter.
 */
package com.valdanix.xihu.epms.commands;

import com.qianzhui.enode.commanding.Command;
import com.valdanix.xihu.epms.domain.model.LicProSupConfirmDoc;

public class SaveLicProSupComDocCommand extends Command<Long> {
    private LicProSupConfirmDoc licProSupConfirmDoc;

    public LicProSupConfirmDoc getLicProSupConfirmDoc() {
        return licProSupConfirmDoc;
    }

    public void setLicProSupConfirmDoc(LicProSupConfirmDoc licProSupConfirmDoc) {
        this.licProSupConfirmDoc = licProSupConfirmDoc;
    }

    /**
     * projectId is what the base Command stores as its id; the document is taken without any null
     * check, and the setter can replace it later.
     */
    public SaveLicProSupComDocCommand(Long projectId, LicProSupConfirmDoc licProSupConfirmDoc) {
        super(projectId);
        this.licProSupConfirmDoc = licProSupConfirmDoc;
    }
}
