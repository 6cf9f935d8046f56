package com.qianzhui.enode.commanding;

/**
 * Stand-in for ENode's ICommandHandler: marker; the bus calls each {@code handle(ICommandContext, XCommand)} method
 * of an implementing class for commands of type XCommand.
 */
public interface ICommandHandler {
}
