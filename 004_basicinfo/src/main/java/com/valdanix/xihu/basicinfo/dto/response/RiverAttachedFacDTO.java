/*
 * Lombok @Data row for facility records that easypoi can export to Excel. Fields with @Excel
 * become columns titled by their name attribute, each 20 wide. @ExcelIgnore fields stay on the
 * object but out of the sheet, so several ids are dropped while matching names such as riverName
 * and districtName are exported.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import java.util.List;

import lombok.Data;

@Data
public class RiverAttachedFacDTO {
    /**
     * id
     */
    @Excel(name = "序号",width = 20)
    private Long objectid;

    /**
     * This id stays out of the export, and the river name below is the exported column.
     */
    @ExcelIgnore
    private Long riverId;

    @Excel(name = "河道名称",width = 20)
    private String riverName;

    /**
     * Like riverId, the district id is skipped, and its name is exported under the district
     * header.
     */
    @ExcelIgnore
    private Long districtId;

    @Excel(name = "片区",width = 20)
    private String districtName;

    /**
     * 二级管理设施类型
     */
    @ExcelIgnore
    private Integer facType;

    @Excel(name = "地址",width = 20)
    private String address;

    /**
     * 三级管理设施类型id
     */
    @ExcelIgnore
    private Integer subType;

    @Excel(name = "面积",width = 20)
    private Double area;

    /**
     * 联系人及电话
     */
    @Excel(name = "联系人及电话",width = 20)
    private String contPhone;

    /**
     * The picture string and count are skipped in the export, as is the pics list further down.
     */
    @ExcelIgnore
    private String pic;

    @ExcelIgnore
    private Integer picCount;

    /**
     * 备注
     */
    @ExcelIgnore
    private String remark;

    /**
     * 地理坐标
     */
    @ExcelIgnore
    private String coordinate;

    /**
     * 经度
     */
    @ExcelIgnore
    private String longitude;

    /**
     * 纬度
     */
    @ExcelIgnore
    private String latitude;

    /**
     * 二级管理设施类型
     */
    @ExcelIgnore
    private String facTypeName;

    /**
     * 三级设施类型
     */
    @Excel(name = "类型",width = 20)
    private String subTypeName;

    /**
     * 图片列表
     */
    @ExcelIgnore
    private List<PicSpacePage> pics;

    /**
     *  设施名称
     */
    @Excel(name = "名称",width = 20)
    private String facName;

    /**
     *  设施编码
     */
    @ExcelIgnore
    private String code;

    /**
     * isUseName sits beside the numeric isUse flag, and neither is exported.
     */
    @ExcelIgnore
    private String isUseName;
    /**
     * 是否在用
     */
    @ExcelIgnore
    private Integer isUse;

    /**
     * 沿河设施种类
     */
    @ExcelIgnore
    private Integer category;

    /**
     * 沿河设施种类名称
     */
    @ExcelIgnore
    private String categoryName;

    @ExcelIgnore
    private Long orderField;

}
