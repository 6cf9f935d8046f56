/*
 * Declares the logOutput message channel, named by the LOG_OUTPUT constant.
 */
package com.valdanix.xihu.logger.api.message;

import org.springframework.messaging.MessageChannel;

public interface LogOutputHandler {
    String LOG_OUTPUT = "logOutput";

    MessageChannel logOutput();
}
