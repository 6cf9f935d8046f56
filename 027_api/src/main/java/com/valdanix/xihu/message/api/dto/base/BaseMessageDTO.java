/*
 * Carries the fields shared by messages; Bean Validation rejects a blank content or a null level,
 * while the send time, type and channel may stay null.
 */
package com.valdanix.xihu.message.api.dto.base;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * 基础消息类型
 **/
@Data
public class BaseMessageDTO implements Serializable{

    /**
     * Keeps the serialized form's version fixed across rebuilds.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 消息内容
     */
    @NotBlank(message = "消息内容不能为空")
    private String content;

    /**
     * 消息级别
     */
    @NotNull(message = "消息级别不能为空")
    private Integer msgLevel;

    /**
     * 发送时间
     */
    private LocalDateTime sendTime;

    /**
     * 消息发送类型
     */
    private Integer sendType;

    /**
     * 消息app端发送通道
     */
    private Integer sendChannel;
}
