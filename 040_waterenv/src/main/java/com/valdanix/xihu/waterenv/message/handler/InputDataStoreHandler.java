/*
 * Declares the Spring Cloud Stream input channel named inputDataStore; the water quality consumer
 * subscribes to it through this constant.
 */
package com.valdanix.xihu.waterenv.message.handler;

import org.springframework.cloud.stream.annotation.Input;
import org.springframework.messaging.SubscribableChannel;

/**
 * <p>数据存储消息输入通道</p>
 *
 */
public interface InputDataStoreHandler {
    String INPUT_DATA_STORE = "inputDataStore";
    /**
     * 获取消息接收器
     * @return 消息输入通道
     */
    @Input(INPUT_DATA_STORE)
    SubscribableChannel inDataStore();
}
