/*
 * Carries a LicProSupDoc and a Long project id as an enode command; the id is stored by the base
 * Command and the document in this class.
 */
package com.valdanix.xihu.epms.commands;

import com.qianzhui.enode.commanding.Command;
import com.valdanix.xihu.epms.domain.model.LicProSupDoc;

public class DistributeLicProSupDocCommand extends Command<Long> {

    private LicProSupDoc licProSupDoc;

    public LicProSupDoc getLicProSupDoc() {
        return licProSupDoc;
    }

    public void setLicProSupDoc(LicProSupDoc licProSupDoc) {
        this.licProSupDoc = licProSupDoc;
    }

    /**
     * Nothing is checked here, so a null document passes through unchanged.
     */
    public DistributeLicProSupDocCommand(Long projectId, LicProSupDoc licProSupDoc) {
        super(projectId);
        this.licProSupDoc = licProSupDoc;
    }
}
