/*
 * Fallback bean for LogPushFeignClient. Both push and test ignore their input and return the
 * shared failure Result from AbstractClientCallback. Callers therefore get a failed Result instead
 * of an exception when the fallback is used.
 */
package com.valdanix.xihu.logger.api.rpc.callback;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.AbstractClientCallback;
import com.valdanix.xihu.logger.api.dto.MessageDataDTO;
import com.valdanix.xihu.logger.api.dto.request.OperateLogRequestDTO;
import com.valdanix.xihu.logger.api.rpc.LogPushFeignClient;

import org.springframework.stereotype.Component;

@Component
public class LogPushCallBack extends AbstractClientCallback implements LogPushFeignClient {


    @Override
    public Result<MessageDataDTO> push(OperateLogRequestDTO requestDTO) {
        // The same static instance is returned on every call.
        return callbackResult;
    }

    @Override
    public Result<MessageDataDTO> test() {
        return callbackResult;
    }


}
