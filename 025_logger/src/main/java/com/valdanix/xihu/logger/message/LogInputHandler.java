/*
 * Declares the Spring Cloud Stream input channel named inputLog, on which log messages arrive.
 */
package com.valdanix.xihu.logger.message;

import org.springframework.cloud.stream.annotation.Input;
import org.springframework.messaging.SubscribableChannel;

public interface LogInputHandler {

    String INPUT_LOG = "inputLog";

    @Input(INPUT_LOG)
    SubscribableChannel inputLog();
}
