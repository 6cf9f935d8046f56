/*
 * Carries one Easypoi export row of per-river figures: district, river, barge form, lengths in
 * metres, areas in square metres and a crossing count.
 */
package com.valdanix.xihu.basicinfo.dto.vo;

import cn.afterturn.easypoi.excel.annotation.Excel;

import lombok.Data;

@Data
public class RiverFacInfoExportVo {

    /**
     * Running row number; nothing in this class assigns it, so the exporting code sets it for each
     * row.
     */
    @Excel(name = "序号", width = 20)
    private Integer no;
    @Excel(name = "片区", width = 20)
    private String districtName;

    @Excel(name = "河道", width = 20)
    private String riverName;

    @Excel(name = "驳坎形式", width = 20)
    private String bargeFormName;

    @Excel(name = "驳坎总长度(m)", width = 20)
    private Double bargeLengthTotal;

    @Excel(name = "驳坎硬质长度(m)", width = 20)
    private Double bargeLengthHard;

    @Excel(name = "自然岸线长度(m)", width = 20)
    private Double bargeLengthNature;

    @Excel(name = "河岸硬化面积(㎡)", width = 20)
    private Double bankAreaHardening;

    @Excel(name = "河岸绿地面积(㎡)", width = 20)
    private Double bankAreaGreenSpace;

    @Excel(name = "慢行道长度(m)", width = 20)
    private Double slowRoadLength;

    @Excel(name = "慢行道宽度(m)", width = 20)
    private Double slowRoadWidth;

    /**
     * Area is a separate column from length and width and is not computed from them here.
     */
    @Excel(name = "慢行道面积(㎡)", width = 20)
    private Double slowRoadArea;

    @Excel(name = "慢行桥涵栈道(个)", width = 20)
    private Long slowRoadBridgeCulvert;

    /**
     * Sort number, matching the optional sort column of the import row.
     */
    @Excel(name = "排序", width = 20)
    private Long orderField;

}
