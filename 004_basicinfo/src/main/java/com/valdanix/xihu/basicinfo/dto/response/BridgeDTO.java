/*
 * Holds one bridge record for responses and for spreadsheet export through easypoi, with getters,
 * setters, equality and toString generated by Lombok. Each @Excel field becomes a sheet column
 * with the given header and a width of 20.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import com.valdanix.xihu.basicinfo.dto.CommonFileDTO;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;

import java.util.List;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class BridgeDTO {
    @Excel(name = "序号", width = 20)
    private Long objectid;
    @Excel(name = "桥梁名称", width = 20)
    private String name;
    @Excel(name = "连成日期", width = 20)
    private String buildingDate;
    /**
     * Excluded from the sheet, while spanTypeName next to it is exported.
     */
    @ExcelIgnore
    private Integer spanType;
    @Excel(name = "跨越类型", width = 20)
    private String spanTypeName;

    @ExcelIgnore
    private Long spanId;
    private String spanName;

    private String fractureForm;
    private String designLoad;
    private String structuralMaterial;
    private String repairSituation;
    private String length;
    private String numberSpan;
    private String area;
    private String pavementArea;
    private String basical;
    private String upper;
    private String lower;
    private String bridgeDeck;
    private String high;
    private String handrailType;
    private String handrailLength;
    private String expansionJointType;
    private String expansionJointLength;
    private String width;

    /**
     * The point geometry, the picture list and the picture detail list are nested objects and
     * carry no export annotation.
     */
    private GeoModel<GeoSinPoint> geometry;
    private List<String> pics;
    private List<CommonFileDTO> picDetails;
    private Long orderField;
}
