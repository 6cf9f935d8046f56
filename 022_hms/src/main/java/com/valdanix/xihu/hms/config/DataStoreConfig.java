package com.valdanix.xihu.hms.config;

import com.valdanix.xihu.basicinfo.message.DataInfoUpdateOutputHandler;

import org.springframework.cloud.stream.annotation.EnableBinding;
import org.springframework.cloud.stream.annotation.Input;
import org.springframework.messaging.SubscribableChannel;

/**
 * Binds the channels of DataStoreConsumerServiceImpl: it listens on inputDataStore and sends on
 * outputDataInfoUpdate.
 */
@EnableBinding({DataStoreConfig.InputDataStoreHandler.class, DataInfoUpdateOutputHandler.class})
public class DataStoreConfig {

    public interface InputDataStoreHandler {

        @Input("inputDataStore")
        SubscribableChannel inDataStore();
    }
}
