package com.qianzhui.enode.eventing;

import java.util.Date;

/** Stand-in for ENode's DomainEvent: base class of the domain events; the aggregate fills id, version and time. */
public abstract class DomainEvent<TAggregateRootId> implements IDomainEvent<TAggregateRootId> {
    private TAggregateRootId aggregateRootId;
    private int version;
    private Date timestamp = new Date();

    public DomainEvent() {
    }

    @Override
    public TAggregateRootId aggregateRootId() {
        return aggregateRootId;
    }

    public void setAggregateRootId(TAggregateRootId aggregateRootId) {
        this.aggregateRootId = aggregateRootId;
    }

    @Override
    public int version() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public Date timestamp() {
        return timestamp;
    }
}
