/*
 * Spring Cloud Stream binding: @Output declares the message channel registered as outputCuringPlan
 * for sending.
 */
package com.valdanix.xihu.basicinfo.message;

import org.springframework.cloud.stream.annotation.Output;
import org.springframework.messaging.MessageChannel;

public interface CuringPlanOutputHandler {

	String OUTPUT_CURING_PLAN = "outputCuringPlan";

	@Output(OUTPUT_CURING_PLAN)
	MessageChannel outCuringPlan();

}
