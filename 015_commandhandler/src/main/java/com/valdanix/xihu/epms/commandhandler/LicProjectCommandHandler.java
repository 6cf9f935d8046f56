/*
 * Handles the project-level commands. Creation builds a new LicProject from the command's project
 * info and adds it to the context. Every other handler loads the existing project by the command's
 * aggregate root id and makes one domain call on it. Supervision documents and confirmation
 * documents are changed through the project aggregate rather than loaded on their own, so they
 * share its state.
 */
package com.valdanix.xihu.epms.commandhandler;

import com.qianzhui.enode.commanding.ICommandContext;
import com.qianzhui.enode.commanding.ICommandHandler;
import com.valdanix.xihu.epms.commands.CommitLicProSupComDocCommand;
import com.valdanix.xihu.epms.commands.CreateLicProSupDocCommand;
import com.valdanix.xihu.epms.commands.CreateLicProjectCommand;
import com.valdanix.xihu.epms.commands.DeleteLicProjectCommand;
import com.valdanix.xihu.epms.commands.DistributeLicProSupDocCommand;
import com.valdanix.xihu.epms.commands.FinishLicProjectCommand;
import com.valdanix.xihu.epms.commands.SaveLicProSupComDocCommand;
import com.valdanix.xihu.epms.commands.UpdateLicProSupDocCommand;
import com.valdanix.xihu.epms.commands.UpdateLicProjectCommand;
import com.valdanix.xihu.epms.commands.UpdateLicProjectInpectionStatusCommand;
import com.valdanix.xihu.epms.commands.UpdateLicProjectInspectionCommad;
import com.valdanix.xihu.epms.domain.LicProject;

public class LicProjectCommandHandler implements ICommandHandler {

    public void handle(ICommandContext context, CreateLicProjectCommand command) {
        // The new aggregate takes its id from the command's aggregateRootId; building it alone
        // does not register it, which is why the next line adds it.
        LicProject licProject = new LicProject(command.aggregateRootId, command.getProjectInfo());
        context.add(licProject);
    }

    public void handle(ICommandContext context, UpdateLicProjectCommand command) {
        final LicProject licProject = context.get(LicProject.class, command.aggregateRootId);
        licProject.update(command.getProjectInfo());
    }

    public void handle(ICommandContext context, DeleteLicProjectCommand command) {
        final LicProject licProject = context.get(LicProject.class, command.aggregateRootId);
        // The command's user id is forwarded, so the domain method knows who requested the
        // deletion.
        licProject.delete(command.getUserId());
    }

    public void handle(ICommandContext context, UpdateLicProjectInpectionStatusCommand command) {
        final LicProject licProject = context.get(LicProject.class, command.aggregateRootId);
        // Only the checklist status value from the command reaches the aggregate.
        licProject.updateInspctionStatus(command.getChecklistStatusEnum());
    }

    public void handle(ICommandContext context, FinishLicProjectCommand command) {
        final LicProject licProject = context.get(LicProject.class, command.aggregateRootId);
        // The aggregate root id is passed explicitly to finish, even though the project was just
        // loaded by that same id, together with the acting user's id.
        licProject.finish(command.aggregateRootId, command.getUserId());
    }

    public void handle(ICommandContext context, UpdateLicProjectInspectionCommad command) {
        final LicProject licProject = context.get(LicProject.class, command.aggregateRootId);
        // Only the inspection time from the command is handed to the aggregate.
        licProject.updateInspection(command.getInspectionTime());
    }

    public void handle(ICommandContext context, CreateLicProSupDocCommand command) {
        final LicProject licProject = context.get(LicProject.class, command.aggregateRootId);
        // Create, update and distribute all carry the same supervision document payload and differ
        // only in which domain method receives it.
        licProject.createSupervisionDocuments(command.getLicProSupDoc());
    }

    public void handle(ICommandContext context, UpdateLicProSupDocCommand command) {
        final LicProject licProject = context.get(LicProject.class, command.aggregateRootId);
        licProject.updateSupervisionDocuments(command.getLicProSupDoc());
    }

    public void handle(ICommandContext context, DistributeLicProSupDocCommand command) {
        final LicProject licProject = context.get(LicProject.class, command.aggregateRootId);
        // Distribution reuses the supervision document type that creation and update use.
        licProject.distributeSupervisionDocuments(command.getLicProSupDoc());
    }

    public void handle(ICommandContext context, SaveLicProSupComDocCommand command) {
        final LicProject licProject = context.get(LicProject.class, command.aggregateRootId);
        // Save and commit take the same confirmation document payload; which domain method is
        // called is the only thing that tells them apart here.
        licProject.saveSupervisionComfirmDocument(command.getLicProSupConfirmDoc());
    }

    public void handle(ICommandContext context, CommitLicProSupComDocCommand command) {
        final LicProject licProject = context.get(LicProject.class, command.aggregateRootId);
        licProject.commitSupervisionComfirmDocument(command.getLicProSupConfirmDoc());
    }
}
