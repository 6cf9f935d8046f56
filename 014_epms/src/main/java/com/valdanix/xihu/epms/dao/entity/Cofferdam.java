/*
 * MyBatis-Plus entity for one row of the SERV_COFFERDAM table, recording a cofferdam's location,
 * size, approval and demolition state, and its links to a river and a project. Lombok generates
 * the accessors, builder and constructors, and the Swagger annotations describe each field in the
 * API docs. Inserts draw the key from a database sequence, and audit columns are filled
 * automatically.
 */
package com.valdanix.xihu.epms.dao.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.KeySequence;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.time.LocalDateTime;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@TableName("SERV_COFFERDAM")
@ApiModel(value = "Cofferdam对象", description = "")
@KeySequence("SERV_COF_SEQ_ID")
public class Cofferdam implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    @TableId(value = "OBJECTID", type = IdType.INPUT)
    private Long objectid;

    @ApiModelProperty(value = "围堰名称")
    @TableField("NAME")
    private String name;

    @ApiModelProperty(value = "经纬度")
    @TableField("LON_LAT")
    private String lonLat;

    @ApiModelProperty(value = "河道id")
    @TableField("RIVER_ID")
    private Long riverId;

    @ApiModelProperty(value = "位置")
    @TableField("LOCATION")
    private String location;

    @ApiModelProperty(value = "围堰形式")
    @TableField("FORM")
    private String form;

    @ApiModelProperty(value = "面积")
    @TableField("AREA")
    private Double area;

    @ApiModelProperty(value = "长度")
    @TableField("LENGTH")
    private Double length;

    @ApiModelProperty(value = "宽度")
    @TableField("WIDTH")
    private Double width;

    @ApiModelProperty(value = "项目id")
    @TableField("LIC_PROJECT_ID")
    private Long licProjectId;

    /**
     * Codes are 1 approved, 2 filed, 3 neither approved nor filed.
     */
    @ApiModelProperty(value = "状态1.已审批 2.已备案 3.未审批(备案)")
    @TableField("STATE")
    private Integer state;

    /**
     * Only 1 (standing) and 3 (demolished) are defined here; 2 has no listed meaning.
     */
    @ApiModelProperty(value = "拆除状态 1.未拆除 3.已拆除")
    @TableField("DEMOLITION_STATUS")
    private Integer demolitionStatus;

    @ApiModelProperty(value = "是否申请拆除 1.申请 0.未申请")
    @TableField("IS_REGIST_DEMOLITION")
    private Integer isRegistDemolition;

    @ApiModelProperty(value = "图片是否更新 0.未更新 1.已更新")
    @TableField("PIC_UPDATED")
    private Integer picUpdated;

    @ApiModelProperty(value = "图片更新时间")
    @TableField("PIC_UPDATED_TIME")
    private LocalDateTime picUpdatedTime;

    @ApiModelProperty(value = "1.绕城内 2.绕城外")
    @TableField("AROUND_CITY")
    private Integer aroundCity;

    @ApiModelProperty(value = "拆除时间")
    @TableField("DEMOLITION_TIME")
    private LocalDateTime demolitionTime;

    @ApiModelProperty(value = "是否删除")
    @TableField(value = "IS_DELETED", fill = FieldFill.INSERT)
    @TableLogic
    private Integer isDeleted;

    @ApiModelProperty(value = "创建人")
    @TableField("CREATE_ID")
    private Long createId;

    @ApiModelProperty(value = "创建时间")
    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    @ApiModelProperty(value = "更新人")
    @TableField("UPDATE_ID")
    private Long updateId;

    /**
     * Filled on both insert and update, so it tracks the latest write through the mapper.
     */
    @ApiModelProperty(value = "更新时间")
    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;

    /**
     * Has no API description. It is stored as plain text next to LON_LAT.
     */
    @TableField("SHAPE")
    private String shape;

    @ApiModelProperty(value = "联系电话")
    @TableField("CONTRACT_PHONE")
    private String contractPhone;
}
