package com.qianzhui.enode.eventing;

import java.util.Date;

/** Stand-in for ENode's IDomainEvent: an event applied by an aggregate. */
public interface IDomainEvent<TAggregateRootId> {
    TAggregateRootId aggregateRootId();

    int version();

    Date timestamp();
}
