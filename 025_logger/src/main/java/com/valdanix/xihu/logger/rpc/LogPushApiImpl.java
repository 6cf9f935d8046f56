/*
 * Receives operation-log events over HTTP at feign/log/push and forwards them to the message
 * broker instead of writing them to the database. The request is first checked for null. When it
 * has a token, it gets the staff id and account resolved from that token. It is then serialized to
 * JSON inside a MessageDataDTO marked with the LOGGER code and type, and sent on the logOutput
 * channel bound through LogOutputHandler.
 */
package com.valdanix.xihu.logger.rpc;

import com.alibaba.fastjson.JSONObject;
import com.valdanix.xihu.basicinfo.dto.common.LoginInDTO;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;
import com.valdanix.xihu.logger.api.dto.MessageDataDTO;
import com.valdanix.xihu.logger.api.dto.request.OperateLogRequestDTO;
import com.valdanix.xihu.logger.api.enums.MessageTypeEnum;
import com.valdanix.xihu.logger.api.rpc.LogPushFeignClient;
import com.valdanix.xihu.logger.config.FeignConfig;
import com.valdanix.xihu.logger.helper.StaffHelper;
import com.valdanix.xihu.logger.message.LogOutputHandler;
import com.valdanix.xihu.thirdpart.api.exceptions.UnifiedException;

import io.swagger.annotations.Api;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.cloud.stream.annotation.EnableBinding;
import org.springframework.messaging.MessageChannel;
import org.springframework.messaging.support.MessageBuilder;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 *日志事件-内部接口
 **/
@RestController
@RequestMapping(value = "feign/log")
@Api(tags = "日志事件-内部接口")
@EnableBinding(LogOutputHandler.class)
@FeignClient(name = "hopsonone-park-search" , configuration = FeignConfig.class)
public class LogPushApiImpl implements LogPushFeignClient {
    private static final Logger log = LoggerFactory.getLogger(LogPushApiImpl.class);

    /**
     * The qualifier selects the logOutput binding declared by LogOutputHandler rather than the
     * default Source output.
     */
    @Resource
    @Qualifier("logOutput")
    private MessageChannel messageChannel;

    @PostMapping(value = "push")
    @Override
    public Result<MessageDataDTO> push(@RequestBody OperateLogRequestDTO request) {
        if (request == null){
            throw new UnifiedException("参数不能为空");
        }
        // Identity taken from the token overwrites any staffId and account the caller put in the
        // body; without a token, the body values are kept as sent.
        if(StringUtils.isNotEmpty(request.getToken())) {
            LoginInDTO loginInDTO = StaffHelper.getStaff(request.getToken());
            request.setStaffId(loginInDTO.getStaffAccount().getStaffId());
            request.setAccount(loginInDTO.getStaffAccount().getAccount());
        }

        // The whole request, including the resolved fields, becomes the JSON payload, so the
        // enrichment above must happen first. The timestamp is the push time in epoch
        // milliseconds, not the time of the operation.
        MessageDataDTO messageDataDTO = new MessageDataDTO(MessageTypeEnum.LOGGER.getCode() , System.currentTimeMillis() , MessageTypeEnum.LOGGER.getType() , JSONObject.toJSONString(request));
        try {
            //通过MessageChannel的send对外发送消息
            messageChannel.send(MessageBuilder.withPayload(messageDataDTO).build());
        } catch (Exception e){
            // Any exception from the send becomes a UnifiedException, so callers get a failed push
            // rather than the channel's own error.
            throw new UnifiedException("发送失败");
        }
        return Result.success(messageDataDTO);
    }

    @PostMapping(value = "test")
    @OperationLog(action = "测试接口" , message = "")
    @Override
    public Result<MessageDataDTO> test() {
        // Returns success with no data, and only serves to trigger the OperationLog annotation.
        return Result.success();
    }
}
