package com.qianzhui.enode.commanding;

import com.qianzhui.enode.domain.AggregateRoot;

/** Stand-in for ENode's ICommandContext: gives a handler the aggregates it loads or creates. */
public interface ICommandContext {
    void add(AggregateRoot<?> aggregateRoot);

    <T extends AggregateRoot<?>> T get(Class<T> aggregateRootType, Object id);
}
