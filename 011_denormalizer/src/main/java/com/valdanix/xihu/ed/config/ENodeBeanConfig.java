/*
 * Builds and starts the ENode engine over the com.valdanix.xihu.ed package, using the injected
 * DataSource for its MySQL components and native RocketMQ for messaging, then exposes the engine's
 * ICommandService as a bean for EventController.
 */
package com.valdanix.xihu.ed.config;

import com.qianzhui.enode.ENode;
import com.qianzhui.enode.commanding.ICommandService;

import java.util.Properties;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;

/**
 * Starts ENode for com.valdanix.xihu.ed (EventCommandHandler, EventDenormalizer), with the service's
 * database registered as the "edDatasource" the denormalizer names.
 */
@Configuration
@PropertySource("classpath:enode-config.properties")
public class ENodeBeanConfig {

    @Value("${enode.port}")
    private int port;

    /**
     * Starts empty, and Spring fills it from every rocket.* setting; the same object is passed
     * twice to useNativeRocketMQ.
     */
    @ConfigurationProperties(prefix = "rocket")
    @Bean("rocketProperties")
    public Properties rocketProperties() {
        return new Properties();
    }

    @Bean
    public ENode enode(@Qualifier("rocketProperties") Properties rocketProperties, DataSource edDatasource) {
        // Every registration happens before start(), which is called last, so the bean Spring
        // holds is an already running engine.
        return ENode.create(new String[]{"com.valdanix.xihu.ed"}).registerDefaultComponents()
                .useMysqlComponents(edDatasource)
                .registerProperties("enode-config.properties")
                .registerInstance(DataSource.class, edDatasource, "edDatasource")
                .useNativeRocketMQ(rocketProperties, rocketProperties, port, 51)
                .start();
    }

    /**
     * Resolved from the started engine, so this bean depends on enode and is created after it.
     */
    @Bean
    public ICommandService commandService(ENode eNode) {
        return eNode.resolve(ICommandService.class);
    }
}
