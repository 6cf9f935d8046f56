/*
 * Declares a Spring Cloud Stream input binding named by INPUT_WARNING_VIDEO, exposing a
 * subscribable channel on which video alarm messages arrive.
 */
package com.valdanix.xihu.ewc.message;

import org.springframework.cloud.stream.annotation.Input;
import org.springframework.messaging.SubscribableChannel;

/**
 * @ClassName WarningVideoInputHandler.java
 */
public interface WarningVideoInputHandler {

    String INPUT_WARNING_VIDEO = "zsb-video-alarm-topic";


    /**
     * 接收视频报警消息
     *
     * @return 视频报警输入通道
     */
    @Input(INPUT_WARNING_VIDEO)
    SubscribableChannel inWarningVideo();
}
