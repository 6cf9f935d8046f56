package com.valdanix.xihu.logger.api.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 推送到消息队列的消息：业务编码、时间戳、类型与JSON格式的数据
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class MessageDataDTO {
    /**
     * 业务编码，用作消息标签
     */
    private String code;
    /**
     * 发送时间（毫秒）
     */
    private Long timestamp;
    /**
     * 消息类型
     */
    private Integer type;
    /**
     * 消息数据（JSON）
     */
    private String jsonData;
}
