/*
 * Maps one row of BASIC_RIVER_CONSTRUCTION to a Java object through MyBatis-Plus annotations, and
 * Lombok's @Data generates the accessors, equals, hashCode and toString. A row ties a river id to
 * a construction period, a bid text and four dates. It also holds four parallel groups of
 * organisation data (construction, design, supervision and work), each with an id, a name, a staff
 * id, a staff name and a phone-style text column. There is no logic here; mappers and services
 * read and write the fields directly.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import java.time.LocalDateTime;
import lombok.Data;

/**
 * BASIC_RIVER_CONSTRUCTION
 */
@Data
@TableName("BASIC_RIVER_CONSTRUCTION")
public class RiverConstruction implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "RIVER_ID")
    private Long riverId;

    @TableField(value = "CONSTRUCTION_PERIOD")
    private String constructionPeriod;

    @TableField(value = "DIVISION_BID")
    private String divisionBid;

    @TableField(value = "START_DATE")
    private LocalDateTime startDate;

    @TableField(value = "END_DATE")
    private LocalDateTime endDate;

    @TableField(value = "COMPLETION_DATE")
    private LocalDateTime completionDate;

    @TableField(value = "TRANSFER_DATE")
    private LocalDateTime transferDate;

    /**
     * Each organisation group stores an id next to a copied name. Nothing here keeps the two in
     * step, so a caller that changes one must also set the other.
     */
    @TableField(value = "CONSTRUCTION_ORG_ID")
    private Long constructionOrgId;

    @TableField(value = "CONSTRUCTION_ORG_NAME")
    private String constructionOrgName;

    @TableField(value = "CONSTRUCTION_ORG_STAFF_ID")
    private Long constructionOrgStaffId;

    @TableField(value = "CONSTRUCTION_ORG_STAFF_NAME")
    private String constructionOrgStaffName;

    @TableField(value = "CONSTRUCTION_ORG_IPHONE")
    private String constructionOrgIphone;

    @TableField(value = "DESIGN_ORG_ID")
    private Long designOrgId;

    @TableField(value = "DESIGN_ORG_NAME")
    private String designOrgName;

    @TableField(value = "DESIGN_ORG_STAFF_ID")
    private Long designOrgStaffId;

    @TableField(value = "DESIGN_ORG_STAFF_NAME")
    private String designOrgStaffName;

    @TableField(value = "DESIGN_ORG_IPHONE")
    private String designOrgIphone;

    @TableField(value = "SUPERVISION_ORG_ID")
    private Long supervisionOrgId;

    @TableField(value = "SUPERVISION_ORG_NAME")
    private String supervisionOrgName;

    @TableField(value = "SUPERVISION_ORG_STAFF_ID")
    private Long supervisionOrgStaffId;

    @TableField(value = "SUPERVISION_ORG_STAFF_NAME")
    private String supervisionOrgStaffName;

    @TableField(value = "SUPERVISION_ORG_IPHONE")
    private String supervisionOrgIphone;

    @TableField(value = "WORK_ORG_ID")
    private Long workOrgId;

    @TableField(value = "WORK_ORG_NAME")
    private String workOrgName;

    @TableField(value = "WORK_ORG_STAFF_ID")
    private Long workOrgStaffId;

    @TableField(value = "WORK_ORG_STAFF_NAME")
    private String workOrgStaffName;

    @TableField(value = "WORK_ORG_IPHONE")
    private String workOrgIphone;
}
