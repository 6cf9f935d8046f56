/*
 * Turns a queued log message into an OperateLog row. The payload's jsonData field holds a JSON
 * string, which is parsed, bound to OperateLogRequestDTO, copied onto a new OperateLog entity and
 * inserted. The same steps appear in LogConsumeServiceImpl.
 */
package com.valdanix.xihu.logger.job;

import com.alibaba.fastjson.JSONObject;
import com.valdanix.xihu.logger.api.dto.request.OperateLogRequestDTO;
import com.valdanix.xihu.logger.dao.entity.OperateLog;
import com.valdanix.xihu.logger.dao.mapper.OperateLogMapper;
import com.valdanix.xihu.logger.service.OperateLogService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.messaging.handler.annotation.Payload;
import org.springframework.stereotype.Component;

@Component("logConsumeJob")
public class LogConsumeJob {

    private static final Logger log = LoggerFactory.getLogger(LogConsumeJob.class);

    @Resource
    private OperateLogMapper operateLogMapper;

    @Resource
    private OperateLogService operateLogService;

    public void consumeLog(@Payload JSONObject messageDTO){
        // A null payload is logged and dropped, so nothing is inserted.
        if (messageDTO == null){
            log.error("接受消息为空！");
            return;
        }
        JSONObject dataJson = JSONObject.parseObject(messageDTO.getString("jsonData"));
        OperateLogRequestDTO operateLogDTO = dataJson.toJavaObject(OperateLogRequestDTO.class);
        if (operateLogDTO != null){
            OperateLog operateLog = new OperateLog();
            // copyProperties copies only the properties whose names match and whose types are
            // assignable, and all other entity fields keep their defaults.
            BeanUtils.copyProperties(operateLogDTO, operateLog);
            operateLogMapper.insert(operateLog);
        }
    }
}
