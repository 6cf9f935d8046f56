/*
 * Routes three inspection commands to domain aggregates through the command context. Creation goes
 * through the owning project aggregate, which builds the new inspection. Update and commit load an
 * existing inspection by the command's aggregate root id and delegate to it.
 */
package com.valdanix.xihu.epms.commandhandler;

import com.qianzhui.enode.commanding.ICommandContext;
import com.qianzhui.enode.commanding.ICommandHandler;
import com.valdanix.xihu.epms.commands.CommitLicInspectionCommand;
import com.valdanix.xihu.epms.commands.CreateLicInspectionCommand;
import com.valdanix.xihu.epms.commands.UpdateLicInspectionCommand;
import com.valdanix.xihu.epms.domain.LicInspection;
import com.valdanix.xihu.epms.domain.LicProject;

public class LicInspectionCommandHandler implements ICommandHandler {

    public void handle(ICommandContext context, CreateLicInspectionCommand command) {
        // The project id is read from inside the inspection document, not from aggregateRootId, so
        // the document must carry its owning project's id.
        final LicProject licProject = context.get(LicProject.class, command.getLicInspectionDoc().getProjectId());
        // The project only builds the inspection; adding the returned aggregate to the context is
        // what registers it.
        context.add(licProject.createLicInspectionDoc(command.getLicInspectionDoc()));
    }

    public void handle(ICommandContext context, UpdateLicInspectionCommand command) {
        final LicInspection licInspection = context.get(LicInspection.class, command.aggregateRootId);
        licInspection.updateLicInspection(command.getLicInspectionDoc());
    }

    public void handle(ICommandContext context, CommitLicInspectionCommand command) {
        final LicInspection licInspection = context.get(LicInspection.class, command.aggregateRootId);
        licInspection.commitLicInspection(command.getLicInspectionDoc());
    }
}
