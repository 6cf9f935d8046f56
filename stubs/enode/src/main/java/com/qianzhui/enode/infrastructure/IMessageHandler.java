package com.qianzhui.enode.infrastructure;

/**
 * Stand-in for ENode's IMessageHandler: marker; the bus calls each {@code handleAsync(XEvent)} method of an
 * implementing class (returning CompletableFuture&lt;AsyncTaskResult&gt;) for every applied event of type XEvent.
 */
public interface IMessageHandler {
}
