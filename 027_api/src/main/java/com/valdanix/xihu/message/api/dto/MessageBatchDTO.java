/*
 * A message for a list of recipients, adding user ids to the base message fields; equals and
 * hashCode also compare those inherited fields.
 */
package com.valdanix.xihu.message.api.dto;

import com.valdanix.xihu.message.api.dto.base.BaseMessageDTO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 批量消息
 **/
@Data
@EqualsAndHashCode(callSuper = true)
public class MessageBatchDTO extends BaseMessageDTO {

    private static final long serialVersionUID = 1L;
    /**
     * 收件人id列表
     */
    private List<Long> userIds;
}
