package com.qianzhui.enode.commanding;

/** Stand-in for ENode's CommandResult: status of a command and, on failure, the error message. */
public class CommandResult {
    private final CommandStatus status;
    private final String result;

    public CommandResult(CommandStatus status, String result) {
        this.status = status;
        this.result = result;
    }

    public CommandStatus getStatus() {
        return status;
    }

    public String getResult() {
        return result;
    }
}
