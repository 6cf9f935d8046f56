/*
 * Describes one spreadsheet row of river facility data that EasyPOI fills by matching each field's
 * @Excel header text to a column title, with Lombok generating the accessors the importer uses.
 */
package com.valdanix.xihu.basicinfo.dto.vo;

import cn.afterturn.easypoi.excel.annotation.Excel;

import lombok.Data;

@Data
public class RiverFacInfoImportVo {
    /**
     * The required or optional tag lives only in the header text, so a blank river cell still
     * imports as null unless a caller checks it.
     */
    @Excel(name = "河道（必填）", width = 20)
    private String riverName;

    @Excel(name = "驳岸形式（选填）", width = 20)
    private String bargeFormName;

    @Excel(name = "驳岸总长度（选填）", width = 20)
    private Double bargeLengthTotal;

    @Excel(name = "驳岸硬质长度（选填）", width = 20)
    private Double bargeLengthHard;

    @Excel(name = "自然岸线长度（选填）", width = 20)
    private Double bargeLengthNature;

    @Excel(name = "河岸硬化面积（选填）", width = 20)
    private Double bankAreaHardening;

    @Excel(name = "河岸绿地面积（选填）", width = 20)
    private Double bankAreaGreenSpace;

    @Excel(name = "慢行道长度（选填）", width = 20)
    private Double slowRoadLength;

    @Excel(name = "慢行道宽度（选填）", width = 20)
    private Double slowRoadWidth;

    @Excel(name = "慢行道面积（选填）", width = 20)
    private Double slowRoadArea;

    /**
     * Count-like columns such as bridges, culverts and boardwalks, and the sort order, use Long,
     * while measured lengths and areas use Double.
     */
    @Excel(name = "慢行桥涵栈道（选填）", width = 20)
    private Long slowRoadBridgeCulvert;
    @Excel(name = "排序（选填）", width = 20)
    private Long orderField;
}
