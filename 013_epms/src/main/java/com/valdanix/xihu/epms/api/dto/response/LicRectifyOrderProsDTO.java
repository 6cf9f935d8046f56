/*
 * Holds one named problem item of a rectify order, with the detailed problem list entries that
 * belong to the same order.
 */
package com.valdanix.xihu.epms.api.dto.response;

import java.util.List;

import lombok.Data;

/**
 * 整改单问题项 with its problem list
 */
@Data
public class LicRectifyOrderProsDTO {
    private Long id;
    private Long projectId;
    private Long rectOrderId;
    private String problemName;
    private List<LicRectifyProblemListDTO> problemList;
}
