package com.valdanix.xihu.epms.commands;

import com.qianzhui.enode.commanding.Command;

/**
 * Deletes (soft) the project whose id is passed to super; userId is the deleting user.
 */
public class DeleteLicProjectCommand extends Command<Long> {
    private Long userId;

    public DeleteLicProjectCommand(Long projectId, Long userId) {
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
