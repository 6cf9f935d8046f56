/*
 * EventController's commandCenterDistribute endpoint stamps a fresh snowflake situation id on the
 * info, then builds this command with the info's eventId as aggregate id.
 */
package com.valdanix.xihu.ed.commands;

import com.qianzhui.enode.commanding.Command;
import com.valdanix.xihu.ed.domain.model.CommandCenterDisEventInfo;

/**
 * Carries one CommandCenterDisEventInfo for the EventDomain whose Long id is passed to super.
 */
public class CommandCenterDisEventCommand extends Command<Long> {
    private CommandCenterDisEventInfo commandCenterDisEventInfo;

    /**
     * The info is stored by reference, so changes made to it after construction show through the
     * getter.
     */
    public CommandCenterDisEventCommand(Long aggregateId, CommandCenterDisEventInfo commandCenterDisEventInfo) {
        super(aggregateId);
        this.commandCenterDisEventInfo = commandCenterDisEventInfo;
    }

    public CommandCenterDisEventInfo getCommandCenterDisEventInfo() {
        return commandCenterDisEventInfo;
    }
}
