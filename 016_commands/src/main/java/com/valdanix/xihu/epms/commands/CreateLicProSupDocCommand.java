/*
 * Wraps a LicProSupDoc and a Long project id as an enode command, passing the id up to the base
 * Command and keeping the document in a mutable field.
 */
package com.valdanix.xihu.epms.commands;

import com.qianzhui.enode.commanding.Command;
import com.valdanix.xihu.epms.domain.model.LicProSupDoc;

public class CreateLicProSupDocCommand extends Command<Long> {

    private LicProSupDoc licProSupDoc;

    public LicProSupDoc getLicProSupDoc() {
        return licProSupDoc;
    }

    public void setLicProSupDoc(LicProSupDoc licProSupDoc) {
        this.licProSupDoc = licProSupDoc;
    }

    /**
     * No argument is validated, so a null document is stored as given.
     */
    public CreateLicProSupDocCommand(Long projectId, LicProSupDoc licProSupDoc) {
        super(projectId);
        this.licProSupDoc = licProSupDoc;
    }
}
