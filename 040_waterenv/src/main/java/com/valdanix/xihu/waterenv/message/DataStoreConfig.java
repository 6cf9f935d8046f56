package com.valdanix.xihu.waterenv.message;

import com.valdanix.xihu.waterenv.message.handler.InputDataStoreHandler;

import org.springframework.cloud.stream.annotation.EnableBinding;

/**
 * 数据存储消息绑定配置
 *
 */
@EnableBinding(InputDataStoreHandler.class)
public class DataStoreConfig {
}
