/*
 * EventController's commandCenterConfirm endpoint builds this command with the request's own
 * eventId as aggregate id, so the command and the info it carries name the same event.
 */
package com.valdanix.xihu.ed.commands;

import com.qianzhui.enode.commanding.Command;
import com.valdanix.xihu.ed.domain.model.CommandCenterConfirmEventInfo;

/**
 * Carries one CommandCenterConfirmEventInfo for the EventDomain whose Long id is passed to super.
 */
public class CommandCenterConfirmEventCommand extends Command<Long> {
    private CommandCenterConfirmEventInfo commandCenterConfirmEventInfo;

    /**
     * The info is stored by reference, not copied, so changes made to it after construction show
     * through the getter.
     */
    public CommandCenterConfirmEventCommand(Long aggregateId, CommandCenterConfirmEventInfo commandCenterConfirmEventInfo) {
        super(aggregateId);
        this.commandCenterConfirmEventInfo = commandCenterConfirmEventInfo;
    }

    public CommandCenterConfirmEventInfo getCommandCenterConfirmEventInfo() {
        return commandCenterConfirmEventInfo;
    }
}
