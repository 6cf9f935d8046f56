/*
 * Holds one row of river facility data for a paged result and also serves as an EasyPoi Excel
 * export row. Lombok's @Data supplies getters, setters, equals, hashCode and toString. @Excel
 * fields become 20-wide columns under their given headers, while @ExcelIgnore fields stay out of
 * the sheet.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import lombok.Data;

@Data
public class RiverFacInfoPage {

    /**
     * Keys such as this id and riverId are left out of the export.
     */
    @ExcelIgnore
    private Long id;

    @ExcelIgnore
    private Long riverId;

    @Excel(name = "河道名称",width = 20)
    private String riverName;

    /**
     * Only the code is ignored; the districtName beside it is the exported column.
     */
    @ExcelIgnore
    private Integer district;


    @Excel(name = "片区名称",width = 20)
    private String districtName;

    @Excel(name = "驳坎总长度",width = 20)
    private Double bargeLengthTotal;
    @Excel(name = "驳坎硬质长度",width = 20)
    private Double bargeLengthHard;
    @Excel(name = "驳坎自然岸线长度",width = 20)
    private Double bargeLengthNature;
    @Excel(name = "河岸硬化面积",width = 20)
    private Double bankAreaHardening;

    /**
     * As with district, the raw value is hidden and bargeFormName is exported instead.
     */
    @ExcelIgnore
    private String bargeForm;

    @Excel(name = "驳坎形式名称",width = 20)
    private String bargeFormName;

    @Excel(name = "河岸绿地面积",width = 20)
    private Double bankAreaGreenSpace;

    @Excel(name = "慢行道长度",width = 20)
    private Double slowRoadLength;

    @Excel(name = "慢行道宽度",width = 20)
    private Double slowRoadWidth;

    @Excel(name = "慢行道面积",width = 20)
    private Double slowRoadArea;

    @Excel(name = "慢行道桥涵栈道个数",width = 20)
    private Long slowRoadBridgeCulvert;

    @Excel(name = "栏杆个数",width = 20)
    private Long railing;

    @Excel(name = "水尺个数",width = 20)
    private Long draft;

    @Excel(name = "其他保障服务",width = 20)
    private String otherProtectionService;

    /**
     * Excluded from the export like the other ignored fields, so it exists only on the Java
     * object.
     */
    @ExcelIgnore
    private Long orderField;
}
