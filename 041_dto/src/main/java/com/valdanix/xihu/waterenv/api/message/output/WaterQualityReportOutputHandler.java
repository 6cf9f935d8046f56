/*
 * Declares a Spring Cloud Stream output channel; the constant is the binding name that @Output and
 * the stream configuration must share.
 */
package com.valdanix.xihu.waterenv.api.message.output;

import org.springframework.cloud.stream.annotation.Output;
import org.springframework.messaging.MessageChannel;

/**
 * 水质报告上传消息输出通道
 */
public interface WaterQualityReportOutputHandler {

    String OUTPUT_WATER_QUALITY_REPORT = "outputWaterQualityReport";

    @Output(OUTPUT_WATER_QUALITY_REPORT)
    MessageChannel outputWaterQualityReport();
}
