/*
 * Declares the Spring Cloud Stream input channel that delivers workflow task time state changes;
 * its constant names both the channel and its binding.
 */
package com.valdanix.xihu.ed.api.message;

import org.springframework.cloud.stream.annotation.Input;
import org.springframework.messaging.SubscribableChannel;

/**
 * @Description: 工作流任务时间状态变更输入口
 */
public interface TaskTimeStateChangeInputHandler {

    String INTPUT_TASK_TIME_STATE_CHANGE = "inputTaskTimeStateChange";

    @Input(INTPUT_TASK_TIME_STATE_CHANGE)
    SubscribableChannel inputTaskTimeStateChange();
}
