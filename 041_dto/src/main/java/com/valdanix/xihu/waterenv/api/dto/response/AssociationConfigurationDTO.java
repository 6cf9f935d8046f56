/*
 * Carries one water-bank association record and doubles as an easypoi Excel export row. The record
 * links a water-quality section to water-quality, water-level, rainfall and flow stations. The
 * sheet gets the id and every name column. The station ids and the association type are marked
 * ExcelIgnore, so they stay on the object but are never written out.
 */
package com.valdanix.xihu.waterenv.api.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over all thirteen fields,
 * including the ignored ids.
 */
@Data
/**
 * 水岸关联DTO
 */
public class AssociationConfigurationDTO {
    
    /**
     * 序号
     */
    @Excel(name = "序号", width = 20)
    private Long id;
    
    /**
     * 关联名称
     */
    @Excel(name = "关联名称", width = 20)
    private String assoName;
    
    /**
     * 断面id
     */
    @ExcelIgnore
    private Long fractureId;
    
    /**
     * 断面名称
     */
    @Excel(name = "水质断面名称", width =  20)
    private String fractureName;
    
    /**
     * 水质站id
     */
    @ExcelIgnore
    private Long waterQualityId;

    /**
     * 水质站名称
     */
    @Excel(name = "水质监测站名称", width =  20)
    private String waterQualityName;

    /**
     * 水位站id
     */
    @ExcelIgnore
    private Long waterLevelId;

    /**
     * 水位站名称
     */
    @Excel(name = "水位站名称", width =  20)
    private String waterLevelName;

    /**
     * 降雨站id
     */
    @ExcelIgnore
    private Long rainFallId;
    
    /**
     * 降雨站名称
     */
    @Excel(name = "雨量站名称", width =  20)
    private String rainFallName;

    /**
     * 流量站id
     */
    @ExcelIgnore
    private Long flowId;

    /**
     * 流量站名称
     */
    @Excel(name = "流量站名称", width =  20)
    private String flowName;

    /**
     * 水岸关联类型
     */
    @ExcelIgnore
    private Integer assoType;
    
}
