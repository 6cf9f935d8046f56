package com.valdanix.xihu.basicinfo.message;

import org.springframework.cloud.stream.annotation.EnableBinding;

/**
 * <p>
 *   消息配置类
 * </p>
 *
 */
@EnableBinding(DtsDataConsumerHandler.class)
public class DataStoreConfig {
}
