/*
 * A message addressed to a department by id; equals and hashCode also include the inherited base
 * fields.
 */
package com.valdanix.xihu.message.api.dto;

import com.valdanix.xihu.message.api.dto.base.BaseMessageDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 部门消息
 **/
@Data
@EqualsAndHashCode(callSuper = true)
public class MessageDepDTO extends BaseMessageDTO {

    private static final long serialVersionUID = 1L;
    /**
     * 部门id
     */
    private Long depId;
}
