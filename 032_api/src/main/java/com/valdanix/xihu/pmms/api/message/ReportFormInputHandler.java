/*
 * Declares the Spring Cloud Stream input binding that delivers report form messages to
 * subscribers.
 */
package com.valdanix.xihu.pmms.api.message;

import org.springframework.cloud.stream.annotation.Input;
import org.springframework.messaging.SubscribableChannel;

public interface ReportFormInputHandler {

    /**
     * The binding name is shared by the annotation below and by any listener that subscribes to
     * this channel.
     */
    String INPUT_REPORT_FORM = "inputReportForm";

    @Input(INPUT_REPORT_FORM)
    SubscribableChannel inputReportForm();
}
