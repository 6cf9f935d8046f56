/*
 * Maps one row of BASIC_VIDEO, one camera with its identity, location, binding to a business
 * entity, network access details and status. Deletes are logical through IS_DELETED, so
 * MyBatis-Plus turns delete calls into updates and adds the not-deleted condition to its generated
 * queries. CREATE_TIME and IS_DELETED are filled on insert, and UPDATE_TIME on insert and update,
 * by the application's meta-object handler.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;
import java.io.Serializable;
import java.time.LocalDateTime;
import lombok.Data;

/**
 * BASIC_VIDEO
 */
@Data
@TableName("BASIC_VIDEO")
public class Video implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "OBJECTID", type = IdType.AUTO)
    private Long objectid;

    @TableField(value = "ALIAS_NAME")
    private String aliasName;

    @TableField(value = "ALTITUDE")
    private Double altitude;

    @TableField(value = "BELONG_TYPE")
    private Integer belongType;

    @TableField(value = "CAMERA_ADDRESS")
    private String cameraAddress;

    @TableField(value = "CAMERA_INDEX_CODE")
    private String cameraIndexCode;

    @TableField(value = "CAMERA_TYPE")
    private Integer cameraType;

    @TableField(value = "CODE")
    private String code;

    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    /**
     * The field name keeps its underscore, so Lombok generates getDevice_no and setDevice_no
     * rather than getDeviceNo.
     */
    @TableField(value = "DEVICE_NO")
    private String device_no;

    @TableField(value = "ENTITY_ID")
    private Long entityId;

    /**
     * How the ENTITY_TYPE column value maps to a BusinessTypeEnum constant depends on that enum
     * and the configured MyBatis-Plus enum handling, not on this class. ENTITY_TYPE_NAME and
     * ENTITY_NAME hold display text stored alongside it.
     */
    @TableField(value = "ENTITY_TYPE")
    private BusinessTypeEnum entityType;

    @TableField(value = "IS_BIN")
    private Integer isBin;

    @TableField(value = "IS_DELETED", fill = FieldFill.INSERT)
    @TableLogic
    private Integer isDeleted;

    @TableField(value = "IS_ONLINE")
    private Integer isOnline;

    @TableField(value = "IS_USE")
    private Integer isUse;

    /**
     * Coordinates are text while ALTITUDE is a Double, so only altitude compares numerically in
     * queries.
     */
    @TableField(value = "LATITUDE")
    private String latitude;

    @TableField(value = "LONGITUDE")
    private String longitude;

    @TableField(value = "NAME")
    private String name;

    @TableField(value = "ORDER_FIELD")
    private Long orderField;

    @TableField(value = "PIXEL")
    private Integer pixel;

    /**
     * RELATION_ENTITY_ID and RELATION_TIME are separate from ENTITY_ID, and nothing here updates
     * the time when the relation changes.
     */
    @TableField(value = "RELATION_ENTITY_ID")
    private Long relationEntityId;

    @TableField(value = "RELATION_TIME")
    private LocalDateTime relationTime;

    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;

    @TableField(value = "WARN_STATE")
    private Integer warnState;

    @TableField(value = "XUHAO")
    private Integer xuhao;

    @TableField(value = "ENTITY_TYPE_NAME")
    private String entityTypeName;

    @TableField(value = "ENTITY_NAME")
    private String entityName;

    @TableField(value = "FUNCTION")
    private String function;

    @TableField(value = "BRAND")
    private String brand;

    @TableField(value = "TYPE")
    private String type;

    @TableField(value = "TYPE_NO")
    private String typeNo;

    @TableField(value = "NVR_ADDRESS")
    private String nvrAddress;

    @TableField(value = "IP_ADDRESS")
    private String ipAddress;

    @TableField(value = "USER_NAME")
    private String userName;

    @TableField(value = "PASSWORD")
    private String password;

    @TableField(value = "PORT")
    private Integer port;

    @TableField(value = "CHANNEL")
    private Integer channel;

    @TableField(value = "IS_ONLINE_NAME")
    private String isOnlineName;

    @TableField(value = "BIND_TYPE")
    private Integer bindType;

    @TableField(value = "CAMERA_ID")
    private String cameraId;

    @TableField(value = "IS_USE_NAME")
    private String isUseName;

    @TableField(value = "PIXEL_NAME")
    private String pixelName;

    @TableField(value = "CAMERA_TYPE_NAME")
    private String cameraTypeName;

    @TableField(value = "WARN_CONTENT")
    private String warnContent;

    @TableField(value = "WARNING_TYPE_NAME")
    private String warningTypeName;
}
