/*
 * Listens on the inputLog stream channel and stores each received log message as an OperateLog
 * row. The message's jsonData field carries a JSON string. That string is parsed, bound to
 * OperateLogRequestDTO, copied property by property onto a new entity and inserted through
 * OperateLogMapper.
 */
package com.valdanix.xihu.logger.rpc;

import com.alibaba.fastjson.JSONObject;
import com.valdanix.xihu.logger.api.dto.request.OperateLogRequestDTO;
import com.valdanix.xihu.logger.dao.entity.OperateLog;
import com.valdanix.xihu.logger.dao.mapper.OperateLogMapper;
import com.valdanix.xihu.logger.message.LogInputHandler;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.cloud.stream.annotation.EnableBinding;
import org.springframework.cloud.stream.annotation.StreamListener;
import org.springframework.messaging.handler.annotation.Payload;
import org.springframework.stereotype.Service;

/**
 * EnableBinding with LogInputHandler makes Spring Cloud Stream create the inputLog channel that
 * the StreamListener below subscribes to.
 */
@Service
@EnableBinding(LogInputHandler.class)
public class LogConsumeServiceImpl {
    
    private static final Logger log = LoggerFactory.getLogger(LogConsumeServiceImpl.class);
    
    @Resource
    private OperateLogMapper operateLogMapper;


    /**
     * 消费日志消息并入库
     * @param messageDTO
     */
    @StreamListener(LogInputHandler.INPUT_LOG)
    public void consumeLog(@Payload JSONObject messageDTO){
        if (messageDTO == null){
            log.error("接受消息为空！");
            return;
        }
        // jsonData is read as a string and parsed a second time, so the payload nests JSON text
        // inside the outer JSON object.
        JSONObject dataJson = JSONObject.parseObject(messageDTO.getString("jsonData"));
        OperateLogRequestDTO operateLogDTO = dataJson.toJavaObject(OperateLogRequestDTO.class);
        // An insert happens only when the mapped DTO is non-null, so each message adds at most one
        // row.
        if (operateLogDTO != null){
            OperateLog operateLog = new OperateLog();
            BeanUtils.copyProperties(operateLogDTO, operateLog);
            operateLogMapper.insert(operateLog);
        }
    }
}
