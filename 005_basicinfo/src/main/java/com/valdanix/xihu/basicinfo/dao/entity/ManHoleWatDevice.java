/*
 * Maps one row of the BASIC_MAN_HOLE_WAT_DEVICE table to a Java object through MyBatis-Plus. It
 * links the device to a manhole through manHoleId and stores its IMEI, contact details, well depth
 * and install time. Because IS_DELETED is marked @TableLogic, MyBatis-Plus deletes turn into
 * updates of that column and its queries leave out flagged rows. CREATE_TIME and IS_DELETED are
 * marked for automatic fill on insert, and UPDATE_TIME on insert and update. Lombok generates the
 * accessors, constructors and builder, and the Swagger annotations label each field in the API
 * docs.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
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

@AllArgsConstructor
@NoArgsConstructor
@TableName("BASIC_MAN_HOLE_WAT_DEVICE")
@Data
@Builder
@ApiModel(value = "ManHoleWatDevice对象", description = "窨井水位计设备")
public class ManHoleWatDevice implements Serializable {

    /**
     * Kept fixed so that changing the class does not make earlier serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * With IdType.AUTO the database assigns the key, so leave id null on insert; MyBatis-Plus
     * writes the generated value back into this field afterwards.
     */
    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    /**
     * 编码
     */
    @ApiModelProperty(value = "编码")
    @TableField(value = "CODE")
    private String code;

    /**
     * 窨井id
     */
    @ApiModelProperty(value = "窨井id")
    @TableField(value = "MAN_HOLE_ID")
    private Long manHoleId;

    /**
     * 位置
     */
    @ApiModelProperty(value = "位置")
    @TableField(value = "POSITION")
    private String position;

    /**
     * 设备唯一编码
     */
    @ApiModelProperty(value = "设备唯一编码")
    @TableField(value = "IMEI")
    private String imei;

    /**
     * 联系人
     */
    @ApiModelProperty(value = "联系人")
    @TableField(value = "CONTACT_NAME")
    private String contactName;

    /**
     * 联系电话
     */
    @ApiModelProperty(value = "联系电话")
    @TableField(value = "CONTACT_PHONE")
    private String contactPhone;

    /**
     * 是否删除
     */
    @ApiModelProperty(value = "是否删除")
    @TableField(value = "IS_DELETED" , fill = FieldFill.INSERT)
    @TableLogic
    private Integer isDeleted;

    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间")
    @TableField(value = "CREATE_TIME" , fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    /**
     * 更新时间
     */
    @ApiModelProperty(value = "更新时间")
    @TableField(value = "UPDATE_TIME" , fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;

    /**
     * 井深
     */
    @ApiModelProperty(value = "井深")
    @TableField(value = "WELL_DEPTH")
    private Double wellDepth;

    /**
     * 安装时间
     */
    @ApiModelProperty(value = "安装时间")
    @TableField(value = "INSTALL_TIME")
    private LocalDateTime installTime;

    /**
     * 排序字段
     */
    @ApiModelProperty(value = "排序字段")
    @TableField(value = "ORDER_FIELD")
    private Long orderField;

}
