/*
 * Holds one water gate's details for responses and spreadsheet export. Lombok's @Data generates
 * the getters, setters, equals, hashCode and toString. Easypoi reads the annotations: each @Excel
 * field becomes a column with the given Chinese header and width 20, and @ExcelIgnore fields stay
 * out of the sheet. Most coded attributes come in pairs: an Integer or Long code that is ignored,
 * and a matching name String that is exported. For example, engineeringLevel stays hidden while
 * engineeringLevelName appears under the header 工程等别. The sheet therefore shows readable labels
 * and never the raw codes.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * 涵闸详情信息
 */
@Data
public class StaWatGateInfoDTO {
    /**
     * 唯一id
     */
    @ExcelIgnore
    private Long objectid;

    /**
     * 水闸编号
     */
    @Excel(name = "水闸编号", width = 20)
    private String code;

    /**
     * 水闸名称
     */
    @Excel(name = "水闸名称", width = 20)
    private String name;

    /**
     * 闸类型
     */
    @ExcelIgnore
    private Integer type;

    /**
     * 水闸类型
     */
    @ExcelIgnore
    private Integer waterGateType;

    /**
     * 水闸类型名称
     */
    @Excel(name = "水闸类型", width = 20)
    private String waterGateTypeName;
    /**
     * 所属水闸
     */
    @ExcelIgnore
    private Integer subordinateWaterGate;

    /**
     * 所属水闸名称
     */
    @Excel(name = "所属水闸", width = 20)
    private String subordinateWaterGateName;
    /**
     * 工程等别
     */
    @ExcelIgnore
    private Integer engineeringLevel;
    /**
     * 工程等别名称
     */
    @Excel(name = "工程等别", width = 20)
    private String engineeringLevelName;
    /**
     * 工程规模
     */
    @ExcelIgnore
    private Integer engineeringScale;
    /**
     * 工程规模名称
     */
    @Excel(name = "工程规模", width = 20)
    private String engineeringScaleName;

    /**
     * 所属河道id
     */
    @ExcelIgnore
    private Long riverId;
    /**
     * 河道名称
     */
    @Excel(name = "所属河道", width = 20)
    private String riverName;
    /**
     * 所在水系
     */
    @ExcelIgnore
    private Integer waterSystemId;
    /**
     * 所在水系名称
     */
    @Excel(name = "所在水系", width = 20)
    private String waterSystemName;
    /**
     * 所在片区
     */
    @ExcelIgnore
    private Integer districtId;
    /**
     * 所在片区名称
     */
    @Excel(name = "所在片区", width = 20)
    private String districtName;
    /**
     * 河道等级
     */
    @ExcelIgnore
    private Integer riverLevel;
    /**
     * 河道等级名称
     */
    @Excel(name = "河道等级", width = 20)
    private String riverLevelName;
    /**
     * 功能
     */
    @ExcelIgnore
    private Integer function;
    /**
     * 功能名称
     */
    @Excel(name = "功能", width = 20)
    private String functionName;
    /**
     * 管理单位
     */
    @ExcelIgnore
    private Long manageInfoId;

    /**
     * 管理单位名称
     */
    @Excel(name = "管辖单位", width = 20)
    private String manageInfoName;
    /**
     * 闸门数量
     */
    @Excel(name = "闸门数量", width = 20)
    private Integer sluiceGateNum;

    /**
     * 具体地点
     */
    @Excel(name = "具体地点", width = 20)
    private String specificLocation;

    /**
     * 纬度
     */
    @ExcelIgnore
    private String latitude;

    /**
     * 经度
     */
    @ExcelIgnore
    private String longitude;
    /**
     * 闸功能
     */
    @ExcelIgnore
    private Integer gateFunction;

    /**
     * 闸功能名称
     */
    @ExcelIgnore
    private String gateFunctionName;

    /**
     * 所在灌区
     */
    @ExcelIgnore
    private String irrigationDistrict;

    /**
     * 所在堤岸
     */
    @ExcelIgnore
    private Integer riverBankSide;

    /**
     * 所在堤岸名称
     */
    @ExcelIgnore
    private String riverBankSideName;

    /**
     * 供电方式
     */
    @ExcelIgnore
    private Integer powerSupplyMode;

    /**
     * 供电方式名称
     */
    @ExcelIgnore
    private String powerSupplyModeName;

    /**
     * 面积
     */
    @ExcelIgnore
    private Double area;

    /**
     * 备注
     */
    @ExcelIgnore
    private String remark;

    /**
     * 控制柜数量
     */
    @ExcelIgnore
    private Integer controlCabinetNum;

    /**
     * 数据创建时间
     */
    @ExcelIgnore
    private LocalDateTime createTime;

    /**
     * 更新时间
     */
    @ExcelIgnore
    private LocalDateTime updateTime;
    /**
     * 水闸图片
     */
    @ExcelIgnore
    private List<String> pics;

    /**
     * Ignored in the export, like the pics list of plain strings just above. The element type
     * PicSpacePage has no import here, so under Java's rules it must resolve to a class in this
     * same package. This field and pics are separate lists, and nothing in this class keeps them
     * in step.
     */
    @ExcelIgnore
    private List<PicSpacePage> picDtos;

    /**
     * 全景地址
     */
    private String panoramaUrl;

    @ExcelIgnore
    private String tdUrl;

    /**
     * 管理分区
     */
    @ExcelIgnore
    private String zone;

    /**
     * 基础信息中的编码
     */
    private String dataCode;

    /**
     * 水利标准
     */
    @ExcelIgnore
    private String standard;

    /**
     * 排序
     */
    @ExcelIgnore
    private Long orderField;

}
