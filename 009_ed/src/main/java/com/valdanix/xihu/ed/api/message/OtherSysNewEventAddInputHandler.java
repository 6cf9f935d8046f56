/*
 * Declares the Spring Cloud Stream input channel for new events added by another system, bound by
 * name.
 */
package com.valdanix.xihu.ed.api.message;

import org.springframework.cloud.stream.annotation.Input;
import org.springframework.messaging.MessageChannel;

public interface OtherSysNewEventAddInputHandler {

    String INPUT_OTHER_SYS_NEW_EVENT_ADD = "inputOtherSysNewEventAdd";

    @Input(INPUT_OTHER_SYS_NEW_EVENT_ADD)
    MessageChannel inOtherSysNewEventAdd();
}
