package com.valdanix.xihu.ewc;

import com.valdanix.xihu.ewc.message.WarningVideoInputHandler;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.netflix.eureka.EnableEurekaClient;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.cloud.stream.annotation.EnableBinding;
import org.springframework.cloud.stream.messaging.Source;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * Components are scanned only in the two api packages listed, while Feign clients are also
 * registered from logger.api.rpc. The Source binding gives the app an output channel for stream
 * messages; WarningVideoInputHandler binds the video-alarm input that VideoAlarmServiceImpl listens on.
 */
@SpringBootApplication(scanBasePackages = {
        "com.valdanix.xihu.ewc",
        "com.valdanix.xihu.basicinfo.api",
        "com.valdanix.xihu.message.api.rpc"
})
@EnableEurekaClient
@EnableFeignClients(basePackages = {
        "com.valdanix.xihu.basicinfo.api",
        "com.valdanix.xihu.message.api.rpc",
        "com.valdanix.xihu.logger.api.rpc"
})
@EnableTransactionManagement
@EnableBinding({Source.class, WarningVideoInputHandler.class})
public class EwcApplication {

    public static void main(String[] args) {
        SpringApplication.run(EwcApplication.class, args);
    }

}
