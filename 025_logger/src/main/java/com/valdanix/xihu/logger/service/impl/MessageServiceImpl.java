/*
 * Publishes a MessageDataDTO to the default Spring Cloud Stream Source output, copying its code
 * into both the TAGS and flag headers and marking the content type as JSON. A failed send is
 * logged and rethrown as an IllegalStateException naming the code, so the caller sees the failure
 * instead of the message being lost silently.
 */
package com.valdanix.xihu.logger.service.impl;

import com.valdanix.xihu.logger.api.dto.MessageDataDTO;
import com.valdanix.xihu.logger.service.IMessageService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cloud.stream.messaging.Source;
import org.springframework.messaging.support.MessageBuilder;
import org.springframework.stereotype.Service;
import org.springframework.util.MimeTypeUtils;

/**
 * 消息模块-消息通知接口
 **/
@Service
public class MessageServiceImpl implements IMessageService {

    private static Logger logger = LoggerFactory.getLogger(MessageServiceImpl.class);

    /**
     * The Source binding enabled on the application class.
     */
    @Resource
    private Source source;

    @Override
    public void putIntoMQ(MessageDataDTO data) {
        try {
            this.source.output().send(MessageBuilder
                    //消息体
                    .withPayload(data)
                    //设置消息头 设置业务类型
                    .setHeader("TAGS", data.getCode())
                    .setHeader("flag",data.getCode())
                    //contentType类型
                    .setHeader("contentType", MimeTypeUtils.APPLICATION_JSON)
                    .build());
            System.out.println(this.source);
        } catch (Exception e) {
            // The failure is logged here and also rethrown, so a caller that logs again records it
            // twice.
            logger.error("消息推送失败,topic:" + data.getCode(), e);
            throw new IllegalStateException("消息推送失败,topic:" + data.getCode(), e);
        }
    }

}
