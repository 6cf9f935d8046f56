/*
 * Holds one detailed problem entry of a rectify order, with its name, detail and status.
 */
package com.valdanix.xihu.epms.api.dto.response;

import lombok.Data;

/**
 * 整改单问题清单
 */
@Data
public class LicRectifyProblemListDTO {
    private Long id;
    private Long rectOrderId;
    private String problemName;
    private String detailProblem;
    private Integer status;
}
