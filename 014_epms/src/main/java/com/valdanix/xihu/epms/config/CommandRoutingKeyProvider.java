/*
 * Picks each ENode command's routing key: the aggregate root id when it holds non-blank text,
 * otherwise the command's own id.
 */
package com.valdanix.xihu.epms.config;

import com.qianzhui.enode.commanding.ICommand;
import com.qianzhui.enode.commanding.ICommandRoutingKeyProvider;

public class CommandRoutingKeyProvider implements ICommandRoutingKeyProvider {
    @Override
    public String getRoutingKey(ICommand command) {
        if (command.getAggregateRootId() == null || command.getAggregateRootId().trim().equals("")) {
            return command.id();
        }

        return command.getAggregateRootId();
    }
}
