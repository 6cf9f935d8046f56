/*
 * Carries a LicProSupConfirmDoc with a Long project id as an enode command; the id is handed to
 * the base Command, and the document is kept in a field that can be replaced.
 */
package com.valdanix.xihu.epms.commands;

import com.qianzhui.enode.commanding.Command;
import com.valdanix.xihu.epms.domain.model.LicProSupConfirmDoc;

public class CommitLicProSupComDocCommand extends Command<Long> {

    private LicProSupConfirmDoc licProSupConfirmDoc;

    public LicProSupConfirmDoc getLicProSupConfirmDoc() {
        return licProSupConfirmDoc;
    }

    public void setLicProSupConfirmDoc(LicProSupConfirmDoc licProSupConfirmDoc) {
        this.licProSupConfirmDoc = licProSupConfirmDoc;
    }

    /**
     * projectId becomes the id held by the base Command; the document is stored without any null
     * check, and the setter can swap it out afterwards.
     */
    public CommitLicProSupComDocCommand(Long projectId, LicProSupConfirmDoc licProSupConfirmDoc) {
        super(projectId);
        this.licProSupConfirmDoc = licProSupConfirmDoc;
    }
}
