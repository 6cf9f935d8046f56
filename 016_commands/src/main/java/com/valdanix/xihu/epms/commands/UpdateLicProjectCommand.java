/*
 * Pairs a Long project id with a LicProjectInfo as an enode command, and the id is passed up to
 * the base Command.
 */
package com.valdanix.xihu.epms.commands;

import com.qianzhui.enode.commanding.Command;
import com.valdanix.xihu.epms.domain.model.LicProjectInfo;

public class UpdateLicProjectCommand extends Command<Long> {
    private LicProjectInfo projectInfo;

    /**
     * With no setter present, the info given here is the only value getProjectInfo can return.
     */
    public UpdateLicProjectCommand(Long projectId, LicProjectInfo projectInfo) {
        super(projectId);
        this.projectInfo = projectInfo;
    }
    public LicProjectInfo getProjectInfo() {
        return projectInfo;
    }
}
