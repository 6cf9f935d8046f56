/*
 * Carries a LicProSupDoc and a Long project id as an enode command, handing the id to the base
 * Command and holding the document in a mutable field.
 */
package com.valdanix.xihu.epms.commands;

import com.qianzhui.enode.commanding.Command;
import com.valdanix.xihu.epms.domain.model.LicProSupDoc;

public class UpdateLicProSupDocCommand extends Command<Long> {
    private LicProSupDoc licProSupDoc;

    /**
     * No argument is validated, so a null document is stored as given.
     */
    public UpdateLicProSupDocCommand(Long projectId, LicProSupDoc licProSupDoc) {
        super(projectId);
        this.licProSupDoc = licProSupDoc;
    }

    public LicProSupDoc getLicProSupDoc() {
        return licProSupDoc;
    }

    public void setLicProSupDoc(LicProSupDoc licProSupDoc) {
        this.licProSupDoc = licProSupDoc;
    }
}
