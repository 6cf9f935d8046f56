/*
 * Declares the Spring Cloud Stream output binding through which report form messages are
 * published.
 */
package com.valdanix.xihu.pmms.api.message;

import org.springframework.cloud.stream.annotation.Output;
import org.springframework.messaging.SubscribableChannel;

public interface ReportFormOutputHandler {

    /**
     * The binding name used by the annotation below; the output binding's configuration is keyed
     * by it.
     */
    String OUTPUT_REPORT_FORM = "outputReportForm";

    @Output(OUTPUT_REPORT_FORM)
    SubscribableChannel outputReportForm();
}
