/*
 * Declares the Spring Cloud Stream output channel that event state change messages are sent
 * through.
 */
package com.valdanix.xihu.ed.api.message;

import org.springframework.cloud.stream.annotation.Output;
import org.springframework.messaging.MessageChannel;

/**
 * @Description: 事件状态变动信息输出口
 */
public interface EventStateOutputHandler {

    String OUTPUT_EVENT_STATE = "outputEventState";

    @Output(OUTPUT_EVENT_STATE)
    MessageChannel outEventState();
}
