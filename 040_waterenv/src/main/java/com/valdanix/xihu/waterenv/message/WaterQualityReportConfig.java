package com.valdanix.xihu.waterenv.message;

import com.valdanix.xihu.waterenv.api.message.output.WaterQualityReportOutputHandler;

import org.springframework.cloud.stream.annotation.EnableBinding;

/**
 * 水质报表消息绑定配置
 *
 */
@EnableBinding(WaterQualityReportOutputHandler.class)
public class WaterQualityReportConfig {
}
