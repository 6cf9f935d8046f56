/*
 * Holds one flood-control key entry for easypoi Excel sheets: five annotated text fields map to
 * named columns, while id and communityId stay out of the sheet.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class FloodControlKeyDTO {

    @ExcelIgnore
    private Long id;

    /**
     * fixedIndex 0 pins this column first.
     */
    @Excel(name = "防御重点", width = 20.0, fixedIndex = 0)
    private String keyPoint;

    @Excel(name = "名称", width = 30.0)
    private String name;

    @Excel(name = "影响对象", width = 30.0)
    private String influenceObject;

    @Excel(name = "责任人", width = 10.0)
    private String chargeMan;


    @Excel(name = "手机", width = 10.0)
    private String telephone;


    /**
     * Validation rejects a null community link.
     */
    @ExcelIgnore
    @NotNull(message = "社区关联id不可为空!")
    private Long communityId;
}
