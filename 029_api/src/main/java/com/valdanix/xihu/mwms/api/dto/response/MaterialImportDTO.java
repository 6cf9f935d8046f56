/*
 * One row of the material import sheet. easypoi fills each field from the column whose header
 * matches the @Excel name, so a renamed header leaves its field empty. The type arrives as the
 * text 消费品 or 非消费品, not as a code.
 */
package com.valdanix.xihu.mwms.api.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 物资导入dto: rows are matched to stored materials by code.
 */
@Data
public class MaterialImportDTO {

    @Excel(name = "仓库id",width = 20)
    @ApiModelProperty(value = "仓库id")
    private Long warehouseId;

    @Excel(name = "物资编号",width = 20)
    @ApiModelProperty(value = "物资编号")
    private String code;

    @Excel(name = "物资名称",width = 20)
    @ApiModelProperty(value = "物资名称")
    private String name;

    @Excel(name = "物资类型",width = 20)
    @ApiModelProperty(value = "物资类型: 消费品/非消费品")
    private String typeName;

    @Excel(name = "库存数量",width = 20)
    @ApiModelProperty(value = "库存数量")
    private Long capacity;
}
