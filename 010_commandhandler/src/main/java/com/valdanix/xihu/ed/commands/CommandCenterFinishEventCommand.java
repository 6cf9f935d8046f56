/*
 * EventController's commandCenterFinish endpoint builds this command with the request's own
 * eventId as aggregate id, so the command and the info it carries name the same event.
 */
package com.valdanix.xihu.ed.commands;

import com.qianzhui.enode.commanding.Command;
import com.valdanix.xihu.ed.domain.model.CommandCenterFinishEventInfo;

/**
 * Carries one CommandCenterFinishEventInfo for the EventDomain whose Long id is passed to super.
 */
public class CommandCenterFinishEventCommand extends Command<Long> {
    private CommandCenterFinishEventInfo commandCenterFinishEventInfo;

    /**
     * The info is stored by reference, so changes made to it after construction show through the
     * getter.
     */
    public CommandCenterFinishEventCommand(Long aggregateId, CommandCenterFinishEventInfo commandCenterFinishEventInfo) {
        super(aggregateId);
        this.commandCenterFinishEventInfo = commandCenterFinishEventInfo;
    }

    public CommandCenterFinishEventInfo getCommandCenterFinishEventInfo() {
        return commandCenterFinishEventInfo;
    }
}
