/*
 * Pairs a Long project id with a LicProjectInfo as an enode command, and the id is handed to the
 * base Command.
 */
package com.valdanix.xihu.epms.commands;

import com.qianzhui.enode.commanding.Command;
import com.valdanix.xihu.epms.domain.model.LicProjectInfo;

public class CreateLicProjectCommand extends Command<Long> {
    private LicProjectInfo projectInfo;

    /**
     * There is no setter, so the info passed here is what getProjectInfo returns.
     */
    public CreateLicProjectCommand(Long projectId, LicProjectInfo projectInfo) {
        super(projectId);
        this.projectInfo = projectInfo;
    }

    public LicProjectInfo getProjectInfo() {
        return projectInfo;
    }
}
