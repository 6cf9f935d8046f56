package com.valdanix.xihu.basicinfo.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import lombok.Data;

/**
 * 道路分页返回
 */
@Data
public class RoadPageResDTO {

    /**
     * 序号
     */
    @Excel(name = "序号", width = 20.0)
    private Long id;

    /**
     * 道路名称
     */
    @Excel(name = "道路名称", width = 20.0)
    private String name;

    /**
     * 起止地点
     */
    @Excel(name = "起止点", width = 20.0)
    private String startEndPoint;

    /**
     * 道路等级
     */
    @ExcelIgnore
    private Integer roadLevel;
    /**
     * 道路等级名称
     */
    @Excel(name = "道路等级", width = 20.0)
    private String roadLevelName;

    /**
     * 管理等级
     */
    @ExcelIgnore
    private Integer manageLevel;
    /**
     * 管理等级名称
     */
    @Excel(name = "管理等级", width = 20.0)
    private String manageLevelName;

    /**
     * 建成年月
     */
    @Excel(name = "建成年月", width = 20.0)
    private String buildTime;

    /**
     * 路长
     */
    @Excel(name = "路长", width = 20.0)
    private Double roadLength;

    /**
     * 平石长度
     */
    @Excel(name = "平石长度", width = 20.0)
    private Double flatStoneLength;

    /**
     * 侧石长度
     */
    @Excel(name = "侧石长度", width = 20.0)
    private Double sideStoneLength;

    /**
     * 路宽
     */
    @Excel(name = "路宽", width = 20.0)
    private String roadWide;

    /**
     * 排序字段
     */
    @ExcelIgnore
    private Long orderField;


}
