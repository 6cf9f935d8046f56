/*
 * Warning record search request: the SearchBase criteria plus an infoId.
 */
package com.valdanix.xihu.ewc.api.dto;

import com.valdanix.xihu.ewc.api.SearchBase;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * callSuper = false makes equals and hashCode ignore the SearchBase fields.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class WarningRecordReq extends SearchBase {
    private Long infoId;
}
