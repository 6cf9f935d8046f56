/*
 * EventController's commandCenterClose endpoint builds this command with the request's own eventId
 * as aggregate id, so the command and the info it carries name the same event.
 */
package com.valdanix.xihu.ed.commands;

import com.qianzhui.enode.commanding.Command;
import com.valdanix.xihu.ed.domain.model.CommandCenterCloseEventInfo;

/**
 * Carries one CommandCenterCloseEventInfo for the EventDomain whose Long id is passed to super.
 */
public class CommandCenterCloseEventCommand extends Command<Long> {
    private CommandCenterCloseEventInfo commandCenterCloseEventInfo;

    /**
     * The info is stored by reference, so changes made to it after construction show through the
     * getter.
     */
    public CommandCenterCloseEventCommand(Long aggregateId, CommandCenterCloseEventInfo commandCenterCloseEventInfo) {
        super(aggregateId);
        this.commandCenterCloseEventInfo = commandCenterCloseEventInfo;
    }

    public CommandCenterCloseEventInfo getCommandCenterCloseEventInfo() {
        return commandCenterCloseEventInfo;
    }
}
