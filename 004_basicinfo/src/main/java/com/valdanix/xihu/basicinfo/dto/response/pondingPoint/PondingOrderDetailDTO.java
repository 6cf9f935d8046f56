/*
 * Bundles a submitted order, an unsubmitted order and a list of orders into one detail response,
 * all typed as PondingOrderDTO.
 */
package com.valdanix.xihu.basicinfo.dto.response.pondingPoint;

import java.util.List;

import lombok.Data;

@Data
public class PondingOrderDetailDTO {
    /**
     * 已提交工单
     */
    private PondingOrderDTO submitOrder;

    /**
     * 未提交工单
     */
    private PondingOrderDTO notSubmittOrder;

    /**
     * 工单列表
     */
    private List<PondingOrderDTO> orders;
}
