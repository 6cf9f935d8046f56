/*
 * Collects named properties and typed instances, then on start scans the packages and builds each
 * matching concrete class. It fills each constructor parameter either by a @Named lookup or by
 * type through resolve, and hands every built object to one CommandService. Registration therefore
 * has to come before start. Resolve looks first at the command service, then at typed instances in
 * registration order, then at the built components.
 */
package com.qianzhui.enode;

import com.qianzhui.enode.commanding.ICommandHandler;
import com.qianzhui.enode.infrastructure.IMessageHandler;
import com.qianzhui.enode.rocketmq.AbstractTopicProvider;
import com.qianzhui.enode.rocketmq.command.CommandService;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Parameter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.inject.Inject;
import javax.inject.Named;
import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.AnnotatedBeanDefinition;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.core.type.filter.AssignableTypeFilter;
import org.springframework.util.ClassUtils;

/**
 * Stand-in for ENode's bootstrap (no registry serves ENode): scans the given packages for command handlers, message
 * handlers and topic providers, builds them through their {@code @Inject} constructor from the registered instances
 * and properties ({@code @Named}) and joins them in an in-process {@link CommandService}. No broker and no event store
 * database: events are kept in memory.
 */
public class ENode {
    private final String[] scanPackages;
    private final Map<String, Object> namedInstances = new HashMap<>();
    private final Map<Class<?>, Object> typedInstances = new LinkedHashMap<>();
    private final List<Object> components = new ArrayList<>();
    private CommandService commandService;

    private ENode(String[] scanPackages) {
        this.scanPackages = scanPackages;
    }

    public static ENode create(String... scanPackages) {
        return new ENode(scanPackages);
    }

    public ENode registerDefaultComponents() {
        return this;
    }

    /** The event store stays in memory in this stand-in; the data source is not written to. */
    public ENode useMysqlComponents(DataSource dataSource) {
        return this;
    }

    public ENode registerProperties(String resource) {
        Properties properties = new Properties();
        try (InputStream in = ClassUtils.getDefaultClassLoader().getResourceAsStream(resource)) {
            if (in == null) {
                throw new IllegalArgumentException("Properties not found: " + resource);
            }
            properties.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        properties.stringPropertyNames().forEach(key -> namedInstances.put(key, properties.getProperty(key)));
        return this;
    }

    public <T> ENode registerInstance(Class<T> type, T instance) {
        typedInstances.put(type, instance);
        return this;
    }

    public <T> ENode registerInstance(Class<T> type, T instance, String name) {
        namedInstances.put(name, instance);
        return this;
    }

    /** In process: commands and events pass through no broker, so the producer/consumer settings are not used. */
    public ENode useNativeRocketMQ(Properties producerSetting, Properties consumerSetting, int listenPort, int registerFlag) {
        return this;
    }

    public ENode start() {
        ClassPathScanningCandidateComponentProvider scanner = new ClassPathScanningCandidateComponentProvider(false) {
            @Override
            protected boolean isCandidateComponent(AnnotatedBeanDefinition definition) {
                return definition.getMetadata().isConcrete() && definition.getMetadata().isIndependent();
            }
        };
        scanner.addIncludeFilter(new AssignableTypeFilter(ICommandHandler.class));
        scanner.addIncludeFilter(new AssignableTypeFilter(IMessageHandler.class));
        scanner.addIncludeFilter(new AssignableTypeFilter(AbstractTopicProvider.class));
        for (String scanPackage : scanPackages) {
            for (BeanDefinition definition : scanner.findCandidateComponents(scanPackage)) {
                // A component whose constructor needs another scanned component gets it only if
                // that one was built earlier in this loop; otherwise resolve throws.
                components.add(build(ClassUtils.resolveClassName(definition.getBeanClassName(), ClassUtils.getDefaultClassLoader())));
            }
        }
        commandService = new CommandService(components);
        return this;
    }

    public <T> T resolve(Class<T> type) {
        if (type.isInstance(commandService)) {
            return type.cast(commandService);
        }
        for (Object instance : typedInstances.values()) {
            if (type.isInstance(instance)) {
                return type.cast(instance);
            }
        }
        return components.stream().filter(type::isInstance).map(type::cast).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Nothing registered for " + type.getName()));
    }

    private Object build(Class<?> type) {
        Constructor<?> constructor = null;
        for (Constructor<?> candidate : type.getDeclaredConstructors()) {
            if (candidate.isAnnotationPresent(Inject.class) || (constructor == null && candidate.getParameterCount() == 0)) {
                constructor = candidate;
            }
        }
        if (constructor == null) {
            throw new IllegalStateException("No @Inject or no-argument constructor in " + type.getName());
        }
        return construct(constructor);
    }

    private Object construct(Constructor<?> constructor) {
        Parameter[] parameters = constructor.getParameters();
        Object[] args = new Object[parameters.length];
        for (int i = 0; i < parameters.length; i++) {
            Named named = parameters[i].getAnnotation(Named.class);
            args[i] = named != null ? namedInstances.get(named.value()) : resolve(parameters[i].getType());
            if (args[i] == null) {
                throw new IllegalStateException("Nothing registered as \"" + named.value() + "\" for " + constructor.getDeclaringClass().getName());
            }
        }
        try {
            constructor.setAccessible(true);
            return constructor.newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build " + constructor.getDeclaringClass().getName(), e);
        }
    }
}
