/*
 * Bundles a Long id and a LicInspectionDoc into one enode command; the id goes to the base
 * Command, and the document stays in a field that a handler reads back through the getter.
 */
package com.valdanix.xihu.epms.commands;

import com.qianzhui.enode.commanding.Command;
import com.valdanix.xihu.epms.domain.model.LicInspectionDoc;

public class CommitLicInspectionCommand extends Command<Long> {
    private LicInspectionDoc licInspectionDoc;

    /**
     * Neither argument is checked, so a null document is stored as given.
     */
    public CommitLicInspectionCommand(Long aggregateId,LicInspectionDoc licInspectionDoc) {
        super(aggregateId);
        this.licInspectionDoc = licInspectionDoc;
    }

    public LicInspectionDoc getLicInspectionDoc() {
        return licInspectionDoc;
    }

    public void setLicInspectionDoc(LicInspectionDoc licInspectionDoc) {
        this.licInspectionDoc = licInspectionDoc;
    }
}
