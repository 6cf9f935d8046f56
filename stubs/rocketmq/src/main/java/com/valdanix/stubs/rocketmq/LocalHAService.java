/*
 * Part of the local RocketMQ broker (scripts/hosts.sh): the broker's HA service without its slave
 * listener, which would listen on every address. The local broker is a lone master and has no slave.
 * Loaded by the broker through META-INF/service/org.apache.rocketmq.store.ha.HAService.
 */
package com.valdanix.stubs.rocketmq;

import org.apache.rocketmq.store.ha.DefaultHAService;

public class LocalHAService extends DefaultHAService {

    @Override
    public void start() {
        groupTransferService.start();
        haConnectionStateNotificationService.start();
    }

    @Override
    public void shutdown() {
        destroyConnections();
        groupTransferService.shutdown();
        haConnectionStateNotificationService.shutdown();
    }
}
