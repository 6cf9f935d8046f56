/*
 * Turns each event-workflow command into a call on an EventDomain aggregate, with one handle
 * overload per command class. A creation command builds a new aggregate and hands it to the
 * command context. Every other command loads an existing aggregate from the context by the id the
 * command carries, then forwards the command's info object to one matching domain method. The
 * handler keeps no state of its own, so data moves from the command to the context to the
 * aggregate. Non-creation commands rely on an aggregate already added under the same id, such as
 * by the creation overload.
 */
package com.valdanix.xihu.ed.commandhandler;

import com.qianzhui.enode.commanding.ICommandContext;
import com.qianzhui.enode.commanding.ICommandHandler;
import com.valdanix.xihu.ed.commands.CommandCenterCloseEventCommand;
import com.valdanix.xihu.ed.commands.CommandCenterConfirmEventCommand;
import com.valdanix.xihu.ed.commands.CommandCenterDisEventCommand;
import com.valdanix.xihu.ed.commands.CommandCenterFinishEventCommand;
import com.valdanix.xihu.ed.commands.CreateEventCommand;
import com.valdanix.xihu.ed.commands.CreatorConfirmEventCommand;
import com.valdanix.xihu.ed.commands.CreatorReturnEventCommand;
import com.valdanix.xihu.ed.commands.CuringOrgHandleCommand;
import com.valdanix.xihu.ed.commands.CuringOrgReplyCommand;
import com.valdanix.xihu.ed.commands.DepartmentConfirmCommand;
import com.valdanix.xihu.ed.commands.DepartmentDisEventCommand;
import com.valdanix.xihu.ed.commands.DepartmentFinishEventCommand;
import com.valdanix.xihu.ed.commands.DepartmentHandleCommand;
import com.valdanix.xihu.ed.commands.DepartmentReturnCommand;
import com.valdanix.xihu.ed.domain.EventDomain;

/**
 * Has no fields; the type of each overload's second parameter ties that overload to one command
 * class.
 */
public class EventCommandHandler implements ICommandHandler {

    /**
     * This is the only overload that constructs an aggregate rather than fetching one, and its
     * aggregateRootId becomes the key that later commands for this event must carry.
     */
    public void handle(ICommandContext context, CreateEventCommand command) {
        EventDomain eventDomain = new EventDomain(command.aggregateRootId, command.getEventAddInfo());
        // Without this call the new aggregate is handed nowhere and is lost when the method
        // returns.
        context.add(eventDomain);
    }

    public void handle(ICommandContext context, CommandCenterDisEventCommand command) {
        // Every non-creation handler follows this pattern: the context looks the aggregate up by
        // type and id. The handler adds no checks of its
        // own, so the state change and its rules live in the EventDomain method called next.
        EventDomain eventDomain = context.get(EventDomain.class, command.aggregateRootId);
        eventDomain.commandCenterDistribute(command.getCommandCenterDisEventInfo());
    }

    /**
     * Department-level distribution mirrors the command-center one above; the two differ only in
     * which info getter and domain method they use.
     */
    public void handle(ICommandContext context, DepartmentDisEventCommand command) {
        EventDomain eventDomain = context.get(EventDomain.class, command.aggregateRootId);
        eventDomain.departmentDistribute(command.getDepartmentDisEventInfo());
    }

    public void handle(ICommandContext context, DepartmentHandleCommand command) {
        EventDomain eventDomain = context.get(EventDomain.class, command.aggregateRootId);
        eventDomain.departmentHandle(command.getDepartmentHandleEventInfo());
    }

    /**
     * Return and confirm for a department go to distinct domain methods, and this handler does not
     * check any order between these steps.
     */
    public void handle(ICommandContext context, DepartmentReturnCommand command) {
        EventDomain eventDomain = context.get(EventDomain.class, command.aggregateRootId);
        eventDomain.departmentReturn(command.getDepartmentReturnEventInfo());
    }

    public void handle(ICommandContext context, DepartmentConfirmCommand command) {
        EventDomain eventDomain = context.get(EventDomain.class, command.aggregateRootId);
        eventDomain.departmentConfirm(command.getDepartmentConfirmEventInfo());
    }

    public void handle(ICommandContext context, CuringOrgHandleCommand command) {
        EventDomain eventDomain = context.get(EventDomain.class, command.aggregateRootId);
        eventDomain.curingOrgHandle(command.getCuringOrgHandleEventInfo());
    }

    public void handle(ICommandContext context, CuringOrgReplyCommand command) {
        EventDomain eventDomain = context.get(EventDomain.class, command.aggregateRootId);
        eventDomain.curingOrgReply(command.getCuringOrgReplyEventInfo());
    }

    /**
     * Closing and finishing are separate commands that reach separate domain methods, so any
     * difference between them lies in EventDomain.
     */
    public void handle(ICommandContext context, CommandCenterCloseEventCommand command) {
        EventDomain eventDomain = context.get(EventDomain.class, command.aggregateRootId);
        eventDomain.commandCenterClose(command.getCommandCenterCloseEventInfo());
    }

    public void handle(ICommandContext context, CommandCenterFinishEventCommand command) {
        EventDomain eventDomain = context.get(EventDomain.class, command.aggregateRootId);
        eventDomain.commandCenterFinish(command.getCommandCenterFinishEventInfo());
    }

    public void handle(ICommandContext context, DepartmentFinishEventCommand command) {
        EventDomain eventDomain = context.get(EventDomain.class, command.aggregateRootId);
        eventDomain.departmentFinish(command.getDepartmentFinishEventInfo());
    }

    public void handle(ICommandContext context, CommandCenterConfirmEventCommand command) {
        EventDomain eventDomain = context.get(EventDomain.class, command.aggregateRootId);
        eventDomain.commandCenterConfirm(command.getCommandCenterConfirmEventInfo());
    }

    /**
     * The creator's confirm and return, here and in the next overload, reach the aggregate the
     * same way as the other roles' commands; the creator role shows only in which domain method is
     * called.
     */
    public void handle(ICommandContext context, CreatorConfirmEventCommand command) {
        EventDomain eventDomain = context.get(EventDomain.class, command.aggregateRootId);
        eventDomain.creatorConfirm(command.getCreatorConfirmEventInfo());
    }

    public void handle(ICommandContext context, CreatorReturnEventCommand command) {
        EventDomain eventDomain = context.get(EventDomain.class, command.aggregateRootId);
        eventDomain.creatorReturn(command.getCreatorReturnEventInfo());
    }

}
