/*
 * Entity id plus inherited SearchBase fields; equals and hashCode compare only entityId.
 */
package com.valdanix.xihu.ewc.api.dto;

import com.valdanix.xihu.ewc.api.SearchBase;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@Data
public class VideoWarningDetailRequest extends SearchBase {
    private Long entityId;
}
