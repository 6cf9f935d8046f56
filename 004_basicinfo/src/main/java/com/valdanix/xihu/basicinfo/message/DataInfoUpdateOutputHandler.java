/*
 * Spring Cloud Stream binding: @Output declares the message channel named outputDataInfoUpdate,
 * which messages are sent through.
 */
package com.valdanix.xihu.basicinfo.message;

import org.springframework.cloud.stream.annotation.Output;
import org.springframework.messaging.MessageChannel;

public interface DataInfoUpdateOutputHandler {

	String OUTPUT_DATA_INFO_UPDATE = "outputDataInfoUpdate";

	@Output(OUTPUT_DATA_INFO_UPDATE)
	MessageChannel outDataInfoUpdate();

}
