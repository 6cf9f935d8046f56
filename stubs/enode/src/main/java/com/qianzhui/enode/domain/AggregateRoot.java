/*
 * Numbers each applied event after the accepted version and the pending changes, so with version 3
 * and one pending change the next event gets 5. acceptChanges folds the pending changes into the
 * version, and replay takes the id and version from each event.
 */
package com.qianzhui.enode.domain;

import com.qianzhui.enode.eventing.DomainEvent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ENode's AggregateRoot: an aggregate changes its state only through applyEvent, which calls its own
 * {@code handle(XEvent)} method and keeps the event until the bus stores it; the bus rebuilds an aggregate by replaying
 * its stored events.
 */
public abstract class AggregateRoot<TAggregateRootId> {
    private TAggregateRootId id;
    private int version;
    private final List<DomainEvent<TAggregateRootId>> changes = new ArrayList<>();

    protected AggregateRoot() {
    }

    protected AggregateRoot(TAggregateRootId id) {
        this.id = id;
    }

    public TAggregateRootId id() {
        return id;
    }

    protected void applyEvent(DomainEvent<TAggregateRootId> domainEvent) {
        domainEvent.setAggregateRootId(id);
        domainEvent.setVersion(version + changes.size() + 1);
        handleEvent(domainEvent);
        changes.add(domainEvent);
    }

    public List<DomainEvent<TAggregateRootId>> getChanges() {
        return new ArrayList<>(changes);
    }

    public void acceptChanges() {
        version += changes.size();
        changes.clear();
    }

    public void replayEvents(List<DomainEvent<TAggregateRootId>> events) {
        for (DomainEvent<TAggregateRootId> event : events) {
            id = event.aggregateRootId();
            handleEvent(event);
            version = event.version();
        }
    }

    private void handleEvent(DomainEvent<TAggregateRootId> event) {
        for (Class<?> type = getClass(); type != AggregateRoot.class; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.getName().equals("handle") && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.setAccessible(true);
                        method.invoke(this, event);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        throw new IllegalStateException("No handle method for " + event.getClass().getName() + " in " + getClass().getName());
    }
}
