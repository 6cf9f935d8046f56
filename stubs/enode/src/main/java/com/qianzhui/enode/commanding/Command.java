package com.qianzhui.enode.commanding;

import java.util.UUID;

/** Stand-in for ENode's Command: base class of the commands, carrying the aggregate root id. */
public abstract class Command<TAggregateRootId> implements ICommand {
    private final String id = UUID.randomUUID().toString();
    public TAggregateRootId aggregateRootId;

    public Command(TAggregateRootId aggregateRootId) {
        this.aggregateRootId = aggregateRootId;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String getAggregateRootId() {
        return aggregateRootId == null ? null : aggregateRootId.toString();
    }
}
