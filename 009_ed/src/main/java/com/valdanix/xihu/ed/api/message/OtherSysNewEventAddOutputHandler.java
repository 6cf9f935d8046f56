/*
 * Declares the Spring Cloud Stream output channel for publishing new events added by another
 * system, bound by name.
 */
package com.valdanix.xihu.ed.api.message;

import org.springframework.cloud.stream.annotation.Output;
import org.springframework.messaging.MessageChannel;

public interface OtherSysNewEventAddOutputHandler {

    String OUTPUT_OTHER_SYS_NEW_EVENT_ADD = "outputOtherSysNewEventAdd";

    @Output(OUTPUT_OTHER_SYS_NEW_EVENT_ADD)
    MessageChannel outOtherSysNewEventAdd();

}
