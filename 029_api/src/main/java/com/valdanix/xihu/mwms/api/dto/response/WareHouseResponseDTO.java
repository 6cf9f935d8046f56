/*
 * Carries warehouse data in responses, with Lombok generating the accessors and the EasyPOI
 * annotations choosing which fields become spreadsheet columns.
 */
package com.valdanix.xihu.mwms.api.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import lombok.Data;

/**
 * <p>
 * <b>WareHouseResponseDTO</b> 用于响应的仓库信息
 * </p>
 *
 */
@Data
public class WareHouseResponseDTO {
    /**
     * The record id fills the serial-number column.
     */
    @Excel(name = "序号",width = 20)
    private Long objectid;

    @Excel(name = "仓库名称",width = 20)
    private String name;

    @Excel(name = "物资名称",width = 20)
    private String materialName;

    @Excel(name = "地址",width = 20)
    private String address;
    /**
     * Fields marked as ignored stay in the response but are left out of the spreadsheet, so the
     * division is exported only by its name.
     */
    @ExcelIgnore
    private Long divisionId;

    @Excel(name = "所属镇街",width = 20)
    private String divisionName;
    @ExcelIgnore
    private String type;
    @ExcelIgnore
    private String personInCharge;
    @ExcelIgnore
    private String contact;
    /**
     * Capacity is exported under the quantity header.
     */
    @Excel(name = "数量",width = 20)
    private Long capacity;
}
