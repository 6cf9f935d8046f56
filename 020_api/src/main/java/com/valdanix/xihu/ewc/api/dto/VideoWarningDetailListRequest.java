/*
 * Lombok bean carrying only an entity id, without any SearchBase fields.
 */
package com.valdanix.xihu.ewc.api.dto;

import lombok.Data;

@Data
public class VideoWarningDetailListRequest {
    private Long entityId;
}
