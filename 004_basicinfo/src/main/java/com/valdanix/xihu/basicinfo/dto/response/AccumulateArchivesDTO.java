package com.valdanix.xihu.basicinfo.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.time.LocalDateTime;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @description 积泥档案
 */
@Data
public class AccumulateArchivesDTO {

    /**
     * 主键id
     */
    private Long id;

    /**
     * 系统编码
     */
    @Excel(name = "系统编码", width = 20)
    private String systemCode;

    /**
     * 河道断面id
     */
    private Long riverFraSurId;

    /**
     * 河道断面名称
     */
    @Excel(name = "河道断面名称", width = 20)
    private String riverFraSurName;

    /**
     * 河道断面编码
     */
    private String riverFraSurCode;

    /**
     * 水面积
     */
    private Double waterArea;

    /**
     * 纬度
     */
    private String latitude;

    /**
     * 经度
     */
    private String longitude;

    /**
     * 河道id
     */
    private Long riverId;

    /**
     * 河道编码
     */
    @Excel(name = "河道编码", width = 20)
    private String riverCode;

    /**
     * 河道名称
     */
    @Excel(name = "所属河道名称", width = 20)
    private String riverName;

    /**
     * 河床平均高程
     */
    @Excel(name = "河床平均高程", width = 20)
    private BigDecimal averageBedElevation;

    /**
     * 顶部地面高度
     */
    @Excel(name = "顶部地面高度", width = 20)
    private BigDecimal topGroundHeight;

    /**
     * 河床最深点高程
     */
    @Excel(name = "河床最深点高程", width = 20)
    private BigDecimal deepestBedElevation;

    /**
     * 数据来源
     */
    private Integer dataSource;
    /**
     * 数据来源
     */
    @Excel(name = "数据来源", width = 20)
    private String dataSourceName;

    /**
     * 清淤时间
     */
    @ExcelIgnore
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private LocalDateTime dredgingDate;
    /**
     * 清淤时间
     */
    @Excel(name = "清淤时间", width = 20)
    private String dredgingDateStr;

    /**
     * 勘测长度
     */
    @Excel(name = "勘测长度", width = 20)
    private BigDecimal surveyLength;

    /**
     * 设计清淤工程量
     */
    @Excel(name = "设计清淤工程量", width = 20)
    private BigDecimal designedDredgingVolume;

    /**
     * 复测清淤工程量
     */
    @Excel(name = "复测清淤工程量", width = 20)
    private BigDecimal recheckedDredgingVolume;

    /**
     * 施工单位id
     */
    private Long constructionUnitId;

    /**
     * 施工单位
     */
    @Excel(name = "施工单位名称", width = 20)
    private String constructionUnitName;

    /**
     * 养护单位id
     */
    private Long maintenanceUnitId;

    /**
     * 养护单位
     */
    @Excel(name = "养护单位名称", width = 20)
    private String maintenanceUnitName;

    /**
     * 所属区域id
     */
    private Long divisionId;

    /**
     * 所属区域名称
     */
    @Excel(name = "所属区域名称", width = 20)
    private String divisionName;
}
