package com.valdanix.xihu.logger.api.message;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.dto.MessageDataDTO;
import com.valdanix.xihu.logger.api.dto.request.OperateLogRequestDTO;

/**
 * 日志消息服务
 *
 */
public interface OperateLogMessageService {

    /**
     * 推送操作日志消息
     * @param operateLogRequestDTO 操作日志请求
     */
    Result<MessageDataDTO> push(OperateLogRequestDTO operateLogRequestDTO);
}
