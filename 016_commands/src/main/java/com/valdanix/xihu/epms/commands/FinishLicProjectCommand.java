package com.valdanix.xihu.epms.commands;

import com.qianzhui.enode.commanding.Command;

/**
 * Finishes (closes) the project whose id is passed to super; userId is the closing user.
 */
public class FinishLicProjectCommand extends Command<Long> {
    private Long userId;

    public FinishLicProjectCommand(Long projectId, Long userId) {
        super(projectId);
        this.userId = userId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
