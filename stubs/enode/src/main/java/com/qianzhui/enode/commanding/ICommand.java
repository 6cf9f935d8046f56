package com.qianzhui.enode.commanding;

/** Stand-in for ENode's ICommand (no registry serves ENode): a command with its own id and the target aggregate's id. */
public interface ICommand {
    String id();

    String getAggregateRootId();
}
