package com.qianzhui.enode.commanding;

/** Stand-in for ENode's ICommandRoutingKeyProvider: the key that orders commands (one queue per key). */
public interface ICommandRoutingKeyProvider {
    String getRoutingKey(ICommand command);
}
