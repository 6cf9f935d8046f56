/*
 * Spring Cloud Stream binding: @Input declares the subscribable channel named xihuconsumer, whose
 * method shares that name.
 */
package com.valdanix.xihu.basicinfo.message;

import org.springframework.cloud.stream.annotation.Input;
import org.springframework.messaging.SubscribableChannel;

public interface DtsDataConsumerHandler {

    String INPUT_DTS_DATA = "xihuconsumer";

    @Input(INPUT_DTS_DATA)
    SubscribableChannel xihuconsumer();
}
