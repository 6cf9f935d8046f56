/*
 * Carries one stock-in, stock-out or loss event for a material in a warehouse, with its quantities
 * and the person involved; Lombok generates the accessors. Numeric fields are wrapper types, so
 * any value left unset stays null.
 */
package com.valdanix.xihu.mwms.api.dto.request;

import lombok.Data;

@Data
public class InWareHouseDTO {
    /**
     * id
     */
    private Long id;
    /**
     * 耗材id
     */
    private  Long materialId;
    /**
     * 出入库编号
     */
    private String code;
    /**
     * 出入库备注
     */
    private String eventTypeRemark;
    /**
     * 仓库id
     */
    private Long warehouseId;
    /**
     * 出/入库数量
     */
    private Long eventTypeNum;
    /**
     * 出/入库/报损、领取人/入库人
     */
    private String inAndOutPerson;
    /**
     * 出入库事件类型
     */
    private Integer eventType;
    /**
     * 报损数量
     */
    private Long eventTypeLossNum;

}
