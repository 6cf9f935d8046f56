/*
 * Maps one steel temporary bridge record to the SERV_STEEL_EASY_BRIDGE table through MyBatis-Plus,
 * with Lombok generating accessors, a builder and both constructors. The key is an input-type id
 * tied to a named database sequence, so MyBatis-Plus can take the id from that sequence before an
 * insert. IS_DELETED is a logic-delete column: MyBatis-Plus deletes become updates of that flag,
 * and its queries filter flagged rows out. The fields marked with FieldFill are left for an
 * automatic fill handler on insert, and UPDATE_TIME also on update, so callers need not set them.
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

/**
 * @TableName SERV_STEEL_EASY_BRIDGE
 */
@Builder
@Data
@NoArgsConstructor
@AllArgsConstructor
@TableName(value = "SERV_STEEL_EASY_BRIDGE")
@KeySequence("SERV_STEEL_EASY_BRIDGE_SEQ")
@ApiModel(value = "SteelEasyBridge对象", description = "钢便桥")
public class SteelEasyBridge implements Serializable {
    /**
     * objectid
     */
    @TableId(value = "OBJECTID", type = IdType.INPUT)
    private Long objectid;

    /**
     * 逻辑删除
     */
    @TableField(value = "IS_DELETED", fill = FieldFill.INSERT)
    @TableLogic
    private Integer isDeleted;

    /**
     * 创建时间
     */
    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    /**
     * 更新时间
     */
    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;

    /**
     * 创建人id
     */
    @ApiModelProperty("创建人id")
    @TableField(value = "USER_CREATE_ID")
    private Long userCreateId;

    /**
     * 修改人id
     */
    @ApiModelProperty("修改人id")
    @TableField(value = "USER_UPDATE_ID")
    private Long userUpdateId;

    /**
     * 所属项目
     */
    @ApiModelProperty("所属项目")
    @TableField(value = "PROJECT_ID")
    private Long projectId;

    /**
     * 名称
     */
    @ApiModelProperty("名称")
    @TableField(value = "NAME")
    private String name;

    /**
     * 桥墩个数
     */
    @ApiModelProperty("桥墩个数")
    @TableField(value = "PIER_COUNT")
    private Integer pierCount;

    /**
     * 桥墩尺寸
     */
    @ApiModelProperty("桥墩尺寸")
    @TableField(value = "PIRE_SIZE")
    private String pireSize;

    /**
     * 状态
     */
    @ApiModelProperty("状态")
    @TableField(value = "STATUS")
    private Integer status;

    /**
     * 是否显示
     */
    @ApiModelProperty("是否显示")
    @TableField(value = "IS_SHOW")
    private Integer isShow;

    /**
     * 地址
     */
    @ApiModelProperty("地址")
    @TableField(value = "ADDRESS")
    private String address;

    /**
     * 经纬度
     */
    @ApiModelProperty("经纬度")
    @TableField(value = "LON_LAT")
    private String lonLat;

    /**
     * 河道id
     */
    @ApiModelProperty("河道id")
    @TableField(value = "river_id")
    private Long riverId;

    /**
     * Holds the SHAPE column as plain text; unlike the fields above, it has no Swagger label, so
     * generated API docs list it without a description.
     */
    @TableField(value = "SHAPE")
    private String shape;

    /**
     * Fixed version id for Java serialization; as a static field it is not mapped to any table
     * column.
     */
    private static final long serialVersionUID = 1L;

}
