/*
 * Builds and starts the ENode command framework as a Spring bean, then exposes its command
 * service. The build draws on rocket-prefixed properties, two named data sources and a port from
 * enode-config.properties. commandService receives the already started ENode, so commands can only
 * be sent once enode has finished starting.
 */
package com.valdanix.xihu.epms.config;

import com.qianzhui.enode.ENode;
import com.qianzhui.enode.commanding.ICommandRoutingKeyProvider;
import com.qianzhui.enode.commanding.ICommandService;

import java.util.Properties;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;

@Configuration
@PropertySource("classpath:enode-config.properties")
public class ENodeBeanConfig {

    @Value("${enode.port}")
    private int port;


    /**
     * Spring binds every rocket.* setting onto this empty Properties, which enode then passes as
     * both RocketMQ property arguments.
     */
    @ConfigurationProperties(prefix = "rocket")
    @Bean("rocketProperties")
    public Properties rocketProperties() {
        return new Properties();
    }

    @Bean
    public ENode enode(@Qualifier("rocketProperties") Properties rocketProperties,
                       @Qualifier("enodeDataSource") DataSource ds,
                       @Qualifier("epmsDatasource") DataSource epmsDatasource) {

        // Scans com.valdanix.xihu.epms, backs ENode's MySQL components with enodeDataSource,
        // registers epmsDatasource under that name along with CommandRoutingKeyProvider, and only
        // then starts RocketMQ on the configured port.
        return ENode.create(new String[]{"com.valdanix.xihu.epms"}).registerDefaultComponents()
                .useMysqlComponents(ds)
                .registerProperties("enode-config.properties")
                .registerInstance(DataSource.class, epmsDatasource, "epmsDatasource")
                .registerInstance(ICommandRoutingKeyProvider.class, new CommandRoutingKeyProvider())
                .useNativeRocketMQ(rocketProperties, rocketProperties, port, 51)
                .start();
    }

    @Bean
    public ICommandService commandService(ENode eNode) {
        return eNode.resolve(ICommandService.class);
    }
}
