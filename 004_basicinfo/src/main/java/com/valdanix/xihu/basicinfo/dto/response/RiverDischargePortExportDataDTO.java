/*
 * Describes one row of a discharge-outlet spreadsheet through EasyPOI @Excel annotations, with one
 * annotated field per column. fixedIndex pins each field to a column from 0 to 29, and orderNum
 * gives the same order as text, so a new or moved field needs both values kept in step. groupName
 * splits the header into two groups: columns 0–20 under 基础信息 and columns 21–29 under 拍门信息. Lombok
 * @Data adds the getters, setters, equals, hashCode and toString.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;

import lombok.Data;

@Data
public class RiverDischargePortExportDataDTO {
    /**
     * The (必填) and (选填) marks are only header text; nothing in this class checks that a required
     * column is filled.
     */
    @Excel( width = 40, name = "排放口编码（市级）(选填)", groupName = "基础信息", fixedIndex = 0,orderNum = "1")
    private String relationCode;	// 排放口编码（市级）
    @Excel( width = 30, name = "标识编号（区级）(必填)", groupName = "基础信息", fixedIndex = 1,orderNum = "2")
    private String code;	// 标识编号
    @Excel( width = 20,name = "片区(必填)", groupName = "基础信息", fixedIndex = 2,orderNum = "3")
    private String districtName;	// 所属片区
    @Excel( width = 20, name = "所属河道(必填)", groupName = "基础信息", fixedIndex = 3,orderNum = "4")
    private String riverName;	// 所属河道
    @Excel( width = 30, name = "排放口名称(必填)", groupName = "基础信息", fixedIndex = 4,orderNum = "5")
    private String name;	// 排放口名称
    @Excel( width = 20,name = "所属区域(必填)", groupName = "基础信息", fixedIndex = 5,orderNum = "6")
    private String areaName;	// 所属区域
    @Excel( width = 20,name = "排水类型(选填)", groupName = "基础信息", fixedIndex = 6,orderNum = "7")
    private String drainName;	// 排水类型
    @Excel( width = 20, name = "纬度(选填)", groupName = "基础信息", fixedIndex = 7,orderNum = "8")
    private String latitude;	// 纬度
    @Excel( width = 20, name = "经度(选填)", groupName = "基础信息", fixedIndex = 8,orderNum = "9")
    private String longitude;	// 经度
    @Excel( width = 40, name = "排水口地址(选填)", groupName = "基础信息", fixedIndex = 9,orderNum = "10")
    private String clapDoorAddress;	// 排水口地址
    /**
     * Kept as a String with the expected pattern in the header and no format attribute, so the
     * cell text is carried as is rather than parsed into a date.
     */
    @Excel( width = 20,name = "治理完成时间(选填)（xxxx年xx月xx日）", groupName = "基础信息", fixedIndex = 10,orderNum = "11")
    private String dealCompletionTime;	// 治理完成时间
    @Excel( width = 20,name = "监管单位(选填)", groupName = "基础信息", fixedIndex = 11,orderNum = "12")
    private String monitorOrgName;	// 监管单位
    @Excel( width = 20,name = "监管单位联系方式(选填)", groupName = "基础信息", fixedIndex = 12,orderNum = "13")
    private String monOrgContractPhone;	// 监管单位联系方式
    @Excel( width = 20,name = "责任单位(选填)", groupName = "基础信息", fixedIndex = 13,orderNum = "14")
    private String dutyOrgName;	// 责任单位
    @Excel( width = 20,name = "责任单位联系方式(选填)", groupName = "基础信息", fixedIndex = 14,orderNum = "15")
    private String dutyOrgContractPhone;	// 责任单位联系方式
    @Excel( width = 20,name = "出流形式(选填)", groupName = "基础信息", fixedIndex = 15,orderNum = "16")
    private String outflowFormName;	// 出流形式
    /**
     * The yes/no value is plain text; no value mapping is declared, so whatever string is set
     * appears in the cell.
     */
    @Excel( width = 20,name = "是否有拍门(选填)", groupName = "基础信息", fixedIndex = 16,orderNum = "17")
    private String haveClapDoorStr;	// 是否有拍门
    @Excel( width = 40,name = "数据获取时间(选填)（xxxx年xx月xx日）", groupName = "基础信息", fixedIndex = 17,orderNum = "18")
    private String dataTimeStr;	// 数据获取时间
    /**
     * A wrapper type, so a field that was never set stays null instead of defaulting to 0.
     */
    @Excel( width = 20,name = "底部高程(选填)", groupName = "基础信息", fixedIndex = 18,orderNum = "19")
    private Double bottomElevation;	// 底部高程
    @Excel( width = 20, name = "数据来源(选填)", groupName = "基础信息", fixedIndex = 19,orderNum = "20")
    private String dataSourceName;	// 数据来源
	/**
	 * Index 20 is the last column of the 基础信息 group.
	 */
	@Excel( width = 20,name = "排序号(选填)", groupName = "基础信息", fixedIndex = 20,orderNum = "21")
    private Long orderField;	// 排序号
    /**
     * Index 21 starts the 拍门信息 group; fields join a group only when their groupName text matches
     * exactly.
     */
    @Excel( width = 20,name = "淹没常水位(选填)", groupName = "拍门信息", fixedIndex = 21,orderNum = "22")
    private Double floodConWatLevel;	// 淹没常水位
    @Excel( width = 20,name = "设施状态(选填)", groupName = "拍门信息", fixedIndex = 22,orderNum = "23")
    private String facilitiesStatusName;	// 设施状态
    @Excel( width = 20,name = "拍门材质(选填)", groupName = "拍门信息", fixedIndex = 23,orderNum = "24")
    private String clapDoorMaterialName;	// 拍门材质
    @Excel( width = 20,name = "拍门直径(选填)", groupName = "拍门信息", fixedIndex = 24,orderNum = "25")
    private Double clapDoorDiameter;	// 拍门直径
    @Excel( width = 30,name = "拍门顶部高程(选填)", groupName = "拍门信息", fixedIndex = 25,orderNum = "26")
    private Double clapDoorTopElevation;	// 拍门顶部高程
    @Excel( width = 30,name = "拍门底部高程(选填)", groupName = "拍门信息", fixedIndex = 26,orderNum = "27")
    private Double clapDoorBottomElevation;	// 拍门底部高程
    @Excel( width = 30,name = "排放口地表高程(选填)", groupName = "拍门信息", fixedIndex = 27,orderNum = "28")
    private Double portSurfaceElevation;	// 排放口地表高程
    @Excel( width = 30,name = "排放口顶部高程(选填)", groupName = "拍门信息", fixedIndex = 28,orderNum = "29")
    private Double portTopElevation;	// 排放口顶部高程
    /**
     * Last column, index 29; as with every field here, orderNum is fixedIndex plus one, for
     * example 29 gives "30".
     */
    @Excel( width = 20,name = "备注(选填)", groupName = "拍门信息", fixedIndex = 29,orderNum = "30")
    private String remark;	// 备注
}
