/*
 * Indexes command handlers by the exact command class and message handlers by their handleAsync
 * parameter type. It then runs each command to a reply whose outer status is always Success, with
 * the outcome in the inner CommandResult. That outcome is Failed when the handler throws,
 * NothingChanged when no events were applied, and otherwise Success. Under EventHandled it is
 * instead the first handler error once dispatch ends.
 */
package com.qianzhui.enode.rocketmq.command;

import com.qianzhui.enode.commanding.CommandResult;
import com.qianzhui.enode.commanding.CommandReturnType;
import com.qianzhui.enode.commanding.CommandStatus;
import com.qianzhui.enode.commanding.ICommand;
import com.qianzhui.enode.commanding.ICommandContext;
import com.qianzhui.enode.commanding.ICommandHandler;
import com.qianzhui.enode.commanding.ICommandService;
import com.qianzhui.enode.common.io.AsyncTaskResult;
import com.qianzhui.enode.common.io.AsyncTaskStatus;
import com.qianzhui.enode.domain.AggregateRoot;
import com.qianzhui.enode.eventing.DomainEvent;
import com.qianzhui.enode.infrastructure.IMessageHandler;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Stand-in for ENode's RocketMQ command service, in process (no broker): commands run one after another on a command
 * thread through their {@code handle(ICommandContext, XCommand)} method; the events the aggregates applied are stored
 * in memory per aggregate (an aggregate is rebuilt from them when a command loads it) and then handed, in order, on an
 * event thread to every {@code handleAsync(XEvent)} method of the message handlers.
 */
public class CommandService implements ICommandService {
    private static final Log log = LogFactory.getLog(CommandService.class);

    private final Map<Class<?>, Object[]> commandHandlers = new HashMap<>();
    private final List<Object[]> eventHandlers = new ArrayList<>();
    private final Map<String, List<DomainEvent<?>>> eventStore = new ConcurrentHashMap<>();
    private final ExecutorService commandThread = Executors.newSingleThreadExecutor(daemon("enode-command"));
    private final ExecutorService eventThread = Executors.newSingleThreadExecutor(daemon("enode-event"));

    public CommandService(Collection<Object> components) {
        for (Object component : components) {
            for (Method method : component.getClass().getMethods()) {
                Class<?>[] types = method.getParameterTypes();
                if (component instanceof ICommandHandler && method.getName().equals("handle") && types.length == 2
                        && types[0] == ICommandContext.class) {
                    commandHandlers.put(types[1], new Object[]{component, method});
                } else if (component instanceof IMessageHandler && method.getName().equals("handleAsync") && types.length == 1) {
                    eventHandlers.add(new Object[]{component, method});
                }
            }
        }
    }

    @Override
    public CompletableFuture<AsyncTaskResult<CommandResult>> executeAsync(ICommand command, CommandReturnType commandReturnType) {
        CompletableFuture<AsyncTaskResult<CommandResult>> reply = new CompletableFuture<>();
        commandThread.execute(() -> {
            List<DomainEvent<?>> events;
            try {
                events = process(command);
            } catch (Throwable e) {
                log.warn("Command " + command.getClass().getSimpleName() + " failed: " + e);
                reply.complete(result(CommandStatus.Failed, e.getMessage() != null ? e.getMessage() : e.toString()));
                return;
            }
            if (events.isEmpty()) {
                reply.complete(result(CommandStatus.NothingChanged, null));
                return;
            }
            try {
                CompletableFuture<String> handled = CompletableFuture.supplyAsync(() -> dispatch(events), eventThread);
                if (commandReturnType == CommandReturnType.EventHandled) {
                    handled.whenComplete((error, e) -> reply.complete(e != null ? result(CommandStatus.Failed, e.toString())
                            : result(error == null ? CommandStatus.Success : CommandStatus.Failed, error)));
                } else {
                    reply.complete(result(CommandStatus.Success, null));
                }
            } catch (Throwable e) {
                reply.complete(result(CommandStatus.Failed, e.toString()));
            }
        });
        return reply;
    }

    @Override
    public CompletableFuture<AsyncTaskResult> sendAsync(ICommand command) {
        // The command's own reply is not returned, so the Success here only means the command was
        // queued.
        executeAsync(command, CommandReturnType.CommandExecuted);
        return CompletableFuture.completedFuture(AsyncTaskResult.Success);
    }

    private List<DomainEvent<?>> process(ICommand command) throws Throwable {
        Object[] handler = commandHandlers.get(command.getClass());
        if (handler == null) {
            throw new IllegalStateException("No command handler for " + command.getClass().getName());
        }
        Context context = new Context();
        try {
            ((Method) handler[1]).invoke(handler[0], context, command);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        List<DomainEvent<?>> events = new ArrayList<>();
        for (Map.Entry<String, AggregateRoot<?>> entry : context.aggregates.entrySet()) {
            // A newly added aggregate whose key already has stored events fails the whole command;
            // this loop ends before any event is stored, so nothing is stored in that case.
            if (context.added.contains(entry.getKey()) && eventStore.containsKey(entry.getKey())) {
                throw new IllegalStateException("Aggregate " + entry.getKey() + " already exists");
            }
            events.addAll(entry.getValue().getChanges());
        }
        for (Map.Entry<String, AggregateRoot<?>> entry : context.aggregates.entrySet()) {
            eventStore.computeIfAbsent(entry.getKey(), k -> new ArrayList<>()).addAll(entry.getValue().getChanges());
            entry.getValue().acceptChanges();
        }
        return events;
    }

    /** Hands each event to its message handlers; returns the first error, or null. */
    private String dispatch(List<DomainEvent<?>> events) {
        String error = null;
        for (DomainEvent<?> event : events) {
            for (Object[] handler : eventHandlers) {
                Method method = (Method) handler[1];
                if (!method.getParameterTypes()[0].isInstance(event)) {
                    continue;
                }
                String message;
                try {
                    AsyncTaskResult result = ((CompletableFuture<AsyncTaskResult>) method.invoke(handler[0], event)).join();
                    message = result.getStatus() == AsyncTaskStatus.Success ? null : result.getErrorMessage();
                } catch (Exception e) {
                    message = (e instanceof InvocationTargetException ? e.getCause() : e).toString();
                }
                if (message != null) {
                    log.error("Handling " + event.getClass().getSimpleName() + " in " + handler[0].getClass().getSimpleName() + " failed: " + message);
                    error = error == null ? message : error;
                }
            }
        }
        return error;
    }

    private static AsyncTaskResult<CommandResult> result(CommandStatus status, String message) {
        return new AsyncTaskResult<>(AsyncTaskStatus.Success, null, new CommandResult(status, message));
    }

    private static java.util.concurrent.ThreadFactory daemon(String name) {
        return runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        };
    }

    private class Context implements ICommandContext {
        private final Map<String, AggregateRoot<?>> aggregates = new LinkedHashMap<>();
        private final List<String> added = new ArrayList<>();

        @Override
        public void add(AggregateRoot<?> aggregateRoot) {
            // Keys join the concrete class name and the id, for example com.x.Order#42, so get
            // finds an added aggregate only through that same class.
            String key = aggregateRoot.getClass().getName() + "#" + aggregateRoot.id();
            aggregates.put(key, aggregateRoot);
            added.add(key);
        }

        @Override
        public <T extends AggregateRoot<?>> T get(Class<T> aggregateRootType, Object id) {
            String key = aggregateRootType.getName() + "#" + id;
            if (!aggregates.containsKey(key)) {
                List<DomainEvent<?>> events = eventStore.get(key);
                if (events == null) {
                    throw new IllegalStateException(aggregateRootType.getSimpleName() + " " + id + " not found");
                }
                try {
                    Constructor<T> constructor = aggregateRootType.getDeclaredConstructor();
                    constructor.setAccessible(true);
                    AggregateRoot aggregateRoot = constructor.newInstance();
                    aggregateRoot.replayEvents(events);
                    aggregates.put(key, aggregateRoot);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
            return aggregateRootType.cast(aggregates.get(key));
        }
    }
}
