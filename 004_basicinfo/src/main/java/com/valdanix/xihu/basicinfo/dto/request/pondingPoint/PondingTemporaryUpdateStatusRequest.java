/*
 * Carries a record id and the new Integer status for a status change.
 */
package com.valdanix.xihu.basicinfo.dto.request.pondingPoint;

import lombok.Data;

@Data
public class PondingTemporaryUpdateStatusRequest {

    private Long id;

    private Integer status;

}
