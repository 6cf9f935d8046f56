/*
 * Declares the remote client through which other services send single, batch or department-wide
 * messages and page through stored messages over HTTP, using Spring Cloud OpenFeign. The three
 * send operations post their request body marked @Valid, the page query is a GET, and every
 * response is wrapped in the shared Result type. When fallback support is enabled, failed calls go
 * to the fallback component instead.
 */
package com.valdanix.xihu.message.api.rpc;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.message.api.dto.MessageBatchDTO;
import com.valdanix.xihu.message.api.dto.MessageDTO;
import com.valdanix.xihu.message.api.dto.MessageDepDTO;
import com.valdanix.xihu.message.api.dto.MessagePageRequest;
import com.valdanix.xihu.message.api.rpc.callback.MessageFallCallBack;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Calls are resolved against the service registered as message; the fallback class must be a
 * Spring bean implementing this interface so it can stand in for every method.
 */
@FeignClient(value = "message",
        fallback = MessageFallCallBack.class
)
public interface MessageApi {

    /**
     * 发送消息
     */
    @PostMapping("feign/message/send")
    public Result<Boolean> send(@RequestBody @Valid MessageDTO message);

    /**
     * 批量发送消息
     */
    @PostMapping("feign/message/sendBatch")
    public Result<Boolean> sendBatch(@RequestBody @Valid MessageBatchDTO messages);
    /**
     * 根据部门批量发送消息
     */
    @PostMapping("feign/message/sendDep")
    public Result<Boolean> sendDep(@RequestBody @Valid MessageDepDTO messages);

    /**
     * 分页查询
     */
    @GetMapping("feign/message/page")
    public Result<Page<MessageDTO>> page(MessagePageRequest messages);
}
