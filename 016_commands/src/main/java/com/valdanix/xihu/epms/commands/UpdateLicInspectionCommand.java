/*
 * Bundles a Long id and a LicInspectionDoc into an enode command; the base Command keeps the id,
 * and this class keeps the document for retrieval.
 */
package com.valdanix.xihu.epms.commands;

import com.qianzhui.enode.commanding.Command;
import com.valdanix.xihu.epms.domain.model.LicInspectionDoc;

public class UpdateLicInspectionCommand extends Command<Long> {
    private LicInspectionDoc licInspectionDoc;

    /**
     * The document is stored by reference without a check, so a null value is kept as is.
     */
    public UpdateLicInspectionCommand(Long aggregateId,LicInspectionDoc licInspectionDoc) {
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
