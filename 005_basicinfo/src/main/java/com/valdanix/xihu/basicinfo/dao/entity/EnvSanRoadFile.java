/*
 * Maps BASIC_ENV_SAN_ROAD_FILE rows, each pairing a text fileId with a Long roadId under a
 * generated id. As far as this class is concerned, several rows may share one roadId.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_ENV_SAN_ROAD_FILE
 */
@Data
@TableName("BASIC_ENV_SAN_ROAD_FILE")
public class EnvSanRoadFile implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "FILE_ID")
    private String fileId;

    @TableField(value = "ROAD_ID")
    private Long roadId;
}
