/*
 * Spring Cloud Stream binding: @Input declares the subscribable channel named inputDataInfoUpdate,
 * which listeners consume from.
 */
package com.valdanix.xihu.basicinfo.message;

import org.springframework.cloud.stream.annotation.Input;
import org.springframework.messaging.SubscribableChannel;

public interface DataInfoUpdateInputHandler {

	String INPUT_DATA_INFO_UPDATE = "inputDataInfoUpdate";

	@Input(INPUT_DATA_INFO_UPDATE)
	SubscribableChannel inDataInfoUpdate();

}
