package com.qianzhui.enode.commanding;

/** Stand-in for ENode's CommandStatus. */
public enum CommandStatus {
    Success, NothingChanged, Failed
}
