/*
 * Bridges ENode command execution to Spring MVC asynchronous responses. Each executeAsync overload
 * creates a DeferredResult that answers with HTTP 408 and a failure Result after 20 seconds,
 * starts the command and returns it at once. The processAsyncCommand overloads fill in
 * CommandExecuted as the default return type and a default success callback. All of them end in
 * processAsync, which runs the command through the injected ICommandService and sets the result
 * when the future completes. sendAsync skips this wrapping and hands back the raw future.
 */
package com.valdanix.xihu.epms.helper;

import com.qianzhui.enode.commanding.Command;
import com.qianzhui.enode.commanding.CommandResult;
import com.qianzhui.enode.commanding.CommandReturnType;
import com.qianzhui.enode.commanding.CommandStatus;
import com.qianzhui.enode.commanding.ICommand;
import com.qianzhui.enode.commanding.ICommandService;
import com.qianzhui.enode.common.io.AsyncTaskResult;
import com.qianzhui.enode.common.io.AsyncTaskStatus;
import com.valdanix.xihu.common.api.Result;

import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.annotation.Resource;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.async.DeferredResult;

@Component
public class ENodeCommandHelper {
    @Resource
    private ICommandService commandService;

    public DeferredResult<Result> executeAsync(ICommand command) {
        return executeAsync(command, CommandReturnType.CommandExecuted);
    }

    public DeferredResult<Result> executeAsync(ICommand command, CommandReturnType commandReturnType) {
        ResponseEntity<Result> timeoutResult = ResponseEntity.status(HttpStatus.REQUEST_TIMEOUT).body(Result.fail("服务器处理超时"));
        // The timeout is 20000 ms. If no result is set by then, Spring answers with timeoutResult
        // instead.
        DeferredResult<Result> deferredResult = new DeferredResult<>(20000L, timeoutResult);
        processAsyncCommand(deferredResult, command, commandReturnType);
        return deferredResult;
    }

    public DeferredResult<Result> executeAsync(ICommand command, BiConsumer<DeferredResult<Result>, CommandResult> callback) {
        return executeAsync(command, CommandReturnType.CommandExecuted, callback);
    }

    public DeferredResult<Result> executeAsync(ICommand command, CommandReturnType commandReturnType, BiConsumer<DeferredResult<Result>, CommandResult> callback) {
        ResponseEntity<Result> timeoutResult = ResponseEntity.status(HttpStatus.REQUEST_TIMEOUT).body(Result.fail("服务器处理超时"));
        DeferredResult<Result> deferredResult = new DeferredResult<>(20000L, timeoutResult);
        // The caller's callback receives the DeferredResult and must set the result itself. If it
        // does not, the request ends with the timeout response.
        processAsyncCommand(deferredResult, command, commandReturnType, commandResult -> callback.accept(deferredResult, commandResult));
        return deferredResult;
    }

    public void processAsyncCommand(DeferredResult<Result> deferredResult, ICommand command) {
        processAsyncCommand(deferredResult, command, CommandReturnType.CommandExecuted);
    }

    public void processAsyncCommand(DeferredResult<Result> deferredResult, ICommand command, CommandReturnType commandReturnType) {
        // On success this sets an empty message, with the command's aggregate root id as the data.
        processAsyncCommand(deferredResult, command, commandReturnType, commandResult -> deferredResult.setResult(Result.success("", command.getAggregateRootId())));
    }

    public void processAsyncCommand(DeferredResult<Result> deferredResult, ICommand command, Consumer<CommandResult> callback) {
        processAsyncCommand(deferredResult, command, CommandReturnType.CommandExecuted, callback);
    }

    public void processAsyncCommand(DeferredResult<Result> deferredResult, ICommand command, CommandReturnType commandReturnType, Consumer<CommandResult> callback) {
        processAsync(deferredResult, cmdService -> cmdService.executeAsync(command, commandReturnType), callback);
    }

    public void processAsync(DeferredResult<Result> deferredResult, Function<ICommandService, CompletableFuture<AsyncTaskResult<CommandResult>>> executer, Consumer<CommandResult> callback) {
        // The lambda runs when the future completes. If the future completes exceptionally,
        // thenAccept skips the lambda and only the timeout ends the request.
        executer.apply(commandService).thenAccept(asyncTaskResult -> {
            if (asyncTaskResult.getStatus() != AsyncTaskStatus.Success) {
                deferredResult.setResult(Result.fail(asyncTaskResult.getErrorMessage()));
                return;
            }
            CommandResult commandResult = asyncTaskResult.getData();
            // When the task succeeded but the command failed, the command's result text becomes
            // the failure message. Any other command status goes to the callback.
            if (commandResult.getStatus() == CommandStatus.Failed) {
                deferredResult.setResult(Result.fail(commandResult.getResult()));
            } else {
                callback.accept(commandResult);
            }
        });
    }

    public CompletableFuture<AsyncTaskResult> sendAsync(ICommand command) {
        return commandService.sendAsync(command);
    }

    public DeferredResult<Result> executeAsync(CommandProvider commandProvider, CommandReturnType commandReturnType) {
        ResponseEntity<Result> timeoutResult = ResponseEntity.status(HttpStatus.REQUEST_TIMEOUT).body(Result.fail("服务器处理超时"));
        DeferredResult<Result> deferredResult = new DeferredResult<>(20000L, timeoutResult);
        // getCommand runs in the common ForkJoinPool, off the request thread. An exception there
        // stays in the discarded future, so the client gets the timeout response.
        CompletableFuture.runAsync(() -> processAsyncCommand(deferredResult, commandProvider.getCommand(), commandReturnType));
        return deferredResult;
    }

    /**
     * Lets callers supply the command lazily, so it is built inside the async task.
     */
    public interface CommandProvider {
        Command getCommand();
    }
}
