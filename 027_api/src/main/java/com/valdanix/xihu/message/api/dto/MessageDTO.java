/*
 * A message for a single recipient; equals and hashCode also compare the inherited base message
 * fields.
 */
package com.valdanix.xihu.message.api.dto;

import com.valdanix.xihu.message.api.dto.base.BaseMessageDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 单人消息
 **/
@Data
@EqualsAndHashCode(callSuper = true)
public class MessageDTO extends BaseMessageDTO {

    private static final long serialVersionUID = 1L;
    /**
     * 收件人id
     */
    private Long userId;
}
