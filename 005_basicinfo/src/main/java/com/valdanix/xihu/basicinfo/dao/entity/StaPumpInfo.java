/*
 * Maps one row of BASIC_STA_PUMP_INFO, the main descriptive record of a pump station. It holds
 * name, code, location, river, category, function, level, power supply, grounding, and panorama
 * and 3D view URLs. Each integer code has a matching *_NAME text column, and the river ID is
 * likewise paired with RIVER_NAME; this class does not keep any pair in step.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_STA_PUMP_INFO
 */
@Data
@TableName("BASIC_STA_PUMP_INFO")
public class StaPumpInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "OPERATION_FORM")
    private String operationForm;

    @TableField(value = "POWER_SUPPLY")
    private Integer powerSupply;

    @TableField(value = "PUMP_CATEGORY")
    private Integer pumpCategory;

    @TableField(value = "PUMP_FUNCTION")
    private Integer pumpFunction;

    @TableField(value = "PUMP_LEVEL")
    private Integer pumpLevel;

    @TableField(value = "PUMP_LOCATION")
    private String pumpLocation;

    /**
     * STATION_ID links this record to a station while the table's own key is ID, so lookups by
     * station must filter on this column rather than use the primary key.
     */
    @TableField(value = "STATION_ID")
    private Long stationId;

    @TableField(value = "NAME")
    private String name;

    @TableField(value = "RIVER_ID")
    private Long riverId;

    @TableField(value = "CODE")
    private String code;

    @TableField(value = "EQP_GROUNDING")
    private Integer eqpGrounding;

    @TableField(value = "REMARK")
    private String remark;

    @TableField(value = "ZONE")
    private String zone;

    @TableField(value = "DATA_CODE")
    private String dataCode;

    @TableField(value = "STANDARD")
    private String standard;

    /**
     * A boxed Long used as a sort value, so rows where it is null fall wherever the database
     * places nulls.
     */
    @TableField(value = "ORDER_FIELD")
    private Long orderField;

    @TableField(value = "RIVER_NAME")
    private String riverName;

    @TableField(value = "PUMP_CATEGORY_NAME")
    private String pumpCategoryName;

    @TableField(value = "POWER_SUPPLY_NAME")
    private String powerSupplyName;

    @TableField(value = "PUMP_FUNCTION_NAME")
    private String pumpFunctionName;

    @TableField(value = "PUMP_LEVEL_NAME")
    private String pumpLevelName;

    @TableField(value = "PANORAMA_URL")
    private String panoramaUrl;

    @TableField(value = "TD_URL")
    private String tdUrl;
}
