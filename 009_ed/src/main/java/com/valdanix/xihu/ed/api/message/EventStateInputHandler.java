/*
 * Declares the Spring Cloud Stream input channel on which event state change messages arrive for
 * subscribers.
 */
package com.valdanix.xihu.ed.api.message;

import org.springframework.cloud.stream.annotation.Input;
import org.springframework.messaging.SubscribableChannel;

/**
 * @Description: 事件状态变动信息输入口
 */
public interface EventStateInputHandler {

    String INPUT_EVENT_STATE = "inputEventState";

    @Input(INPUT_EVENT_STATE)
    SubscribableChannel inEventState();
}
