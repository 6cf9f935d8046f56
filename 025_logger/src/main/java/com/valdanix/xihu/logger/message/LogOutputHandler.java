/*
 * Declares a Spring Cloud Stream output binding whose message channel is named by LOG_OUTPUT.
 */
package com.valdanix.xihu.logger.message;

import org.springframework.cloud.stream.annotation.Output;
import org.springframework.messaging.MessageChannel;

public interface LogOutputHandler {
    String LOG_OUTPUT = "logOutput";

    @Output(LOG_OUTPUT)
    MessageChannel logOutput();
}
