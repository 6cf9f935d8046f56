package com.valdanix.xihu.mwms.api.dto.request;

import lombok.Data;

/**
 * 物资保存请求dto: no id inserts, an id updates.
 */
@Data
public class MaterialRequestSaveDTO {
    private Long id;
    /**
     * 仓库id
     */
    private Long warehouseId;
    /**
     * 物资编号
     */
    private String code;
    /**
     * 物资名称
     */
    private String name;
    /**
     * 物资类型: 1 消费品, 2 非消费品
     */
    private Integer type;
    /**
     * 库存数量
     */
    private Long capacity;
}
