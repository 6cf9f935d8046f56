/*
 * Spring Cloud Stream binding: @Input declares the subscribable channel registered under the name
 * inputCuringPlan.
 */
package com.valdanix.xihu.basicinfo.message;

import org.springframework.cloud.stream.annotation.Input;
import org.springframework.messaging.SubscribableChannel;

public interface CuringPlanInputHandler {

	String INPUT_CURING_PLAN = "inputCuringPlan";

	@Input(INPUT_CURING_PLAN)
	SubscribableChannel inCuringPlan();

}
