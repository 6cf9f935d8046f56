/*
 * Supplies the fallback for the message client: every operation ignores its argument and returns
 * the same callbackResult inherited from AbstractClientCallback, so callers get a fixed result
 * instead of an exception.
 */
package com.valdanix.xihu.message.api.rpc.callback;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.message.api.dto.MessageBatchDTO;
import com.valdanix.xihu.message.api.dto.MessageDTO;
import com.valdanix.xihu.message.api.dto.MessageDepDTO;
import com.valdanix.xihu.message.api.dto.MessagePageRequest;
import com.valdanix.xihu.message.api.rpc.MessageApi;

import javax.validation.Valid;

import org.springframework.stereotype.Component;

/**
 * Registered as a component so Feign can obtain it as the fallback bean for MessageApi.
 */
@Component
public class MessageFallCallBack extends AbstractClientCallback implements MessageApi {

    @Override
    public Result<Boolean> send(@Valid MessageDTO req) {
        return callbackResult;
    }

    @Override
    public Result<Boolean> sendBatch(@Valid MessageBatchDTO req) {
        return callbackResult;
    }

    @Override
    public Result<Boolean> sendDep(@Valid MessageDepDTO req) {
        return callbackResult;
    }

    /**
     * Page queries fall back to the same inherited result as the send operations; no page is built
     * here.
     */
    @Override
    public Result<Page<MessageDTO>> page(MessagePageRequest req) {
        return callbackResult;
    }
}
