package com.qianzhui.enode.commanding;

/** Stand-in for ENode's CommandReturnType: reply once the handler ran, or once its events were handled. */
public enum CommandReturnType {
    CommandExecuted, EventHandled
}
