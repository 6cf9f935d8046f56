/*
 * MyBatis-Plus mapping of one BASIC_BRIDGE row, keyed by an auto-increment OBJECTID. Apart from
 * the key, SPAN_TYPE, SPAN_ID and ORDER_FIELD, every column is text, including the measurements.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_BRIDGE
 */
@Data
@TableName("BASIC_BRIDGE")
public class Bridge implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "OBJECTID", type = IdType.AUTO)
    private Long objectid;

    /**
     * SPAN_TYPE is an integer code whose text is in SPAN_TYPE_NAME; SPAN_ID and SPAN_NAME likewise
     * pair an id with a stored name.
     */
    @TableField(value = "SPAN_TYPE")
    private Integer spanType;

    @TableField(value = "NAME")
    private String name;

    /**
     * BUILDING_DATE is free text, so no date parsing or automatic fill applies to it.
     */
    @TableField(value = "BUILDING_DATE")
    private String buildingDate;

    @TableField(value = "SPAN_TYPE_NAME")
    private String spanTypeName;

    @TableField(value = "SPAN_ID")
    private Long spanId;

    @TableField(value = "SPAN_NAME")
    private String spanName;

    @TableField(value = "FRACTURE_FORM")
    private String fractureForm;

    @TableField(value = "DESIGN_LOAD")
    private String designLoad;

    @TableField(value = "STRUCTURAL_MATERIAL")
    private String structuralMaterial;

    @TableField(value = "REPAIR_SITUATION")
    private String repairSituation;

    /**
     * Measurements such as LENGTH, AREA, WIDTH and HIGH are strings, so numeric sorting or sums
     * need parsing first; as text, "10" sorts before "9".
     */
    @TableField(value = "LENGTH")
    private String length;

    @TableField(value = "NUMBER_SPAN")
    private String numberSpan;

    @TableField(value = "AREA")
    private String area;

    @TableField(value = "PAVEMENT_AREA")
    private String pavementArea;

    @TableField(value = "BASICAL")
    private String basical;

    @TableField(value = "UPPER")
    private String upper;

    @TableField(value = "LOWER")
    private String lower;

    @TableField(value = "BRIDGE_DECK")
    private String bridgeDeck;

    @TableField(value = "HIGH")
    private String high;

    @TableField(value = "HANDRAIL_TYPE")
    private String handrailType;

    @TableField(value = "HANDRAIL_LENGTH")
    private String handrailLength;

    @TableField(value = "EXPANSION_JOINT_TYPE")
    private String expansionJointType;

    @TableField(value = "EXPANSION_JOINT_LENGTH")
    private String expansionJointLength;

    @TableField(value = "WIDTH")
    private String width;

    /**
     * ORDER_FIELD is numeric, so ordering by it sorts numerically rather than as text.
     */
    @TableField(value = "ORDER_FIELD")
    private Long orderField;
}
