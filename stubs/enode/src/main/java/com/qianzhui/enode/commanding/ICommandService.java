package com.qianzhui.enode.commanding;

import com.qianzhui.enode.common.io.AsyncTaskResult;

import java.util.concurrent.CompletableFuture;

/** Stand-in for ENode's ICommandService: sends commands to their handlers. */
public interface ICommandService {
    CompletableFuture<AsyncTaskResult<CommandResult>> executeAsync(ICommand command, CommandReturnType commandReturnType);

    CompletableFuture<AsyncTaskResult> sendAsync(ICommand command);
}
