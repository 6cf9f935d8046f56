/*
 * Feign client that posts operation log requests, plus a test call with no parameters, to the
 * logger service. It uses the retry, timeout and logging beans from FeignConfig. When the fallback
 * is invoked, LogPushCallBack answers with a fixed failure Result.
 */
package com.valdanix.xihu.logger.api.rpc;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.config.FeignConfig;
import com.valdanix.xihu.logger.api.dto.MessageDataDTO;
import com.valdanix.xihu.logger.api.dto.request.OperateLogRequestDTO;
import com.valdanix.xihu.logger.api.rpc.callback.LogPushCallBack;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

@FeignClient(
        name = "logger",
        fallback = LogPushCallBack.class,
        configuration = FeignConfig.class)
public interface LogPushFeignClient {


    @PostMapping(value = "feign/log/push")
    Result<MessageDataDTO> push(OperateLogRequestDTO operateLogRequestDTO);


    @PostMapping(value = "feign/log/test")
    Result<MessageDataDTO> test();
}
